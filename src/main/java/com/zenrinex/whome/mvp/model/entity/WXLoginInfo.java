package com.zenrinex.whome.mvp.model.entity;

/**
 * WeChat's access-token reply for an authorization code.
 */
public class WXLoginInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
