/*
 * Holds one FamilyScanInfo in data, with an avatar, a numeric id and a name, rather than a list.
 * FamilyScanInfo parcels avatar, id and name in that sequence, and its Parcel constructor reads
 * them back identically. CREATOR rebuilds one instance or sizes an array.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyScanData extends BaseJson {

    public FamilyScanInfo data;

    public static class FamilyScanInfo implements Parcelable {
        public String avatar;
        public int id;
        public String name;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public FamilyScanInfo() {
        }

        /**
         * The string, int, string sequence must match writeToParcel, because reading out of order
         * shifts every later value.
         */
        protected FamilyScanInfo(Parcel in) {
            this.avatar = in.readString();
            this.id = in.readInt();
            this.name = in.readString();
        }

        public static final Creator<FamilyScanInfo> CREATOR = new Creator<FamilyScanInfo>() {
            @Override
            public FamilyScanInfo createFromParcel(Parcel source) {
                return new FamilyScanInfo(source);
            }

            @Override
            public FamilyScanInfo[] newArray(int size) {
                return new FamilyScanInfo[size];
            }
        };
    }
}
