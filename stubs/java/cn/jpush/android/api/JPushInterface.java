// Stand-in for JPush (cn.jiguang.sdk:jpush) JPushInterface: no push service here; the push state (started/stopped, alias, tags) is kept in memory, and the broadcast action/extra names are JPush's.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final int MAX_TAG_LENGTH = 40;
    private static final String TAG_SYMBOLS = "_!@#$&*+=.|";

    private static boolean sDebugMode;
    private static boolean sInitialized;
    private static boolean sStopped;
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sInitialized = true;
    }

    /** True after stopPush until resumePush; a never-initialised push counts as stopped. */
    public static boolean isPushStopped(Context context) {
        return !sInitialized || sStopped;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    /** The tags JPush accepts: non-empty, at most 40 characters, letters, digits and _!@#$&*+=.| only. */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (tag != null && !tag.isEmpty() && tag.length() <= MAX_TAG_LENGTH && validChars(tag)) {
                valid.add(tag);
            }
        }
        return valid;
    }

    private static boolean validChars(String tag) {
        for (int i = 0; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (!Character.isLetterOrDigit(c) && TAG_SYMBOLS.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        sTags = new LinkedHashSet<>(tags);
    }

    /** Clears the notifications JPush itself showed; this stand-in shows none, so there is nothing to clear. */
    public static void clearAllNotifications(Context context) {
    }
}
