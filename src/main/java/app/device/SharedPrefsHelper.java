/*
 * Wraps one named SharedPreferences file in a process-wide singleton with a single Editor that
 * every write goes through. Chainable put and remove methods only stage changes, and nothing is
 * stored until commit() (synchronous, returns success) or apply() (asynchronous) runs; the Async
 * and AndCommit variants stage and flush in one call. Getters read the preferences directly with
 * fixed defaults for absent keys. Because the Editor is shared, whichever caller flushes next also
 * writes changes staged by any other caller.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.bj.smartbuilding.application.BaseApplication;

import java.util.Map;
import java.util.Set;

public class SharedPrefsHelper {


    private static final String PREFS_NAME = "xl_shared_prefs";


    /**
     * Captured at class initialisation and used only by clearAlias(), which takes no context.
     */
    private static Context appContext = BaseApplication.getInstance();

    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;

    private static SharedPrefsHelper instance;


    private SharedPrefsHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        editor = preferences.edit();
    }


    /**
     * The context matters only on the call that creates the instance; later calls return the same
     * object and ignore it, though a null context is still rejected.
     */
    public static SharedPrefsHelper getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefsHelper(context);
                }
            }
        }
        return instance;
    }


    public SharedPrefsHelper clearAll() {
        editor.clear();
        return this;
    }

    public boolean clearAndCommit() {
        editor.clear();
        return editor.commit();
    }

    public boolean commit() {
        return editor.commit();
    }

    public void apply() {
        editor.apply();
    }

    //---------------------------- setter -------------------------------------


    public SharedPrefsHelper putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public void putBooleanAsync(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public SharedPrefsHelper putAllChain(Map<String, String> kvs) {
        for (String k : kvs.keySet()) {
            editor.putString(k, kvs.get(k));
        }
        return this;
    }

    public boolean putAll(Map<String, String> kvs) {
        for (String k : kvs.keySet()) {
            editor.putString(k, kvs.get(k));
        }
        return editor.commit();
    }

    /**
     * Applies immediately despite lacking the Async suffix, exactly like putStringAsync.
     */
    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void putStringAsync(String key, String value) {
        editor.putString(key, value).apply();
    }


    public SharedPrefsHelper putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public void putIntAsync(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public SharedPrefsHelper putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public boolean putLongAndCommit(String key, long value) {
        editor.putLong(key, value);
        return editor.commit();
    }

    public SharedPrefsHelper putStringSet(String key, Set<String> values) {
        // The remove is committed on its own first, which also flushes every other edit pending on
        // the shared Editor; the new set itself waits for a later commit or apply.
        editor.remove(key);
        editor.commit();
        editor.putStringSet(key, values);
        return this;
    }

    public boolean putStringSetAndCommit(String key, Set<String> values) {
        editor.remove(key);
        editor.commit();
        editor.putStringSet(key, values);
        return editor.commit();
    }

    //---------------------------- getter -------------------------------------

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }


    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        // Absent keys read as an empty string here and in getStringOrBlank and getStringOrEmpty,
        // while getInt, getLong and getBoolean fall back to 0, 0 and false.
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultVal) {
        return preferences.getString(key, defaultVal);
    }

    public String getStringOrBlank(String key) {
        return preferences.getString(key, "");
    }

    public String getStringOrEmpty(String key) {
        return preferences.getString(key, "");
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }


    public boolean getBoolean(String key, boolean defaultVal) {
        return preferences.getBoolean(key, defaultVal);
    }

    public int getInt(String key, int defaultVal) {
        return preferences.getInt(key, defaultVal);
    }

    public long getLong(String key, long defaultVal) {
        return preferences.getLong(key, defaultVal);
    }

    public Set<String> getStringSet(String key) {
        // Unlike the String getters, an absent key yields null.
        Set<String> result = preferences.getStringSet(key, null);
        return result;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    //---------------------------- remove -------------------------------------


    public SharedPrefsHelper removeKey(String key) {
        editor.remove(key);
        return this;
    }

    public boolean removeAndCommit(String key) {
        editor.remove(key);
        return editor.commit();
    }


    public static void saveAlias(Context context, String alias) {
        // A null alias is ignored, so removing the stored alias goes through clearAlias.
        if (alias == null) return;
        getInstance(context).putString(KEY_ALIAS, alias);
    }

    public static void clearAlias() {
        // Putting null for a String key through the Editor removes the key, and putString applies
        // that at once.
        getInstance(appContext).putString(KEY_ALIAS, null);
    }


    private static final String KEY_ALIAS = "alias";

    public static final String KEY_TOKEN = "token";
    public static final String KEY_SEARCH_HISTORY = "search_history";
}
