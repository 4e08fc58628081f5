/*
 * Holds home page values as strings. These are CO2, humidity, temperature, PM25 and TVOC readings,
 * plus PowerSwitch, Scene and WorkMode. HomePageParams is Parcelable, but its write and read cover
 * only the first five fields, in matching order. After a Parcel round trip, PowerSwitch, Scene and
 * WorkMode are null, because the constructor never assigns them.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageData extends BaseJson {

    public HomePageParams data;

    public static class HomePageParams implements Parcelable {
        public String CO2;
        public String IndoorHumidity;
        public String IndoorTemperature;
        public String PM25;
        public String TVOC;
        public String PowerSwitch;
        public String Scene;
        public String WorkMode;

        @Override
        public int describeContents() {
            return 0;
        }

        // Only the environment readings are parceled.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.CO2);
            dest.writeString(this.IndoorHumidity);
            dest.writeString(this.IndoorTemperature);
            dest.writeString(this.PM25);
            dest.writeString(this.TVOC);
        }

        public HomePageParams() {
        }

        /**
         * Any field added to writeToParcel must be read here at the same position, or every later
         * string shifts by one.
         */
        protected HomePageParams(Parcel in) {
            this.CO2 = in.readString();
            this.IndoorHumidity = in.readString();
            this.IndoorTemperature = in.readString();
            this.PM25 = in.readString();
            this.TVOC = in.readString();
        }

        public static final Creator<HomePageParams> CREATOR = new Creator<HomePageParams>() {
            @Override
            public HomePageParams createFromParcel(Parcel source) {
                return new HomePageParams(source);
            }

            @Override
            public HomePageParams[] newArray(int size) {
                return new HomePageParams[size];
            }
        };
    }
}
