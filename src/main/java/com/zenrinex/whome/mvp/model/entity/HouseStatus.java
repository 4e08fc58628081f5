/*
 * Models an overall house status. data is a Status with an alarm string, an EnvStatus environment
 * block and a DeviceNum block of string values per device category. EnvStatus keeps mode and scene
 * as strings and temp, pm25, co2, voc, humi and power as ints. DeviceNum renames two JSON keys
 * through Gson annotations. Both inner blocks are Parcelable, each writing and reading its fields
 * in one fixed order. Status itself is not parceled, so each block can travel on its own but the
 * whole status cannot.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HouseStatus extends BaseJson {
    public Status data;

    public static class Status {
        public String alarm;
        public EnvStatus env;
        public DeviceNum devices;
    }

    public static class EnvStatus implements Parcelable {

        public String mode;
        public int temp;
        public int pm25;
        public int co2;
        public int voc;
        public int humi;
        public int power;
        public String scene;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes a string, six ints, then a string, and the Parcel constructor reads the same
         * sequence. If a field is inserted in only one of the two places, all later values
         * misalign.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mode);
            dest.writeInt(this.temp);
            dest.writeInt(this.pm25);
            dest.writeInt(this.co2);
            dest.writeInt(this.voc);
            dest.writeInt(this.humi);
            dest.writeInt(this.power);
            dest.writeString(this.scene);
        }

        public EnvStatus() {
        }

        protected EnvStatus(Parcel in) {
            this.mode = in.readString();
            this.temp = in.readInt();
            this.pm25 = in.readInt();
            this.co2 = in.readInt();
            this.voc = in.readInt();
            this.humi = in.readInt();
            this.power = in.readInt();
            this.scene = in.readString();
        }

        public static final Creator<EnvStatus> CREATOR = new Creator<EnvStatus>() {
            @Override
            public EnvStatus createFromParcel(Parcel source) {
                return new EnvStatus(source);
            }

            @Override
            public EnvStatus[] newArray(int size) {
                return new EnvStatus[size];
            }
        };
    }

    public static class DeviceNum implements Parcelable {
        public String light;
        /**
         * Gson reads the JSON key "switch" into socket; switch is a Java keyword and cannot be
         * used as a field name.
         */
        @SerializedName(value = "switch")
        public String socket;
        public String curtain;
        public String camera;
        /**
         * Gson maps the JSON key "areaCount" to security, so the Java name does not match the key
         * in the response.
         */
        @SerializedName(value = "areaCount")
        public String security;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.light);
            dest.writeString(this.socket);
            dest.writeString(this.curtain);
            dest.writeString(this.camera);
            dest.writeString(this.security);
        }

        public DeviceNum() {
        }

        protected DeviceNum(Parcel in) {
            this.light = in.readString();
            this.socket = in.readString();
            this.curtain = in.readString();
            this.camera = in.readString();
            this.security = in.readString();
        }

        public static final Creator<DeviceNum> CREATOR = new Creator<DeviceNum>() {
            @Override
            public DeviceNum createFromParcel(Parcel source) {
                return new DeviceNum(source);
            }

            @Override
            public DeviceNum[] newArray(int size) {
                return new DeviceNum[size];
            }
        };
    }
}
