// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public final class Parcels {

    private Parcels() {
    }

    /**
     * Recycles reply.
     */
    public static void recycle(Parcel reply) {
        reply.recycle();
    }
}
