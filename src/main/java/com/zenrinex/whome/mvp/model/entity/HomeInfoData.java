/*
 * Lists the members of a home. Each HomeMember carries id, name, avatar, remark and an authority
 * code, and isOwner derives ownership from that code. HomeMember is Parcelable, writing id, name,
 * avatar, remark and authority and reading them back in that same order.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeInfoData extends BaseJson {
   public List<HomeMember> data;

    public static class HomeMember implements Parcelable {

        public int id;
        public String name;
        public String avatar;
        public String remark;
        /**
         * Any authority other than 0, including negative values, makes isOwner return false.
         */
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
            dest.writeString(this.avatar);
            dest.writeString(this.remark);
            dest.writeInt(this.authority);
        }

        public HomeMember() {
        }

        /**
         * Mirrors writeToParcel exactly: int, three strings, int.
         */
        protected HomeMember(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.avatar = in.readString();
            this.remark = in.readString();
            this.authority = in.readInt();
        }

        public static final Creator<HomeMember> CREATOR = new Creator<HomeMember>() {
            @Override
            public HomeMember createFromParcel(Parcel source) {
                return new HomeMember(source);
            }

            @Override
            public HomeMember[] newArray(int size) {
                return new HomeMember[size];
            }
        };
    }
}
