package app.database;

import android.text.TextUtils;

import com.sytavo.halxidhaalesomaliyeed.App;

import app.storage.StatusStore;

import d.c.b.b.a.n;
import d.c.d.h_2;
import d.c.d.o.d_2;
import d.c.d.o.e_2;
import d.c.d.o.g_2;
import d.c.d.o.s.v0.f_2;
import d.c.d.o.s.v0.j_2;
import d.c.d.o.s.v0.k_2;
import d.c.d.o.s.w;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one database reference at class load and keeps it in the static field reference.
 */
public final class RiddleDatabase {
    public static StatusStore prefManager;

    /**
     * Creates the store from App.getContext() on first call and returns the same instance
     * afterwards.
     */
    public static final StatusStore getPrefManager() {
        if (prefManager == null) {
            prefManager = new StatusStore(App.getContext());
        }
        StatusStore statusStore = prefManager;
        if (statusStore != null) {
            return statusStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefManager");
        throw null;
    }

    static {
        // Any d_2 thrown in this block fails class initialization, so every later use of
        // RiddleDatabase fails too.
        h_2 instance = h_2.c();

        // Resolve the database instance for the configured URL.
        g_2 databaseInstance;
        synchronized (g_2.class) {
            if (TextUtils.isEmpty("https://app-db.example/")) {
                throw new d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            n.i(instance, "Provided FirebaseApp must not be null.");
            instance.b();
            d.c.d.o.h_2 databaseComponent = instance.g.a(d.c.d.o.h_2.class);
            n.i(databaseComponent, "Firebase Database component is not present.");
            f_2 parsedUrl = j_2.c("https://app-db.example/");
            // The URL must point at the root; any path part is rejected, not ignored.
            if (!parsedUrl.b.isEmpty()) {
                throw new d_2("Specified Database URL 'https://app-db.example/' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            databaseInstance = databaseComponent.a(parsedUrl.a);
        }

        // Locks the instance so c is created once and then reused.
        synchronized (databaseInstance) {
            if(databaseInstance.c == null) {
                Objects.requireNonNull(databaseInstance.a);
                databaseInstance.c = w.a(databaseInstance.b, databaseInstance.a, databaseInstance);
            }
        }
        // Takes the same name as the next line; keep the two in step.
        k_2.b("BestWishes");
        d.c.d.o.s.k_2 db = new d.c.d.o.s.k_2("BestWishes");
        e_2 databaseReference = new e_2(databaseInstance.c, db);
        // The string is only the message passed along with the reference.
        Intrinsics.checkNotNullExpressionValue(databaseReference, "getInstance(\"https://app\u2026tReference(DATABASE_NAME)");
        reference = databaseReference;
    }

    public static final e_2 reference;
}
