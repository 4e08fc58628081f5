// Stand-in for TimeSelector (org.feezu.liuli:timeselector): a date picker dialog that hands the chosen time to a handler.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class TimeSelector {

    public interface ResultHandler {
        void handle(TimeSelector selector, long timeMillis);
    }

    public enum MODE {
        /** year, month and day */
        YMD
    }

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mCurrent = Calendar.getInstance();
    private MODE mMode = MODE.YMD;

    public TimeSelector(Context context, ResultHandler handler) {
        mContext = context;
        mHandler = handler;
    }

    /** The time the picker opens at. */
    public void setCurrentTime(long timeMillis) {
        mCurrent.setTimeInMillis(timeMillis);
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    /** Opens the picker; OK passes the chosen day (at the current time's time of day) to the handler. */
    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mCurrent.set(year, month, dayOfMonth);
                if (mHandler != null) {
                    mHandler.handle(TimeSelector.this, mCurrent.getTimeInMillis());
                }
            }
        }, mCurrent.get(Calendar.YEAR), mCurrent.get(Calendar.MONTH), mCurrent.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
