// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.g;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Object wrapper.
 */
public interface a extends IInterface {

    abstract class a_2 extends Binder implements a {

        private static final String DESCRIPTOR = "d.c.b.b.g.a";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local wrapper when the binder is one, else a b_2 wrapping
         * the binder.
         */
        public static a e0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return new b_2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
