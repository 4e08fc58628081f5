// Stand-in for the camera SDK (facade): the SDK's entry point, answered in-process by the camera cloud stand-in OblatixCloud.
package com.videogo.openapi;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.oblatix.opensdk.auth.AuthResultHandler;
import com.oblatix.opensdk.auth.EZAuthHandleActivity;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceVersion;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OblatixAPI {
    private static final String TAG = "OblatixAPI";
    private static OblatixAPI instance;

    private final Gson gson = new Gson();
    private Application application;
    private String accessToken;

    public static synchronized OblatixAPI getInstance() {
        if (instance == null) {
            instance = new OblatixAPI();
        }
        return instance;
    }

    /**
     * Keeps the application that openLoginPage starts from; the app key is not checked. The token is
     * held in memory only, so an SDK started for another application (a new app process) has none.
     */
    public static OblatixAPI init(Application application, String appKey) {
        if (getInstance().application != application) {
            instance.accessToken = null;
        }
        instance.application = application;
        return instance;
    }

    /** The cloud is reached in-process, so there is no connection to re-establish. */
    public void refreshNetwork() {
        LogUtil.i(TAG, "refreshNetwork");
    }

    public EZAccessToken getEZAccessToken() {
        return new EZAccessToken(accessToken);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The cloud's sign-in page is absent: the cloud signs in its login account and the new token is handed to
     * EZAuthHandleActivity in its intent, as the page hands it back.
     */
    public void openLoginPage() {
        if (application == null) {
            throw new IllegalStateException("OblatixAPI.init was not called");
        }
        Intent intent = new Intent(application, EZAuthHandleActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.putExtra(AuthResultHandler.EXTRA_ACCESS_TOKEN, OblatixCloud.get().login());
        } catch (BaseException e) {
            intent.putExtra(AuthResultHandler.EXTRA_ERROR_CODE, e.getErrorCode());
        }
        application.startActivity(intent);
    }

    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        List<EZDeviceInfo> devices = new ArrayList<>();
        for (Map<String, Object> device : OblatixCloud.get().deviceList(accessToken, pageIndex, pageSize)) {
            devices.add(toDeviceInfo(device));
        }
        return devices;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return toDeviceInfo(OblatixCloud.get().deviceInfo(accessToken, deviceSerial));
    }

    public EZDeviceVersion getDeviceVersion(String deviceSerial) throws BaseException {
        return gson.fromJson(gson.toJsonTree(OblatixCloud.get().deviceVersion(accessToken, deviceSerial)),
                EZDeviceVersion.class);
    }

    public void setVideoLevel(String deviceSerial, int channelNo, int videoLevel) throws BaseException {
        OblatixCloud.get().setVideoLevel(accessToken, deviceSerial, channelNo, videoLevel);
    }

    /** deviceType is only a hint of the device's kind; the cloud decides from the serial. */
    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) {
        try {
            OblatixCloud.get().probe(accessToken, deviceSerial);
            return new EZProbeDeviceInfoResult(null);
        } catch (BaseException e) {
            return new EZProbeDeviceInfoResult(e);
        }
    }

    /** The device reply plus its cameras (from the camera list) and detectors, read into the bean. */
    private EZDeviceInfo toDeviceInfo(Map<String, Object> device) throws BaseException {
        String serial = (String) device.get("deviceSerial");
        List<Map<String, Object>> cameras = new ArrayList<>();
        for (Map<String, Object> camera : OblatixCloud.get().cameraList(accessToken, 0, Integer.MAX_VALUE)) {
            if (serial.equals(camera.get("deviceSerial"))) {
                cameras.add(camera);
            }
        }
        Map<String, Object> full = new LinkedHashMap<>(device);
        full.put("cameraInfoList", cameras);
        full.put("detectorInfoList", OblatixCloud.get().detectorList(accessToken, serial));
        return gson.fromJson(gson.toJsonTree(full), EZDeviceInfo.class);
    }
}
