/*
 * OAuth2 sign-in reply on the shared envelope; the snake_case fields match the reply's JSON keys,
 * so renaming one breaks parsing.
 */
package com.zenrinex.whome.mvp.model.entity;

/**
 * OAuth2 token reply.
 */
public class TokenInfo extends BaseJson {
    private String access_token;
    private String refresh_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
