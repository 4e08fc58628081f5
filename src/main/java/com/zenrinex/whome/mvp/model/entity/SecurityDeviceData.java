/*
 * Describes one security host device, returned in data, together with the child devices attached
 * to it. DeviceInfo holds the host's identifiers and a list of ChildDevice entries. Each child
 * carries its own identifiers, a room name, an icon code and a Props block holding a url.
 * Parceling flows downward: DeviceInfo writes its children with writeTypedList, and each child
 * writes its Props with writeParcelable, so the whole host tree is rebuilt from one parcel with
 * the same nesting.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecurityDeviceData extends BaseJson {
    public DeviceInfo data;

    public static class DeviceInfo implements Parcelable{
        public int id;
        public String name;
        public String iotId;
        public String productKey;
        public String deviceName;
        public List<ChildDevice> devices;

        public DeviceInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.iotId);
            dest.writeString(this.productKey);
            dest.writeString(this.deviceName);
            // A null devices list comes back as null from createTypedArrayList rather than as an
            // empty list, while an empty list comes back empty.
            dest.writeTypedList(this.devices);
        }

        protected DeviceInfo(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.iotId = in.readString();
            this.productKey = in.readString();
            this.deviceName = in.readString();
            // ChildDevice.CREATOR rebuilds each element from the same field order that
            // ChildDevice.writeToParcel produces.
            this.devices = in.createTypedArrayList(ChildDevice.CREATOR);
        }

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

        /**
         * ChildDevice is nested inside DeviceInfo, while Props is a sibling of DeviceInfo directly
         * under SecurityDeviceData.
         */
        public static class ChildDevice implements Parcelable {
            public int id;
            public String iotId;
            public String name;
            public String deviceName;
            public String productKey;
            public String roomName;
            public String icon;
            public Props props;

            public ChildDevice() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.iotId);
                dest.writeString(this.name);
                dest.writeString(this.deviceName);
                dest.writeString(this.productKey);
                dest.writeString(this.roomName);
                dest.writeString(this.icon);
                // props may be null. readParcelable with the Props class loader returns null in
                // that case, and otherwise rebuilds the Props through its CREATOR.
                dest.writeParcelable(this.props, flags);
            }

            protected ChildDevice(Parcel in) {
                this.id = in.readInt();
                this.iotId = in.readString();
                this.name = in.readString();
                this.deviceName = in.readString();
                this.productKey = in.readString();
                this.roomName = in.readString();
                this.icon = in.readString();
                this.props = in.readParcelable(Props.class.getClassLoader());
            }

            public static final Creator<ChildDevice> CREATOR = new Creator<ChildDevice>() {
                @Override
                public ChildDevice createFromParcel(Parcel source) {
                    return new ChildDevice(source);
                }

                @Override
                public ChildDevice[] newArray(int size) {
                    return new ChildDevice[size];
                }
            };
        }
    }

    /**
     * Holds only a url string, and its parcel form is that single string.
     */
    public static class Props implements Parcelable{
        public String url;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        public Props() {
        }

        protected Props(Parcel in) {
            this.url = in.readString();
        }

        public static final Creator<Props> CREATOR = new Creator<Props>() {
            @Override
            public Props createFromParcel(Parcel source) {
                return new Props(source);
            }

            @Override
            public Props[] newArray(int size) {
                return new Props[size];
            }
        };
    }
}
