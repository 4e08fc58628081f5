// Stand-in for the camera SDK (alarm-gateway detector bean), filled from the cloud's detector list reply.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one gateway detector, keyed like a detectorList entry. Its olStatus, zfStatus, uvStatus
 * and iwcStatus keys map to the four status fields, and the entry's location key has no field
 * here. The Parcel constructor reads the eleven fields in exactly the order writeToParcel writes
 * them, so adding or moving a field means changing both together.
 */
public class EZDetectorInfo implements Parcelable {
    private String detectorSerial;
    private String detectorType;
    private String detectorTypeName;
    private int detectorState;
    @SerializedName("olStatus")
    private int offlineStatus;
    @SerializedName("zfStatus")
    private int faultZoneStatus;
    @SerializedName("uvStatus")
    private int underVoltageStatus;
    @SerializedName("iwcStatus")
    private int wirelessInterferenceStatus;
    private int atHomeEnable;
    private int outerEnable;
    private int sleepEnable;

    public EZDetectorInfo() {
    }

    public String getDetectorSerial() {
        return detectorSerial;
    }

    public void setDetectorSerial(String detectorSerial) {
        this.detectorSerial = detectorSerial;
    }

    public String getDetectorType() {
        return detectorType;
    }

    public void setDetectorType(String detectorType) {
        this.detectorType = detectorType;
    }

    public String getDetectorTypeName() {
        return detectorTypeName;
    }

    public void setDetectorTypeName(String detectorTypeName) {
        this.detectorTypeName = detectorTypeName;
    }

    public void setDetectorState(int detectorState) {
        this.detectorState = detectorState;
    }

    public int getOfflineStatus() {
        return offlineStatus;
    }

    public void setOfflineStatus(int offlineStatus) {
        this.offlineStatus = offlineStatus;
    }

    public void setFaultZoneStatus(int faultZoneStatus) {
        this.faultZoneStatus = faultZoneStatus;
    }

    public void setUnderVoltageStatus(int underVoltageStatus) {
        this.underVoltageStatus = underVoltageStatus;
    }

    public void setWirelessInterferenceStatus(int wirelessInterferenceStatus) {
        this.wirelessInterferenceStatus = wirelessInterferenceStatus;
    }

    public int getAtHomeEnable() {
        return atHomeEnable;
    }

    public void setAtHomeEnable(int atHomeEnable) {
        this.atHomeEnable = atHomeEnable;
    }

    public int getOuterEnable() {
        return outerEnable;
    }

    public void setOuterEnable(int outerEnable) {
        this.outerEnable = outerEnable;
    }

    public int getSleepEnable() {
        return sleepEnable;
    }

    public void setSleepEnable(int sleepEnable) {
        this.sleepEnable = sleepEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detectorSerial);
        dest.writeString(detectorType);
        dest.writeString(detectorTypeName);
        dest.writeInt(detectorState);
        dest.writeInt(offlineStatus);
        dest.writeInt(faultZoneStatus);
        dest.writeInt(underVoltageStatus);
        dest.writeInt(wirelessInterferenceStatus);
        dest.writeInt(atHomeEnable);
        dest.writeInt(outerEnable);
        dest.writeInt(sleepEnable);
    }

    protected EZDetectorInfo(Parcel in) {
        detectorSerial = in.readString();
        detectorType = in.readString();
        detectorTypeName = in.readString();
        detectorState = in.readInt();
        offlineStatus = in.readInt();
        faultZoneStatus = in.readInt();
        underVoltageStatus = in.readInt();
        wirelessInterferenceStatus = in.readInt();
        atHomeEnable = in.readInt();
        outerEnable = in.readInt();
        sleepEnable = in.readInt();
    }

    public static final Creator<EZDetectorInfo> CREATOR = new Creator<EZDetectorInfo>() {
        @Override
        public EZDetectorInfo createFromParcel(Parcel source) {
            return new EZDetectorInfo(source);
        }

        @Override
        public EZDetectorInfo[] newArray(int size) {
            return new EZDetectorInfo[size];
        }
    };
}
