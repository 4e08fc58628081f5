/*
 * Declares the Retrofit service for sign-in, token refresh, SMS codes, the signed-in member's
 * profile, the message centre, repairs and the version check. Most methods return an Observable.
 * refreshToken returns a Call instead, so it can be run synchronously with execute() outside an Rx
 * chain. login and refreshToken POST to the same tokenPath with the same fixed Basic Authorization
 * header, and they differ only in the form fields they send.
 */
package com.zenrinex.whome.mvp.model.endpoints.api;

import static com.zenrinex.whome.mvp.model.endpoints.ApiUrls.*;

import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.model.entity.StringData;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UpgradeData;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * RESTful APIs
 */
public interface MainApi {
    /**
     * Auth
     */
    @FormUrlEncoded
    @Headers("Authorization:Basic <CLIENT_CREDENTIALS>")
    @POST(tokenPath)
    Observable<TokenInfo> login(@Field("username") String username, @Field("password") String password,
                                @Field("grant_type") String grantType, @Field("login_type") String loginType);

    /**
     * The url must be absolute, such as weixinAccessTokenUrl; the app id, secret, code and grant
     * type are appended as query parameters.
     */
    @GET
    Observable<WXLoginInfo> getWeixinAccessToken(@Url String url, @Query("appid") String appId,
                                                 @Query("secret") String secret, @Query("code") String code,
                                                 @Query("grant_type") String grantType);

    /**
     * The first argument fills grant_type and the second fills refresh_token;
     * ApiUrls.refreshTokenGrantType holds "refresh_token" for the first slot.
     */
    @FormUrlEncoded
    @Headers("Authorization:Basic <CLIENT_CREDENTIALS>")
    @POST(tokenPath)
    Call<TokenInfo> refreshToken(@Field("grant_type") String refresh_token, @Field("refresh_token") String refreshToken);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST(smsPath)
    Observable<BaseJson> sendSms(@Path("mobile") String mobile, @Field("op") String op);

    /**
     * 用户信息相关APIs
     */
    @GET(currentMemberInfoPath)
    Observable<UserInfo> getUserInfo();

    /**
     * PUTs to membersPath; sex is an int and is sent as its decimal text, for example sex=1.
     */
    @FormUrlEncoded
    @PUT(membersPath)
    Observable<BaseJson> updateMember(@Field("name") String name, @Field("sex") int sex, @Field("birth") String birth);

    /**
     * The quotes embedded in the part name close the name inside Content-Disposition, so the
     * header reads name="file"; filename="image.jpg" and the body is treated as an uploaded file.
     */
    @Multipart
    @POST(currentAvatarPath)
    Observable<BaseJson> uploadAvatar(@Part("file\"; filename=\"image.jpg") RequestBody requestBody);

    @FormUrlEncoded
    @PUT(currentBindPath)
    Observable<BaseJson> bindAccount(@Field("type") String accountType, @Field("openId") String openId);

    /**
     * Returns StringData, the wrapper type that getUnreadCount and HomeApi.getDeviceStatus also
     * use.
     */
    @GET(currentQrCodePath)
    Observable<StringData> getQrCode();

    @FormUrlEncoded
    @POST(feedbackPath)
    Observable<BaseJson> submitFeedback(@Field("content") String feedContent);

    /**
     * 消息中心相关api
     */
    @GET(messageCategoriesPath)
    Observable<MsgClassifyListData> getMessageCategories();

    /**
     * PUT and DELETE on the same URL turn the category with this id on and off.
     */
    @PUT(messageCategoryEnabledPath)
    Observable<BaseJson> enableMessageCategory(@Path("id") int id);

    @DELETE(messageCategoryEnabledPath)
    Observable<BaseJson> disableMessageCategory(@Path("id") int id);

    /**
     * All three values go in the query string, for example
     * ?page=1&pageSize=20&messageCategoryId=3.
     */
    @GET(messageListPath)
    Observable<MessageListData> getMessages(@Query("page") int page, @Query("pageSize") int pageSize,
                                            @Query("messageCategoryId") int messageCategoryId);

    /**
     * The category id is a String here but an int in clearMessages; a null value drops the query
     * parameter.
     */
    @GET(unreadMessagesPath)
    Observable<StringData> getUnreadCount(@Query("messageCategoryId") String messageCategoryId);

    @DELETE(clearMessagesPath)
    Observable<BaseJson> clearMessages(@Query("messageCategoryId") int messageCategoryId);

    /**
     * Several ids travel as a single ids query value, already joined into one string by the
     * caller.
     */
    @DELETE(messagesPath)
    Observable<BaseJson> deleteMessages(@Query("ids") String ids);

    /**
     * 报修列表
     */
    @GET(repairsPath)
    Observable<RepairsListData> getRepairs(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 提交报修
     */
    @Multipart
    @POST(repairsPath)
    Observable<BaseJson> submitRepairs(@PartMap Map<String, RequestBody> bodyMap);

    /**
     * 获取应用版本信息
     */
    @GET
    Observable<UpgradeData> getUpgrade(@Url String url);

}
