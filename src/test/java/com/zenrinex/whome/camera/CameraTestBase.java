package com.zenrinex.whome.camera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.videogo.openapi.OblatixAPI;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers of the camera tests. */
public abstract class CameraTestBase extends AppTestBase {

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The n-th view of the latest dialog's own layout. */
    protected static View dialogView(int n) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(n);
    }

    protected static OblatixAPI sdk() {
        return WHomeApplication.instance.getOblatixSdk();
    }

    /** The live-view intent the Devices tab's camera panel builds for a device of the account. */
    protected static Intent monitorIntent(String serial) throws Exception {
        EZDeviceInfo info = sdk().getDeviceInfo(serial);
        EZCameraInfo camera = info.getCameraInfoList().get(0);
        MonitorListData.Monitor data = new MonitorListData.Monitor();
        data.channelName = camera.getCameraName();
        data.deviceSerial = camera.getDeviceSerial();
        data.channelNo = camera.getCameraNo();
        data.isEncrypt = info.getIsEncrypt();
        data.status = info.getStatus();
        data.videoLevel = camera.getVideoLevel().getVideoLevel();
        return new Intent(RuntimeEnvironment.getApplication(), MonitorActivity.class).putExtra("extra.DATA", data);
    }
}
