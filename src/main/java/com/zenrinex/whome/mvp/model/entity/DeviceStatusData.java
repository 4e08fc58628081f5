/*
 * Holds a response whose JSON "data" array is read as a list of integers.
 */
package com.zenrinex.whome.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceStatusData extends BaseJson {
    @SerializedName(value = "data")
    public List<Integer> list;
}
