/*
 * Maps one row of the ORMLite table "account", holding login state, user name, password, tokens,
 * the wx and qq open ids and a cached user profile. The id column comes from BaseBean. The profile
 * is kept in one text column as Gson JSON. setUserInfo serializes a UserInfo, and the profile
 * getters parse it back through info() on every call instead of holding a parsed copy.
 */
package com.zenrinex.whome.db.bean;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

/**
 * Row in the account table: login state, tokens, third-party ids and the last user info (stored as
 * JSON, read back by the profile getters).
 */
@DatabaseTable(tableName = "account")
public class AccountBean extends BaseBean {
    @DatabaseField(columnName = "login")
    private boolean login;
    @DatabaseField(columnName = "userName")
    private String userName;
    @DatabaseField(columnName = "passWord")
    private String passWord;
    @DatabaseField(columnName = "token")
    private String token;
    @DatabaseField(columnName = "refreshToken")
    private String refreshToken;
    @DatabaseField(columnName = "tokenType")
    private String tokenType;
    @DatabaseField(columnName = "wxOpenId")
    private String wxOpenId;
    @DatabaseField(columnName = "qqOpenId")
    private String qqOpenId;
    /**
     * JSON text of the last UserInfo, or null. Within this class, only setUserInfo assigns it and
     * only info() reads it.
     */
    @DatabaseField(columnName = "userInfo")
    private String userInfo;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Null clears the column; otherwise the whole UserInfo, wrapper included, is serialized,
        // which is the shape info() parses back.
        this.userInfo = userInfo == null ? null : new Gson().toJson(userInfo);
    }

    private UserInfo.Info info() {
        // Parsed anew on each getter call, so every profile read costs one JSON parse; malformed
        // JSON makes Gson throw JsonSyntaxException.
        UserInfo stored = userInfo == null ? null : new Gson().fromJson(userInfo, UserInfo.class);
        // Falls back to a fresh Info when nothing is stored or the JSON has no data, so the
        // getters return whatever an empty Info holds instead of throwing.
        return stored == null || stored.data == null ? new UserInfo.Info() : stored.data;
    }

    public String getName() {
        return info().name;
    }

    public String getAvatar() {
        return info().avatar;
    }

    public int getGender() {
        return info().gender;
    }

    public String getBirthday() {
        return info().birthday;
    }

    public String getHouseId() {
        // A profile without a house yields null for both the house id and the house name rather
        // than a NullPointerException.
        UserInfo.House house = info().house;
        return house == null ? null : house.houseId;
    }

    public String getHouseName() {
        UserInfo.House house = info().house;
        return house == null ? null : house.name;
    }

    public String getEcIotId() {
        return info().ecIotId;
    }

    public String getEnvIotId() {
        return info().envIotId;
    }

    public String getOblatixToken() {
        return info().oblatixToken;
    }

    public boolean isWxBind() {
        return info().isWxBind();
    }

    public boolean isQqBind() {
        return info().isQqBind();
    }
}
