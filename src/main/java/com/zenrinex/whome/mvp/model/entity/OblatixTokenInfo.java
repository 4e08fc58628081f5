package com.zenrinex.whome.mvp.model.entity;

/**
 * Camera cloud access token reply: data carries the token and its expiry time (ms since epoch).
 */
public class OblatixTokenInfo extends OblatixBaseJson {
    public TokenData data;

    public TokenData getData() {
        return data;
    }

    public static class TokenData {
        public String accessToken;
        public long expireTime;
    }
}
