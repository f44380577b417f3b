package app.ads.listener;

public final class RefreshAfterAdCallback extends d.c.b.b.a.k_2 {

    public final CategoryAdapter owner;

    /**
     * Loads the next interstitial once this callback fires.
     */
    @Override
    public void a() {
        this.owner.loadInterstitialAd();
    }

    public RefreshAfterAdCallback(CategoryAdapter category) {
        super();
        this.owner = category;
    }
}
