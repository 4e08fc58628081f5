package com.zenrinex.whome.mvp.model.entity;

import java.util.List;

/**
 * Detection configuration of a camera: one entry per channel and algorithm type, value as text.
 */
public class OblatixSecuritySensitivityData extends OblatixBaseJson {
    private List<OblatixSecuritySensitivity> data;

    public List<OblatixSecuritySensitivity> getData() {
        return data;
    }

    public static class OblatixSecuritySensitivity {
        private int channel;
        private String type;
        private String value;

        public int getChannel() {
            return channel;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
