package com.zenrinex.whome.mvp.model.entity;

import com.zenrinex.whome.mvp.model.endpoints.ApiUrls;

import java.io.Serializable;

/**
 * Envelope of the server's replies: {"code":200,"message":"...","data":...}; subclasses add data.
 */
public class BaseJson implements Serializable {
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == ApiUrls.successCode;
    }
}
