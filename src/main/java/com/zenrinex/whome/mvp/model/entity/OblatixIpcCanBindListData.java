/*
 * Models a list of OblatixIpcCanBindInfo entries, each with a deviceSerial, cameraName, channelNo
 * and an isSelected flag behind getters and setters. The entries are Parcelable, writing serial,
 * name, channel and flag in that order and reading them back the same way. A selection set on an
 * entry is therefore kept when it goes through a Parcel.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OblatixIpcCanBindListData extends OblatixBaseJson {

    public List<OblatixIpcCanBindInfo> data;


    public static class OblatixIpcCanBindInfo implements Parcelable {

        private String deviceSerial;
        private String cameraName;
        private int channelNo;
        private boolean isSelected;

        public int getChannelNo() {
            return channelNo;
        }

        public void setChannelNo(int channelNo) {
            this.channelNo = channelNo;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, not isSelected, so the assignment reaches the field
         * without needing this.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public OblatixIpcCanBindInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceSerial);
            dest.writeString(this.cameraName);
            dest.writeInt(this.channelNo);
            // The flag is stored as an int 1 or 0, not as the byte used in HomeItem, MessageData
            // and MsgClassify, so the constructor must read it with readInt.
            dest.writeInt(this.isSelected ? 1 : 0);
        }

        protected OblatixIpcCanBindInfo(Parcel in) {
            this.deviceSerial = in.readString();
            this.cameraName = in.readString();
            this.channelNo = in.readInt();
            // Any nonzero int becomes true.
            this.isSelected = in.readInt()!= 0;
        }

        public static final Creator<OblatixIpcCanBindInfo> CREATOR = new Creator<OblatixIpcCanBindInfo>() {
            @Override
            public OblatixIpcCanBindInfo createFromParcel(Parcel source) {
                return new OblatixIpcCanBindInfo(source);
            }

            @Override
            public OblatixIpcCanBindInfo[] newArray(int size) {
                return new OblatixIpcCanBindInfo[size];
            }
        };
    }
}
