/*
 * Starts phone calls and the dialer through tel: URIs, checks whether a string is a mainland
 * mobile number, and checks airplane mode. callPhone places the call directly, but only after the
 * permission request through PermissionUtils reports a grant; otherwise it shows a toast on the
 * application context. dialPhone needs no permission, because it only opens the dialer with the
 * number filled in.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.regex.Pattern;

public class PhoneUtils {

    private static final String TEL_PREFIX = "tel:";
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    public static void callPhone(FragmentActivity activity, String phone){

        // The component supplies the application used for the denial toasts and the error handler
        // passed to the permission request.
        final com.jess.arms.di.component.AppComponent component = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(activity.getApplicationContext());

        PermissionUtils.requestPermissions(new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Uri uri = Uri.parse(TEL_PREFIX + phone);
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                activity.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deny) {
                ToastUtils.showToast(component.application(), "获取拨打电话权限失败");
            }

            @Override
            public void onNeverAskAgain(List<String> denyAndForceDenied) {
                ToastUtils.showToast(component.application(), "获取拨打电话权限失败,请打开应用拨打电话权限");
            }
        }, new RxPermissions(activity), component.rxErrorHandler());
    }

    public static void dialPhone(Context context, String phone){
        Uri uri = Uri.parse(TEL_PREFIX + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context, which matters
        // here because this method accepts any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        context.startActivity(intent);
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3-9, then nine digits. Spaces must be stripped
     * first.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE_PATTERN.matcher(phone).matches();
    }

    /**
     * The phone can reach the network: airplane mode is off.
     */
    public static boolean isReady(Context context) {
        // Reads the global airplane-mode setting and treats a missing value as 0 (off); it does
        // not test connectivity itself.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0;
    }
}
