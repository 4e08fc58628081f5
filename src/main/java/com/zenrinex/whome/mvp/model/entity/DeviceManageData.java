/*
 * Models a response whose JSON array becomes a list of DeviceInfo records, each holding a device
 * name, icon, numeric id, iotId, name and productKey. DeviceInfo implements Parcelable.
 * writeToParcel and the Parcel constructor handle the same six fields in one fixed order, and
 * CREATOR calls that constructor when a record is unpacked.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceManageData extends BaseJson {
    /**
     * Gson fills this field from the JSON key "data", so the Java name list differs from the wire
     * name.
     */
    @SerializedName(value = "data")
    public List<DeviceInfo> list;

    public static class DeviceInfo implements Parcelable {

        public String deviceName;
        public String icon;
        public int id;
        public String iotId;
        public String name;
        public String productKey;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel stores values by position with no field names, so the constructor below must
         * read in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.deviceName);
            dest.writeString(this.icon);
            dest.writeInt(this.id);
            dest.writeString(this.iotId);
            dest.writeString(this.name);
            dest.writeString(this.productKey);
        }

        public DeviceInfo() {
        }

        protected DeviceInfo(Parcel in) {
            this.deviceName = in.readString();
            this.icon = in.readString();
            this.id = in.readInt();
            this.iotId = in.readString();
            this.name = in.readString();
            this.productKey = in.readString();
        }

        /**
         * The platform looks up this static CREATOR to rebuild a DeviceInfo. newArray only
         * allocates, leaving each slot null.
         */
        public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
            @Override
            public DeviceInfo createFromParcel(Parcel source) {
                return new DeviceInfo(source);
            }

            @Override
            public DeviceInfo[] newArray(int size) {
                return new DeviceInfo[size];
            }
        };
    }
}
