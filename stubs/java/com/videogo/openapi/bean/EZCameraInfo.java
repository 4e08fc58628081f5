// Stand-in for the camera SDK (camera channel bean), filled from the cloud's camera list reply.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.videogo.openapi.EZConstants;

/**
 * Holds one camera channel. The channelNo, channelName and picUrl reply keys fill cameraNo,
 * cameraName and cameraCover. getVideoLevel turns the stored int into an EZVideoLevel through of.
 * The Parcel constructor reads fields in writeToParcel's order.
 */
public class EZCameraInfo implements Parcelable {
    private String deviceSerial;
    @SerializedName("channelNo")
    private int cameraNo;
    @SerializedName("channelName")
    private String cameraName;
    @SerializedName("picUrl")
    private String cameraCover;
    private int isShared;
    private int videoLevel;

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNo() {
        return cameraNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCameraCover() {
        return cameraCover;
    }

    public int getIsShared() {
        return isShared;
    }

    public EZConstants.EZVideoLevel getVideoLevel() {
        return EZConstants.EZVideoLevel.of(videoLevel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeInt(cameraNo);
        dest.writeString(cameraName);
        dest.writeString(cameraCover);
        dest.writeInt(isShared);
        dest.writeInt(videoLevel);
    }

    protected EZCameraInfo(Parcel in) {
        deviceSerial = in.readString();
        cameraNo = in.readInt();
        cameraName = in.readString();
        cameraCover = in.readString();
        isShared = in.readInt();
        videoLevel = in.readInt();
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        @Override
        public EZCameraInfo createFromParcel(Parcel source) {
            return new EZCameraInfo(source);
        }

        @Override
        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };
}
