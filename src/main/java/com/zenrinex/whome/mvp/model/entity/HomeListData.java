/*
 * Lists homes. Each HomeItem has an id, a name, an isDefault flag and an authority code that
 * isOwner checks against 0. HomeItem is Parcelable, and the boolean travels as a single byte, so
 * writeToParcel and the Parcel constructor must agree on id, name, byte, authority.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeListData extends BaseJson {
    public List<HomeItem> data;

    public static class HomeItem implements Parcelable {

        public int id;
        public String name;
        public boolean isDefault;
        public int authority;

        // Authority 0 marks the home's owner.
        public boolean isOwner(){
            return authority == 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            // The flag is stored as byte 1 for true and 0 for false.
            dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
            dest.writeInt(this.authority);
        }

        public HomeItem() {
        }

        protected HomeItem(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            // Any nonzero byte reads back as true, so a stored 1 returns true and a 0 returns
            // false.
            this.isDefault = in.readByte() != 0;
            this.authority = in.readInt();
        }

        public static final Creator<HomeItem> CREATOR = new Creator<HomeItem>() {
            @Override
            public HomeItem createFromParcel(Parcel source) {
                return new HomeItem(source);
            }

            @Override
            public HomeItem[] newArray(int size) {
                return new HomeItem[size];
            }
        };
    }
}
