/*
 * Wraps a single MusicStatus in data, holding one int, PlayControl. MusicStatus is Parcelable: it
 * writes that int, reads it back, and CREATOR builds instances from a Parcel.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicStatusData extends BaseJson {

    public MusicStatus data;

    public static class MusicStatus implements Parcelable {

        /**
         * With no SerializedName, Gson uses the field name PlayControl, capital letter included,
         * as the JSON key.
         */
        public int PlayControl;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.PlayControl);
        }

        public MusicStatus() {
        }

        protected MusicStatus(Parcel in) {
            this.PlayControl = in.readInt();
        }

        public static final Creator<MusicStatus> CREATOR = new Creator<MusicStatus>() {
            @Override
            public MusicStatus createFromParcel(Parcel source) {
                return new MusicStatus(source);
            }

            @Override
            public MusicStatus[] newArray(int size) {
                return new MusicStatus[size];
            }
        };
    }
}
