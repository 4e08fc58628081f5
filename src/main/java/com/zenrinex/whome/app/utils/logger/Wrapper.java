/*
 * Holds one value of any type with a text label and a description, each set and read through plain
 * accessors; nothing is checked or defaulted, so an unset field reads as null.
 */
package com.zenrinex.whome.app.utils.logger;

import java.io.Serializable;

public class Wrapper<T> implements Serializable {
    private T value;
    private String label;
    private String description;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
