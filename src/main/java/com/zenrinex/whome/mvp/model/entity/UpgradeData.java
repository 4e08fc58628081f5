/*
 * Carries an upgrade check result in data. UpgradeInfo holds a numeric version code, a version
 * name, intro text, a download url, and two flags with a fatal page url. It can be passed between
 * components as a Parcelable.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeData extends BaseJson {
    public UpgradeInfo data;

    public static class UpgradeInfo implements Parcelable {
        /**
         * Gson runs the no-argument constructor, so a response without these keys leaves the
         * values given here: version 0, both flags false, and every string null.
         */
        public int versionCode = 0;
        public boolean forceUpdate = false;
        public boolean fatalError = false;
        public String versionName = null;
        public String upgradeIntro = null;
        public String downloadUrl = null;
        public String fatalPageUrl = null;

        public UpgradeInfo() {
        }

        protected UpgradeInfo(Parcel in) {
            this.versionCode = in.readInt();
            // The two flags travel as single bytes, forceUpdate first and then fatalError,
            // matching writeToParcel. Any non-zero byte reads as true.
            this.forceUpdate = in.readByte() != 0;
            this.fatalError = in.readByte() != 0;
            this.versionName = in.readString();
            this.upgradeIntro = in.readString();
            this.downloadUrl = in.readString();
            this.fatalPageUrl = in.readString();
        }

        public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
            @Override
            public UpgradeInfo createFromParcel(Parcel in) {
                return new UpgradeInfo(in);
            }

            @Override
            public UpgradeInfo[] newArray(int size) {
                return new UpgradeInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.versionCode);
            dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
            dest.writeByte(this.fatalError ? (byte) 1 : (byte) 0);
            dest.writeString(this.versionName);
            dest.writeString(this.upgradeIntro);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.fatalPageUrl);
        }
    }
}
