package com.zenrinex.whome.mvp.model.entity;

/**
 * Reply whose data is one string (a QR text, a count, a device state).
 */
public class StringData extends BaseJson {
    public String data;
}
