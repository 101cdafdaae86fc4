// Stand-in for JPush (JiGuang push SDK): no push server; alias and tags are kept in statics and the
// callback is told code 0 (success) at once.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    private static String alias;
    private static Set<String> tags;

    /** The stand-in writes no logs, so there is nothing to switch. */
    public static void setDebugMode(boolean debug) {
    }

    /** No push server to connect to. */
    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        // A null alias or tag set replaces the stored value here, whereas in JPush a null argument
        // leaves that value unchanged.
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    /** The alias last set, or null. */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set, or null. */
    public static Set<String> getTags() {
        return tags;
    }
}
