// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads;

public final class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
