/*
 * Wraps one named, app-private SharedPreferences file with typed getters and setters; each put
 * applies its own edit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的类型化读写
 */
public class BasePreferences {

    private final Context context;
    private final SharedPreferences prefs;

    public BasePreferences(Context context, String name) {
        // Falls back to the given context when it has no application context; the kept context is
        // also what getContext() returns.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk later. Each put opens
        // its own editor, so several puts are never grouped into one commit.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        // Returns def when the key is absent; a value stored under the key with another type makes
        // SharedPreferences throw ClassCastException.
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
