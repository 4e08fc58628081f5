/*
 * Receives broadcasts from the JPush SDK and the app's own account-updated broadcast. When a push
 * message or notification arrives and a user is logged in, handleMessage reads the text and a JSON
 * extras object, and maps the type string to a category number. showNotification then posts a
 * system notification whose tap opens MainActivity, and posts the same intent on the EventBus.
 * When no user is logged in, the SDK's notifications are cleared instead. An account update
 * re-registers the alias and tags, restarting push if it was stopped, or stops push after logout.
 */
package com.zenrinex.whome.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.StringUtils;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 极光推送
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String KEY_ID = "id";

    private static final String KEY_TYPE = "type";

    private static final String KEY_TITLE = "title";

    private static final String KEY_HOUSE_ID = "houseId";

    private static final String KEY_VALUE = "value";

    /**
     * With a single %s the alias is just the user name as text; a null user name becomes the alias
     * "null".
     */
    private static final String FORMAT_STRING = "%s";

    /**
     * Incremented before each posted notification, so the first gets id 1. It serves as both the
     * notification id and the PendingIntent request code. Being static, it is shared by all
     * receiver instances and starts again at 0 in a new process.
     */
    private static int notifyIdCounter = 0;

    private Context context = null;

    /**
     * onReceive matches this action to re-sync push registration after login or logout.
     */
    public static void sendAccountUpdatedBroadcast() {
        WHomeApplication.instance.sendBroadcast(new Intent("action.ACCOUNT_UPDATED"));
    }

    /**
     * Initialises the SDK, registers alias and tags, then resumes push if it was stopped. Linkage
     * and initializer errors are caught along with exceptions, so a failed SDK load only prints a
     * stack trace and does not reach the caller.
     */
    public static void initPush(Context context) {
        try {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(context);
            setPushAliasAndTags(context);
            //检查推送服务现在状态，如果是Stopped则重新开启
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
        } catch (ExceptionInInitializerError err) {
            err.printStackTrace();
        } catch (UnsatisfiedLinkError err) {
            err.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }

    public static boolean isLoggedIn(Context context) {
        return AccountDao.isLogin(context);
    }

    public static void setPushAliasAndTags(Context context) {
        // The alias is the stored user name, and the only tag is the house id, passed through the
        // SDK's tag filter.
        AccountBean accountBean = new AccountDao(context).getBean();
        String userName = accountBean.getUserName();
        String alias = String.format(Locale.US, FORMAT_STRING, userName);

        Set<String> tags = new HashSet<>();
        tags.add(accountBean.getHouseId());
        Set<String> filterTags = JPushInterface.filterValidTags(tags);

        //调用 JPush 接口来设置别名。
        JPushInterface.setAlias(context, alias.hashCode(), alias);
        // The hash codes of the alias and the tag set are passed as the sequence numbers these
        // calls take.
        JPushInterface.setTags(context, filterTags.hashCode(), filterTags);
    }

    public static void cancelNotification(Context context, int notifyId) {
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyMgr.cancel(notifyId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        LogUtils.logInfo("JPush Received broadcast. Action: " + action);
        // Custom messages carry their text under EXTRA_MESSAGE and notifications under
        // EXTRA_ALERT; the flag tells handleMessage which key to read.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            if (isLoggedIn(this.context)) {
                handleMessage(bundle, true);
            } else {
                JPushInterface.clearAllNotifications(this.context);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            if (isLoggedIn(this.context)) {
                handleMessage(bundle, false);
            } else {
                JPushInterface.clearAllNotifications(this.context);
            }
        } else if ("action.ACCOUNT_UPDATED".equals(action)) {
            if (isLoggedIn(this.context)) {
                if (JPushInterface.isPushStopped(this.context)) {
                    initPush(this.context);
                }
                // Reset alias and tags for the current account.
                setPushAliasAndTags(this.context);
            } else {
                stopPush(this.context);
            }
        }
    }

    private void handleMessage(Bundle bundle, boolean isFromMessage) {
        // These -1 defaults remain if the extras are missing or fail to parse, and a type still at
        // -1 ends the method without a notification.
        int id = -1;
        String title = null;
        String content = null;
        int messageType = -1;

        if (isFromMessage) {
            content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else {
            content = bundle.getString(JPushInterface.EXTRA_ALERT);
        }

        try {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // A null or malformed extras string throws here and is caught below, so the type stays
            // -1. Example: extras {"id":5,"type":"security"} give id 5 and type 2; the title is
            // empty, so it falls back to the app name.
            JSONObject object = new JSONObject(extras);
            id = object.optInt(KEY_ID, -1);
            messageType = parseType(object.optString(KEY_TYPE));
            title = object.optString(KEY_TITLE);
            object.optString(KEY_VALUE);
            if (TextUtils.isEmpty(title)) {
                title = context.getString(R.string.app_name);
            }
        } catch (Exception e) {
            LogUtils.logInfo("Parse push message extras failed. Exception: " + e);
        }

        if (messageType == -1) {
            // Unknown message type, so ignore it.
            return;
        }

        // Clears the notifications the SDK has already shown, so only the app's own notification
        // is left for this push.
        JPushInterface.clearAllNotifications(context);
        showNotification(title, content, messageType, id, null);
    }

    private void incrementNotifyId(String title, String content, int type, int id, String houseId) {
        notifyIdCounter++;
    }

    private void showNotification(String title, String content, int type, int id, String houseId) {
        notifyIdCounter++;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra.ID", id);
        // A non-empty houseId replaces the numeric id under the same extra key, stored as a
        // string.
        if (StringUtils.isNotEmpty(houseId)) {
            intent.putExtra("extra.ID", houseId);
        }
        intent.putExtra("extra.NOTIFY_ID", notifyIdCounter);
        intent.putExtra("extra.TYPE", type);
        intent.putExtra("extra.PUSH_MESSAGE", true);
        intent.putExtra("extra.CONTENT", content);
        // Using the counter as request code with FLAG_UPDATE_CURRENT gives each notification its
        // own PendingIntent, so earlier notifications keep their own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyIdCounter, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext());
        builder.setSmallIcon(R.mipmap.ic_push_logo);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pendingIntent);
        notifyMgr.notify(notifyIdCounter, builder.build());

        // Subscribers get the same intent data at once, without the notification being tapped.
        AppEvents.EventPayload ep = new AppEvents.EventPayload();
        ep.event = AppEvents.Event.PUSH_MESSAGE;
        ep.data = intent;
        EventBus.getDefault().post(ep);
    }

    /**
     * The message centre's categories, numbered as the backend numbers them.
     */
    private static int parseType(String messageType) {
        // String.valueOf turns null into "null", which falls to the default case. Any unmatched
        // string maps to -1, which handleMessage treats as a message to ignore.
        switch (String.valueOf(messageType)) {
            case "system":
                return 1;
            case "security":
                return 2;
            case "after_sales":
                return 3;
            default:
                return -1;
        }
    }
}
