/*
 * Models the camera cloud's device info reply: OblatixBaseJson supplies code and msg, and data
 * holds one device. OblatixDeviceInfo is Parcelable so one device can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must handle the six fields in the same order,
 * because a Parcel is read back by position. getAlarmSoundModeString turns the numeric sound mode
 * into a localized label.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenrinex.whome.R;

/**
 * Camera cloud device info reply; data describes one camera or alarm gateway.
 */
public class OblatixDeviceInfoData extends OblatixBaseJson {
    /**
     * Stays null if the reply has no data object, so check isSuccess() and null before reading it.
     */
    private OblatixDeviceInfo data;

    public OblatixDeviceInfo getData() {
        return data;
    }

    /**
     * defence and offlineNotify are 0 (off) or 1 (on); alarmSoundMode is 0 short, 1 long, 2 silent.
     */
    public static class OblatixDeviceInfo implements Parcelable {
        private String deviceSerial;
        private String deviceName;
        private String model;
        private int defence;
        private int alarmSoundMode;
        private int offlineNotify;

        public OblatixDeviceInfo() {
        }

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public String getDeviceName() {
            return deviceName;
        }

        /**
         * Changes only this in-memory object, as does setAlarmSoundMode.
         */
        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getModel() {
            return model;
        }

        public int getDefence() {
            return defence;
        }

        public int getAlarmSoundMode() {
            return alarmSoundMode;
        }

        public void setAlarmSoundMode(int alarmSoundMode) {
            this.alarmSoundMode = alarmSoundMode;
        }

        public int getOfflineNotify() {
            return offlineNotify;
        }

        /**
         * Same mapping as the sound picker: 0 short, 1 long, anything else none.
         */
        public String getAlarmSoundModeString(Context context) {
            // Example: alarmSoundMode 2 (silent) falls to default and gives the none label, and so
            // does an unexpected value such as -1.
            switch (alarmSoundMode) {
                case 0:
                    return context.getString(R.string.alarm_sound_short);
                case 1:
                    return context.getString(R.string.alarm_sound_long);
                default:
                    return context.getString(R.string.alarm_sound_none);
            }
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written to the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is serial, name, model, defence, alarmSoundMode, offlineNotify, and
            // the Parcel constructor reads in exactly this order; adding or moving a field means
            // changing both places.
            dest.writeString(this.deviceSerial);
            dest.writeString(this.deviceName);
            dest.writeString(this.model);
            dest.writeInt(this.defence);
            dest.writeInt(this.alarmSoundMode);
            dest.writeInt(this.offlineNotify);
        }

        /**
         * Reads the fields back in writeToParcel's order; any mismatch would shift values, for
         * example putting the model string into deviceName.
         */
        protected OblatixDeviceInfo(Parcel in) {
            this.deviceSerial = in.readString();
            this.deviceName = in.readString();
            this.model = in.readString();
            this.defence = in.readInt();
            this.alarmSoundMode = in.readInt();
            this.offlineNotify = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild the object, for example in
         * getParcelableExtra.
         */
        public static final Creator<OblatixDeviceInfo> CREATOR = new Creator<OblatixDeviceInfo>() {
            @Override
            public OblatixDeviceInfo createFromParcel(Parcel source) {
                return new OblatixDeviceInfo(source);
            }

            @Override
            public OblatixDeviceInfo[] newArray(int size) {
                return new OblatixDeviceInfo[size];
            }
        };
    }
}
