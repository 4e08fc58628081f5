/*
 * Labels chart axis values as HH:mm in the default zone, reading each value as seconds since the
 * epoch and scaling it to millis.
 */
package com.zenrinex.whome.app.utils;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAxisFormatter implements IAxisValueFormatter {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        return timeFormat.format(new Date(new Float(value * 1000).longValue()));
    }
}
