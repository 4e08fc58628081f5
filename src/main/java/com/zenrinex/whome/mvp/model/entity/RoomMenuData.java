package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Room menu response: the rooms of one home, from the JSON key "data".
 */
public class RoomMenuData extends BaseJson {

    @SerializedName(value = "data")
    public List<Room> list;

    /**
     * One room. Parcelable, so a room can be handed to its page fragment in the arguments.
     */
    public static class Room implements Parcelable {
        public String id;
        public String name;

        public Room() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        protected Room(Parcel in) {
            this.id = in.readString();
            this.name = in.readString();
        }

        public static final Creator<Room> CREATOR = new Creator<Room>() {
            @Override
            public Room createFromParcel(Parcel source) {
                return new Room(source);
            }

            @Override
            public Room[] newArray(int size) {
                return new Room[size];
            }
        };
    }
}
