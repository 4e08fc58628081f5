/*
 * Models a list of Monitor entries that Gson fills from the JSON "data" key into list; this class
 * extends OblatixBaseJson. Each Monitor carries deviceSerial, channelNo, channelName, status,
 * isShared, picUrl, isEncrypt and videoLevel. Monitor is Parcelable, writing and reading those
 * eight fields in declaration order with strings and ints interleaved.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MonitorListData extends OblatixBaseJson {

    @SerializedName(value = "data")
    public List<Monitor> list;

    public static class Monitor implements Parcelable {
        public String deviceSerial;
        public int channelNo;
        public String channelName;
        public int status;
        /**
         * isShared stays a String and isEncrypt an int; both pass through the Parcel unchanged in
         * those types.
         */
        public String isShared;
        public String picUrl;
        public int isEncrypt;
        public int videoLevel;

        public Monitor() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceSerial);
            dest.writeInt(this.channelNo);
            dest.writeString(this.channelName);
            dest.writeInt(this.status);
            dest.writeString(this.isShared);
            dest.writeString(this.picUrl);
            dest.writeInt(this.isEncrypt);
            dest.writeInt(this.videoLevel);
        }

        /**
         * Reads in the same order as writeToParcel. Because strings and ints alternate, a single
         * shift corrupts every following field.
         */
        protected Monitor(Parcel in) {
            this.deviceSerial = in.readString();
            this.channelNo = in.readInt();
            this.channelName = in.readString();
            this.status = in.readInt();
            this.isShared = in.readString();
            this.picUrl = in.readString();
            this.isEncrypt = in.readInt();
            this.videoLevel = in.readInt();
        }

        public static final Creator<Monitor> CREATOR = new Creator<Monitor>() {
            @Override
            public Monitor createFromParcel(Parcel source) {
                return new Monitor(source);
            }

            @Override
            public Monitor[] newArray(int size) {
                return new Monitor[size];
            }
        };
    }
}
