/*
 * Models a list of ButtonStatus entries, each giving a button's index, a type string and a status
 * int. ButtonStatus is Parcelable: an int, a string and an int are written and read back in that
 * order, and CREATOR rebuilds single instances or arrays.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PanelButtonStatusData extends BaseJson {

    public List<ButtonStatus> data;

    public static class ButtonStatus implements Parcelable {

        public int index;
        public String type;
        public int status;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.index);
            dest.writeString(this.type);
            dest.writeInt(this.status);
        }

        public ButtonStatus() {
        }

        /**
         * The order index, type, status must match writeToParcel exactly, since a Parcel stores
         * values by position with no field names.
         */
        protected ButtonStatus(Parcel in) {
            this.index = in.readInt();
            this.type = in.readString();
            this.status = in.readInt();
        }

        public static final Creator<ButtonStatus> CREATOR = new Creator<ButtonStatus>() {
            @Override
            public ButtonStatus createFromParcel(Parcel source) {
                return new ButtonStatus(source);
            }

            @Override
            public ButtonStatus[] newArray(int size) {
                return new ButtonStatus[size];
            }
        };
    }
}
