/*
 * Wraps a username and a home id inside a nested userparams object. The two-argument constructor
 * creates and fills that Param in one step. The no-argument and parcel constructors leave
 * userparams for Gson or the parcel to fill. Parceling nests Param with writeParcelable, so the
 * outer object and its Param are rebuilt together.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XunFeiParam implements Parcelable{
    public Param userparams;

    /**
     * homeId is taken as an int, so a string id such as House.houseId must be converted before
     * this call.
     */
    public XunFeiParam(String username,int homeId) {
        userparams = new Param();
        userparams.username = username;
        userparams.homeId = homeId;
    }

    public static class Param implements Parcelable{
        public String username;
        public int homeId;

        public Param() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.username);
            dest.writeInt(this.homeId);
        }

        protected Param(Parcel in) {
            this.username = in.readString();
            this.homeId = in.readInt();
        }

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userparams, flags);
    }

    public XunFeiParam() {
    }

    protected XunFeiParam(Parcel in) {
        // Param's class loader lets the nested Param be found. A null userparams that was written
        // out comes back as null.
        this.userparams = in.readParcelable(Param.class.getClassLoader());
    }

    public static final Creator<XunFeiParam> CREATOR = new Creator<XunFeiParam>() {
        @Override
        public XunFeiParam createFromParcel(Parcel source) {
            return new XunFeiParam(source);
        }

        @Override
        public XunFeiParam[] newArray(int size) {
            return new XunFeiParam[size];
        }
    };
}
