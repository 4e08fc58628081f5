/*
 * Wraps a scene list response. Gson fills list from the JSON "data" key, and each SceneInfo
 * carries an id, a name, an icon and a selection flag, and can cross component boundaries as a
 * Parcelable.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneData extends BaseJson {

    /**
     * The field is named list, but Gson reads it from "data". It stays null when the response has
     * no such key.
     */
    @SerializedName(value = "data")
    public List<SceneInfo> list = null;

    public static class SceneInfo implements Parcelable{
        public String id;
        public String name;
        public String icon;
        public boolean isSelected;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.icon);
            // isSelected is written as one byte and read back as true for any non-zero value.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        }

        public SceneInfo() {
        }

        protected SceneInfo(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
            this.icon = in.readString();
            this.isSelected = in.readByte() != 0;
        }

        public static final Parcelable.Creator<SceneInfo> CREATOR = new Parcelable.Creator<SceneInfo>() {
            @Override
            public SceneInfo createFromParcel(Parcel source) {
                return new SceneInfo(source);
            }

            @Override
            public SceneInfo[] newArray(int size) {
                return new SceneInfo[size];
            }
        };
    }
}
