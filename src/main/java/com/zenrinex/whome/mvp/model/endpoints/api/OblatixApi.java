/*
 * Declares the Retrofit service for the remote camera and detector platform. Most of its methods
 * POST a url-encoded form to an absolute @Url, which the caller chooses from the oblatix*
 * constants in ApiUrls. Each of those forms carries an accessToken obtained from getOblatixToken,
 * and the replies decode to OblatixBaseJson or a richer Oblatix* type. addDevice and deleteDevice
 * instead use devicesPath on the app's own server, relative to the base URL, and return BaseJson.
 * The deviceSerial field is filled from a parameter named iotId.
 */
package com.zenrinex.whome.mvp.model.endpoints.api;

import static com.zenrinex.whome.mvp.model.endpoints.ApiUrls.*;

import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcBindListData;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.model.entity.OblatixSecuritySensitivityData;
import com.zenrinex.whome.mvp.model.entity.OblatixTokenInfo;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OblatixApi  {
    /**
     * 萤石相关APIs
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixTokenInfo> getOblatixToken(@Url String url, @Field("appKey") String appKey, @Field("appSecret") String appSecret);

    // 设置防区撤防
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> setDefence(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                         @Field("isDefence") int isDefence);

    // 设置通道指令
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> setChannelCommand(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                          @Field("channelNo") int channelNo, @Field("command") int command);

    // 设置设备配置
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> setChannelParam(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                           @Field("channelNo") int channelNo, @Field("type") int type, @Field("value") int value);

    /**
     * Same form as the other Oblatix calls: the new name goes in the deviceName field and the device
     * is picked by deviceSerial. A null newName leaves deviceName out of the body.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> renameDevice(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                           @Field("deviceName") String newName);

    // 设置设备配置
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> setDetectorSafeMode(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                              @Field("detectorSerial") String detectorSerial, @Field("safeMode") int safeMode,
                                              @Field("enable") int enable);

    // 设置设备配置
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> operateDetectorIpc(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                             @Field("detectorSerial") String detectorSerial, @Field("ipcSerial") String ipcSerial,
                                             @Field("operation") int operation);

    // 获取设备信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixDeviceInfoData> getDeviceInfo(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId);

    // 设置启用状态
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> setDeviceEnable(@Url String url, @Field("accessToken") String token,
                                              @Field("deviceSerial") String iotId,
                                              @Field("enable") int enable);

    // 萤石验证码
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> validateDeviceCode(@Url String url, @Field("accessToken") String token,
                                                 @Field("deviceSerial") String iotId,
                                                 @Field("validateCode") String validateCode);

    // 获取当前告警目标
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixSecuritySensitivityData> getSecuritySensitivity(@Url String url, @Field("accessToken") String token,
                                                                    @Field("deviceSerial") String iotId);

    // 设置告警目标
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> setAlarmType(@Url String url, @Field("accessToken") String token, @Field("deviceSerial") String iotId,
                                           @Field("type") int type);

    // 获取当前绑定摄像头
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixIpcBindListData> getIpcBindList(@Url String url, @Field("accessToken") String token,
                                                    @Field("deviceSerial") String iotId,
                                                    @Field("detectorSerial") String detectorSerial);

    // 删除设备
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> removeDevice(@Url String url, @Field("accessToken") String token,
                                           @Field("deviceSerial") String iotId);

    // 添加设备
    @POST(devicesPath)
    @FormUrlEncoded
    Observable<BaseJson> addDevice(@Field("deviceName") String deviceName, @Field("validateCode") String validateCode,
                                   @Field("productKey") String productKey, @Field("room") String room);

    // 获取防区列表
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixDetectorData> getDetectorList(@Url String url, @Field("accessToken") String token,
                                                  @Field("deviceSerial") String iotId);

    // 取消告警
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixBaseJson> cancelAlarm(@Url String url, @Field("accessToken") String token,
                                          @Field("deviceSerial") String iotId);

    // 获取可绑定摄像头
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST
    @FormUrlEncoded
    Observable<OblatixIpcCanBindListData> getCanBindIpcList(@Url String url, @Field("accessToken") String token,
                                           @Field("deviceSerial") String iotId);

    // 删除设备
    @DELETE(devicesPath)
    Observable<BaseJson> deleteDevice(@Query("iotId") String iotId);

}
