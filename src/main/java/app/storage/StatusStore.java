/*
 * Reads string statuses by key from the private "status_app" preferences, returning an empty
 * string for any key that is not stored.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class StatusStore {


    public final String prefName;
    public SharedPreferences preferences;
    public Context context;
    public SharedPreferences.Editor editor;

    public final String getStatus(String statusKey) {
        String status;
        // The contains check makes an absent key yield "" instead of whatever getString would
        // return.
        if (this.preferences.contains(statusKey)) {
            status = this.preferences.getString(statusKey, "");
        } else {
            status = "";
        }
        return status;
    }

    public StatusStore(Context context) {
        this.context = context;
        this.prefName = "status_app";
        this.preferences = context.getSharedPreferences("status_app", Context.MODE_PRIVATE);
        // One editor is created per store, at construction.
        this.editor = preferences.edit();
    }
}
