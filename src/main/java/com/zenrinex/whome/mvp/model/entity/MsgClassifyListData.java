/*
 * Models a list of MsgClassify entries, which Gson reads from the JSON "data" key into list. Each
 * entry has a name, id, code, an unread int, an icon and a notify flag taken from the JSON key
 * "enabled". MsgClassify is Parcelable: the flag travels as a byte, and the Parcel constructor
 * reads fields in the order writeToParcel writes them.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsgClassifyListData extends BaseJson {

    @SerializedName(value = "data")
    public List<MsgClassify> list;

    public static class MsgClassify implements Parcelable {
        public String name;
        public int id;
        /**
         * Gson fills notify from the JSON key "enabled", so the key in the response and the Java
         * name differ.
         */
        @SerializedName(value = "enabled")
        public boolean notify;

        public String code;
        public int unread;
        public String icon;

        public MsgClassify() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.id);
            dest.writeByte(this.notify ? (byte) 1 : (byte) 0);
            dest.writeString(this.code);
            dest.writeInt(this.unread);
            dest.writeString(this.icon);
        }

        protected MsgClassify(Parcel in) {
            this.name = in.readString();
            this.id = in.readInt();
            // Any nonzero byte sets notify to true, matching the 1 or 0 that writeToParcel wrote.
            this.notify = in.readByte() != 0;
            this.code = in.readString();
            this.unread = in.readInt();
            this.icon = in.readString();
        }

        public static final Creator<MsgClassify> CREATOR = new Creator<MsgClassify>() {
            @Override
            public MsgClassify createFromParcel(Parcel source) {
                return new MsgClassify(source);
            }

            @Override
            public MsgClassify[] newArray(int size) {
                return new MsgClassify[size];
            }
        };
    }
}
