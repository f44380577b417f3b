/*
 * Builds one Realtime Database reference to the "BestWishes" node when the class is initialized,
 * and keeps it in the static field reference. It also creates one shared StatusStore lazily. The
 * static block takes the default FirebaseApp and gets the database instance for a fixed root URL
 * under a class-wide lock. It then makes sure that instance has a repo and wraps the path in a
 * DatabaseReference. Callers just read reference or call getPrefManager(); no setup call is needed
 * first.
 */
package app.database;

import android.text.TextUtils;

import com.sytavo.halxidhaalesomaliyeed.App;

import app.storage.StatusStore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoManager;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.utilities.Validation;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RiddleDatabase {
    public static StatusStore prefManager;

    /**
     * Builds the store from App.getContext() on the first call only, then returns the same cached
     * object each time.
     */
    public static final StatusStore getPrefManager() {
        if (prefManager == null) {
            prefManager = new StatusStore(App.getContext());
        }
        return prefManager;
    }

    static {
        // Any DatabaseException thrown in this block fails class initialization, so every later use of
        // RiddleDatabase fails too.
        FirebaseApp instance = FirebaseApp.getInstance();

        // Resolve the database instance for the configured URL.
        FirebaseDatabase databaseInstance;
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty("https://app-db.example/")) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            Preconditions.checkNotNull(instance, "Provided FirebaseApp must not be null.");
            instance.checkNotDeleted();
            // The database component comes from the FirebaseApp's component runtime, so a deleted
            // app fails one line earlier, at checkNotDeleted().
            FirebaseDatabaseComponent databaseComponent = instance.componentRuntime.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl("https://app-db.example/");
            // The URL must name the database root: any path part after the host throws here.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL 'https://app-db.example/' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            databaseInstance = databaseComponent.get(parsedUrl.repoInfo);
        }

        // Locks the instance so repo is created once and then reused.
        synchronized (databaseInstance) {
            // The repo is created only while it is still null, so other users of the same instance
            // share it.
            if(databaseInstance.repo == null) {
                Objects.requireNonNull(databaseInstance.repoInfo);
                databaseInstance.repo = RepoManager.createRepo(databaseInstance.config, databaseInstance.repoInfo, databaseInstance);
            }
        }
        // Checks the path string before Path is built, so an invalid node name throws inside the
        // static block.
        Validation.validateRootPathString("BestWishes");
        Path path = new Path("BestWishes");
        DatabaseReference databaseReference = new DatabaseReference(databaseInstance.repo, path);
        Intrinsics.checkNotNullExpressionValue(databaseReference, "getInstance(\"https://app\u2026tReference(DATABASE_NAME)");
        reference = databaseReference;
    }

    /**
     * Assigned exactly once, at the end of the static block.
     */
    public static final DatabaseReference reference;
}
