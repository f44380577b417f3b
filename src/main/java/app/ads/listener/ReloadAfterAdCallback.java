package app.ads.listener;

public final class ReloadAfterAdCallback extends d.c.b.b.a.k_2 {

    public final WishAdapter owner;

    /**
     * Preloads the next interstitial once this callback fires.
     */
    @Override
    public void a() {
        this.owner.preloadInterstitialAd();
    }

    public ReloadAfterAdCallback(WishAdapter wish) {
        super();
        this.owner = wish;
    }
}
