/*
 * Models chart data split into indoor and outdoor series, each a list of ChartItem points with a
 * float clock and a float value. Only ChartItem is Parcelable; it writes clock then value and
 * reads them back in that order. The EncChartData wrapper is not parceled.
 */
package com.zenrinex.whome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnvChartListData extends BaseJson {

    public EncChartData data;

    public static class EncChartData {
        public List<ChartItem> indoor;
        public List<ChartItem> outdoor;
    }

    public static class ChartItem implements Parcelable {

        public float clock;
        public float value;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.clock);
            dest.writeFloat(this.value);
        }

        public ChartItem() {
        }

        /**
         * Reads clock before value to match writeToParcel; with the order swapped, the two floats
         * would be exchanged on every round trip.
         */
        protected ChartItem(Parcel in) {
            this.clock = in.readFloat();
            this.value = in.readFloat();
        }

        public static final Creator<ChartItem> CREATOR = new Creator<ChartItem>() {
            @Override
            public ChartItem createFromParcel(Parcel source) {
                return new ChartItem(source);
            }

            @Override
            public ChartItem[] newArray(int size) {
                return new ChartItem[size];
            }
        };
    }
}
