/*
 * Models a list of OblatixDetector entries. Each describes a detector by serial, type, state int,
 * type name and location, plus the int fields zfStatus, uvStatus, iwcStatus and olStatus and three
 * enable ints: atHomeEnable, outerEnable and sleepEnable. OblatixDetector is Parcelable:
 * writeToParcel writes those first five values, then the seven ints, and the Parcel constructor
 * reads them back in that same order.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Extends OblatixBaseJson rather than BaseJson. The detector array is in data.
 */
public class OblatixDetectorData extends OblatixBaseJson {
    public List<OblatixDetector> data;

    public static class OblatixDetector implements Parcelable {

        public String detectorSerial;
        public String detectorType;
        public int detectorState;
        public String detectorTypeName;
        public String location;
        /**
         * These four status ints and the three enable ints after them are plain int values;
         * nothing in this class assigns them a meaning or checks a range.
         */
        public int zfStatus;
        public int uvStatus;
        public int iwcStatus;
        public int olStatus;
        public int atHomeEnable;
        public int outerEnable;
        public int sleepEnable;


        public OblatixDetector() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes string, string, int, string, string, then seven ints; the constructor below must
         * follow the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.detectorSerial);
            dest.writeString(this.detectorType);
            dest.writeInt(this.detectorState);
            dest.writeString(this.detectorTypeName);
            dest.writeString(this.location);
            dest.writeInt(this.zfStatus);
            dest.writeInt(this.uvStatus);
            dest.writeInt(this.iwcStatus);
            dest.writeInt(this.olStatus);
            dest.writeInt(this.atHomeEnable);
            dest.writeInt(this.outerEnable);
            dest.writeInt(this.sleepEnable);
        }

        /**
         * Reads in exactly the write order. For example, reading detectorTypeName before
         * detectorState would pull string data into an int.
         */
        protected OblatixDetector(Parcel in) {
            this.detectorSerial = in.readString();
            this.detectorType = in.readString();
            this.detectorState = in.readInt();
            this.detectorTypeName = in.readString();
            this.location = in.readString();
            this.zfStatus = in.readInt();
            this.uvStatus = in.readInt();
            this.iwcStatus = in.readInt();
            this.olStatus = in.readInt();
            this.atHomeEnable = in.readInt();
            this.outerEnable = in.readInt();
            this.sleepEnable = in.readInt();
        }

        public static final Creator<OblatixDetector> CREATOR = new Creator<OblatixDetector>() {
            @Override
            public OblatixDetector createFromParcel(Parcel source) {
                return new OblatixDetector(source);
            }

            @Override
            public OblatixDetector[] newArray(int size) {
                return new OblatixDetector[size];
            }
        };
    }
}
