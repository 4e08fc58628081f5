/*
 * Models a message list response: MessageResult carries a total and a list of MessageData entries.
 * Each message holds an id, type, title, content, a long createDate, read and selection flags,
 * image strings and an optional ExtrasData. getTime and getTimeWithoutSecond pass createDate to
 * DateUtils2 to produce display text. MessageData is Parcelable, and its nullable extras block is
 * guarded by a presence byte.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrinex.whome.app.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class MessageListData extends BaseJson {

    public MessageResult data;

    public static class MessageResult {
        public int total;
        public List<MessageData> list;
    }

    public static class MessageData implements Parcelable {

        public int id;
        public String type;
        public String title;
        public String content;
        public long createDate;
        public boolean isRead;
        /**
         * isSelected is parceled along with the rest, so a selection set on the object survives a
         * Parcel round trip.
         */
        public boolean isSelected;
        public ArrayList<String> images;
        public ExtrasData extras;

        public MessageData() {
        }

        /**
         * Extra fields of a message; an after-sales message may carry the engineer's mobile.
         */
        public static class ExtrasData {
            /**
             * The field is private, but writeToParcel and the Parcel constructor access it
             * directly because both are nested in the same top-level class.
             */
            private String mobile;

            public String getMobile() {
                return mobile;
            }
        }

        public String getTime(){
            return DateUtils2.formatDateTime(createDate);
        }

        public String getTimeWithoutSecond(){
            return DateUtils2.formatMinute(createDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order differs from the declarations: images, isRead, id, title, type, content,
         * createDate, isSelected, extras. The constructor follows this order, not the field order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.images);
            dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeString(this.content);
            dest.writeLong(this.createDate);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            // A presence byte comes first. When extras exists, the byte is 1 and the mobile string
            // follows; when extras is null, only a 0 is written. This lets the reader tell a null
            // extras from one whose mobile is null.
            dest.writeByte(this.extras != null ? (byte) 1 : (byte) 0);
            if (this.extras != null) {
                dest.writeString(this.extras.mobile);
            }
        }

        protected MessageData(Parcel in) {
            // createStringArrayList reads back the list that writeStringList wrote, and it must
            // come first because it was written first.
            this.images = in.createStringArrayList();
            this.isRead = in.readByte() != 0;
            this.id = in.readInt();
            this.title = in.readString();
            this.type = in.readString();
            this.content = in.readString();
            this.createDate = in.readLong();
            this.isSelected = in.readByte() != 0;
            // ExtrasData is built only when the presence byte is nonzero. Otherwise extras stays
            // null and no mobile string is read.
            if (in.readByte() != 0) {
                this.extras = new ExtrasData();
                this.extras.mobile = in.readString();
            }
        }

        public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
            @Override
            public MessageData createFromParcel(Parcel source) {
                return new MessageData(source);
            }

            @Override
            public MessageData[] newArray(int size) {
                return new MessageData[size];
            }
        };
    }
}
