// Stand-in for the camera SDK (device bean): a device of the account with its cameras and detectors.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one device, with fields named like keys of the cloud's device info map, plus camera and
 * detector lists. The two lists start empty, and the getters return the field itself, so a change
 * made through a returned list changes the device. The Parcel constructor reads in writeToParcel's
 * order, with the lists last.
 */
public class EZDeviceInfo implements Parcelable {
    private String deviceSerial;
    private String deviceName;
    private String deviceCover;
    private String model;
    private String category;
    private int status;
    private int defence;
    private int isEncrypt;
    private int offlineNotify;
    private List<EZCameraInfo> cameraInfoList = new ArrayList<>();
    private List<EZDetectorInfo> detectorInfoList = new ArrayList<>();

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCover() {
        return deviceCover;
    }

    public String getModel() {
        return model;
    }

    /** "A1" for an alarm gateway, the camera model family otherwise. */
    public String getCategory() {
        return category;
    }

    /** 1 online, 0 offline. */
    public int getStatus() {
        return status;
    }

    public int getDefence() {
        return defence;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public int getOfflineNotify() {
        return offlineNotify;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    public List<EZDetectorInfo> getDetectorInfoList() {
        return detectorInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(deviceCover);
        dest.writeString(model);
        dest.writeString(category);
        dest.writeInt(status);
        dest.writeInt(defence);
        dest.writeInt(isEncrypt);
        dest.writeInt(offlineNotify);
        dest.writeTypedList(cameraInfoList);
        dest.writeTypedList(detectorInfoList);
    }

    protected EZDeviceInfo(Parcel in) {
        deviceSerial = in.readString();
        deviceName = in.readString();
        deviceCover = in.readString();
        model = in.readString();
        category = in.readString();
        status = in.readInt();
        defence = in.readInt();
        isEncrypt = in.readInt();
        offlineNotify = in.readInt();
        cameraInfoList = in.createTypedArrayList(EZCameraInfo.CREATOR);
        detectorInfoList = in.createTypedArrayList(EZDetectorInfo.CREATOR);
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel source) {
            return new EZDeviceInfo(source);
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };
}
