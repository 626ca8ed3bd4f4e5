// Stand-in for an analytics library's device identity (not served here): an id made once and kept in the app's preferences.
package identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IdentityStore {
    public static IdentityStore cached;

    private final Context context;
    private String id;

    private IdentityStore(Context context) {
        this.context = context;
    }

    public static IdentityStore from(Context context) {
        return new IdentityStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Reads the stored id, making and storing a new one the first time.
     */
    public IdentityStore load() {
        SharedPreferences prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE);
        id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return this;
    }

    public String id() {
        return id;
    }
}
