package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class PhoneUtils {

    private static final String TEL_PREFIX = "tel:";

    /**
     * ACTION_CALL starts the call without user confirmation, so the intent is sent only from
     * onGranted. Denial only shows a toast.
     */
    public static void callPhone(FragmentActivity activity, String phone){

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

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no permission is requested.
     * The number is appended to "tel:" without encoding.
     */
    public static void dialPhone(Context context, String phone){
        Uri uri = Uri.parse(TEL_PREFIX + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        context.startActivity(intent);
    }
}
