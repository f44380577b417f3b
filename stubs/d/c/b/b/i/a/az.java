// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.i.a;

import android.os.RemoteException;

import d.c.b.b.a.r;
import d.c.b.b.a.u.c_2;
import d.c.b.b.a.u.g_2;

import java.util.List;

/**
 * A native ad read through its remote a.
 */
public class az extends g_2 {

    /**
     * The remote native ad.
     */
    public interface Remote {

        /** Headline. */
        String r() throws RemoteException;

        /** Body. */
        String n() throws RemoteException;

        /** Call to action. */
        String l() throws RemoteException;

        /** Advertiser. */
        String j() throws RemoteException;

        /** Star rating, -1 for none. */
        double b() throws RemoteException;

        /** Store. */
        String v() throws RemoteException;

        /** Price. */
        String p() throws RemoteException;

        /** Icon. */
        d.c.b.b.g.a m() throws RemoteException;

        /** Video controller. */
        Object e() throws RemoteException;
    }

    public final Remote a;
    public final List b;
    public final c_2 c;
    public final r d_4 = new r();

    public az(Remote a, List images, c_2 mediaContent) {
        this.a = a;
        this.b = images;
        this.c = mediaContent;
    }
}
