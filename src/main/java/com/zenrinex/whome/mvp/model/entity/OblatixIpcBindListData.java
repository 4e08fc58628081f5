/*
 * Models a list of bindings, each OblatixIpcBindInfo pairing a detectorSerial with an ipcSerial.
 * The two fields are private and exposed through getters and setters. The class is Parcelable:
 * both serials are written detector first and read back in that order, and CREATOR rebuilds
 * instances.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OblatixIpcBindListData extends OblatixBaseJson {


    public List<OblatixIpcBindInfo> data;

    public static class OblatixIpcBindInfo implements Parcelable {

        /**
         * Outside code reaches this field only through getDetectorSerial and setDetectorSerial,
         * while writeToParcel and the Parcel constructor use it directly.
         */
        private String detectorSerial;
        private String ipcSerial;

        public OblatixIpcBindInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDetectorSerial() {
            return detectorSerial;
        }

        public void setDetectorSerial(String detectorSerial) {
            this.detectorSerial = detectorSerial;
        }

        public String getIpcSerial() {
            return ipcSerial;
        }

        public void setIpcSerial(String ipcSerial) {
            this.ipcSerial = ipcSerial;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.detectorSerial);
            dest.writeString(this.ipcSerial);
        }

        /**
         * Reads detectorSerial then ipcSerial. Both are strings, so reversing the order would
         * exchange the two serials with no error.
         */
        protected OblatixIpcBindInfo(Parcel in) {
            this.detectorSerial = in.readString();
            this.ipcSerial = in.readString();
        }

        public static final Creator<OblatixIpcBindInfo> CREATOR = new Creator<OblatixIpcBindInfo>() {
            @Override
            public OblatixIpcBindInfo createFromParcel(Parcel source) {
                return new OblatixIpcBindInfo(source);
            }

            @Override
            public OblatixIpcBindInfo[] newArray(int size) {
                return new OblatixIpcBindInfo[size];
            }
        };
    }
}
