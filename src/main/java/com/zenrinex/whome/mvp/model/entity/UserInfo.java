/*
 * Holds a user profile under data. Info maps the server's id, birth, sex and home keys onto
 * userId, birthday, gender and house. It also reports whether the WX or QQ openid is set. Info is
 * not Parcelable, while the House it holds is.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class UserInfo extends BaseJson {
    public Info data;

    public static class Info{
        @SerializedName(value = "id")
        public String userId;
        public String username;
        public String avatar;
        public String name;
        public String openidWX;
        public String openidQQ;
        @SerializedName(value = "birth")
        public String birthday;
        @SerializedName(value = "sex")
        public int gender;
        @SerializedName(value = "home")
        public House house;

        public String envIotId;
        public String ecIotId;
        public String oblatixToken;//萤石token

        public boolean isWxBind(){
            // Returns true when TextUtil.isEmpty reports openidWX as not empty. isQqBind applies
            // the same test to openidQQ.
            return !TextUtil.isEmpty(openidWX);
        }

        public boolean isQqBind(){
            return !TextUtil.isEmpty(openidQQ);
        }
}

    /**
     * Home reference read from the "id", "name" and "authority" keys. writeToParcel writes
     * houseId, name and authority in that order, and the constructor reads them back in the same
     * order.
     */
    public static class House implements Parcelable{
        @SerializedName(value = "id")
        public String houseId;
        public String name;
        public int authority;

        public House() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.houseId);
            dest.writeString(this.name);
            dest.writeInt(this.authority);
        }

        protected House(Parcel in) {
            this.houseId = in.readString();
            this.name = in.readString();
            this.authority = in.readInt();
        }

        public static final Creator<House> CREATOR = new Creator<House>() {
            @Override
            public House createFromParcel(Parcel source) {
                return new House(source);
            }

            @Override
            public House[] newArray(int size) {
                return new House[size];
            }
        };
    }
}
