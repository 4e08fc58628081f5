package com.zenrinex.whome.mvp.model.entity;

import com.zenrinex.whome.mvp.model.endpoints.ApiUrls;

/**
 * Envelope of the camera cloud's open API: a string code ("200" on success) and msg. Subclasses add
 * their own "data".
 */
public class OblatixBaseJson {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return String.valueOf(ApiUrls.successCode).equals(code);
    }
}
