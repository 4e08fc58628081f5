package com.zenrinex.whome.handler.entity;

import java.util.HashMap;

public enum ServiceType {
    OTHER,
    ZENRINEX;

    static HashMap<String, ServiceType> typeMap = new HashMap<>();

    static {
        typeMap.put("zenrinex", ZENRINEX);
    }

    /**
     * Exact "zenrinex", a "ZENRINEX" prefix or a "smartHome" suffix gives ZENRINEX; null and everything
     * else give OTHER, never null.
     */
    public static ServiceType fromString(String service) {
        ServiceType type = typeMap.get(service);
        if (type == null) {
            if (service != null && (service.startsWith("ZENRINEX") || service.endsWith("smartHome"))) {
                type = ZENRINEX;
            } else {
                type = OTHER;
            }
        }
        return type;
    }
}
