package com.zenrinex.whome.app.utils;

import com.github.mikephil.charting.b.e;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAxisFormatter implements e {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
        return timeFormat.format(new Date(new Float(value * 1000).longValue()));
    }
}
