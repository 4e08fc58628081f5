/*
 * Envelope for a repair list response: data holds a total count and a list of RepairsData items,
 * each of which can pass between Android components as a Parcelable. getTime turns the stored
 * createDate into display text through DateUtils2. The parcel constructor reads the fields in
 * exactly the order that writeToParcel writes them.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrinex.whome.app.utils.DateUtils2;

import java.util.List;

public class RepairsListData extends BaseJson {
    public RepairsResult data;

    public static class RepairsResult{
        public int total;
        public List<RepairsData> list;
    }

    public static class RepairsData implements Parcelable {
        public int id;
        public String sn;
        public String content;
        public String repairman;
        /**
         * Raw timestamp that getTime hands straight to DateUtils2.formatDateTime; its unit is
         * whatever that helper expects.
         */
        public long createDate;
        public String image1;
        public String image2;
        public String image3;
        public int status;

        public RepairsData() {
        }

        public String getTime(){
            return DateUtils2.formatDateTime(createDate);
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the parcel format. The parcel constructor reads id, sn, content,
            // repairman, createDate, the three image strings, then status. Any added field must go
            // into both methods at the same position.
            dest.writeInt(this.id);
            dest.writeString(this.sn);
            dest.writeString(this.content);
            dest.writeString(this.repairman);
            dest.writeLong(this.createDate);
            dest.writeString(this.image1);
            dest.writeString(this.image2);
            dest.writeString(this.image3);
            dest.writeInt(this.status);
        }

        protected RepairsData(Parcel in) {
            this.id = in.readInt();
            this.sn = in.readString();
            this.content = in.readString();
            this.repairman = in.readString();
            this.createDate = in.readLong();
            this.image1 = in.readString();
            this.image2 = in.readString();
            this.image3 = in.readString();
            this.status = in.readInt();
        }

        public static final Creator<RepairsData> CREATOR = new Creator<RepairsData>() {
            @Override
            public RepairsData createFromParcel(Parcel source) {
                return new RepairsData(source);
            }

            @Override
            public RepairsData[] newArray(int size) {
                return new RepairsData[size];
            }
        };
    }
}
