/*
 * Handles three broadcast actions and ignores all others. A connectivity change makes the
 * OblatixAPI SDK refresh its network state. A device-added action shows a toast naming the device
 * id. An OAuth success action asks the application's SDK for a new access token and then opens the
 * device list screen.
 */
package com.zenrinex.whome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceListActivity;
import com.videogo.openapi.OblatixAPI;
import com.videogo.util.Utils;

public class OblatixBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = OblatixBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared with each known action in turn; an action matching none of them
        // does nothing.
        String action = intent.getAction();
        //网络发生改变，根据最新的网络信息，刷新ezviz-sdk网络信息
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Skips the network refresh when OblatixAPI has no instance.
            if (OblatixAPI.getInstance() != null) {
                OblatixAPI.getInstance().refreshNetwork();
            }

            //添加设备成功
        } else if (action.equals("com.videogo.action.ADD_DEVICE_SUCCESS_ACTION")) {
            // The id from the extra becomes the format argument of the device_is_added string
            // shown in the toast.
            String deviceId = intent.getStringExtra("com.videogo.EXTRA_DEVICE_ID");
            LogUtils.logDebugWithTag(TAG, "onReceive: OAUTH_SUCCESS_ACTION");
            Utils.showToast(context, context.getString(R.string.device_is_added, deviceId));
            //萤石公有云(注册or登录)成功
        } else if (action.equals("com.videogo.action.OAUTH_SUCCESS_ACTION")) {
            LogUtils.logDebugWithTag(TAG, "onReceive: OAUTH_SUCCESS_ACTION");

            // When the application has no SDK object, neither the token request nor the device
            // list screen happens.
            if (WHomeApplication.instance.getOblatixSdk() != null) {
                //重新获取token
                WHomeApplication.instance.getOblatixSdk().getEZAccessToken();
                // Passes OblatixDeviceListActivity's class after the token is requested.
                com.jess.arms.utils.ArmsUtils.startActivity(OblatixDeviceListActivity.class);
            }
        }
    }

}
