// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.i.a;

import android.os.Parcel;

public final class ef {

    private ef() {
    }

    /**
     * Recycles reply.
     */
    public static void b(Parcel reply) {
        reply.recycle();
    }
}
