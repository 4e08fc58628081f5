/*
 * Declares the Retrofit service for homes, family members, scenes, rooms, devices, charts and
 * monitors. Each method returns an RxJava Observable that sends its request once subscribed. @Path
 * arguments fill the braces of the ApiUrls templates, @Query arguments are appended to the URL,
 * and @Field arguments form a url-encoded body, which Retrofit only accepts on methods marked
 * @FormUrlEncoded. getMonitorList and queryAiuiEntity take a full @Url instead and so reach hosts
 * other than the base URL. Several return types here are the same ones HomeCacheProviders wraps.
 */
package com.zenrinex.whome.mvp.model.endpoints.api;

import static com.zenrinex.whome.mvp.model.endpoints.ApiUrls.*;

import com.zenrinex.whome.mvp.model.entity.AiuiEntityData;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;
import com.zenrinex.whome.mvp.model.entity.FamilyScanData;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.model.entity.HomePageData;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * RESTful APIs
 */
public interface HomeApi {
    /**
     * 获取家庭列表
     */
    @GET(homesPath)
    Observable<HomeListData> getHomeList();

    /**
     * 删除家庭
     *
     * @param id 家庭ID
     */
    @DELETE(homePath)
    Observable<BaseJson> deleteHome(@Path("id") int id);

    /**
     * PUTs to the same URL that deleteHome DELETEs, so the HTTP verb selects the action;
     * renameHome(3, "Den") sends name=Den to /w-home/api/v2/homes/3.
     */
    @FormUrlEncoded
    @PUT(homePath)
    Observable<BaseJson> renameHome(@Path("id") int id, @Field("name") String name);

    /**
     * 创建家庭
     */
    @FormUrlEncoded
    @POST(homesPath)
    Observable<BaseJson> createHome(@Field("name") String name);

    /**
     * 获取家庭成员信息
     */
    @GET(familiesListPath)
    Observable<HomeInfoData> getFamilies(@Path("homeId") int homeId);

    /**
     * 删除家庭成员
     */
    @DELETE(familyPath)
    Observable<BaseJson> deleteFamily(@Path("homeId") int homeId, @Path("id") int id);

    /**
     * 添加家庭成员
     */
    @FormUrlEncoded
    @POST(familiesListPath)
    Observable<BaseJson> addFamily(@Path("homeId") int homeId, @Field("name") String memberName,
                                   @Field("identification") String deviceIdentification);

    /**
     * 场景列表API
     */
    @GET(scenesPath)
    Observable<SceneData> getScenes(@Query("homeId") String homeId);

    /**
     * 执行场景API
     */
    @PUT(scenePath)
    Observable<BaseJson> executeScene(@Path("id") String sceneId);

    /**
     * 房间菜单API
     */
    @GET(roomsPath)
    Observable<RoomMenuData> getRooms(@Query("homeId") String homeId);

    /**
     * 房间设备列表API
     */
    @GET(devicesPath)
    Observable<RoomStatusData> getRoomDevices(@Query("roomId") String roomId);


    /**
     * 设置默认家庭
     */
    @PUT(defaultHomePath)
    Observable<BaseJson> setDefaultHome(@Path("id") int id);

    /**
     * 摄像头
     */
    @POST
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    Observable<MonitorListData> getMonitorList(@Url String url, @Field("accessToken") String accessToken,
                                               @Field("pageStart") int pageStart, @Field("pageSize") int pageSize);

    /**
     * The url argument replaces the base URL entirely, so it must be absolute, such as
     * aiuiEntityUrl; identifier, home and action become query parameters, with action sent under
     * the name "type".
     */
    @GET
    Observable<AiuiEntityData> queryAiuiEntity(@Url String url, @Query("identifier") String identifier, @Query("home") int home,
                                               @Query("type") String action);

    /**
     * 获取环境监测指标图表数据
     */
    @GET(chartPath)
    Observable<EnvChartListData> getEnvChart(@Path("type") String action);

    /**
     * 删除设备
     */
    @DELETE(devicesPath)
    Observable<BaseJson> deleteDeviceByIotId(@Query("iotId") String iotId);

    /**
     * 添加设备
     *
     * @param productKey  设备类型
     * @param deviceName  序列号
     */
    @FormUrlEncoded
    @POST(devicesPath)
    Observable<BaseJson> addDevice(@Field("productKey") String productKey, @Field("deviceName") String deviceName);

    /**
     * 更新设备别名
     */
    @FormUrlEncoded
    @POST(deviceInfoPath)
    Observable<BaseJson> renameDeviceInfo(@Path("Id") int deviceId, @Field("name") String name);

    /**
     * 设置设备属性
     */
    @FormUrlEncoded
    @PUT(devicePropsPath)
    Observable<BaseJson> setDeviceProps(@Path("IotId") String iotId, @Field("props") String props);

    /**
     * 获取设备属性
     */
    @GET(devicePropsPath)
    Observable<HomePageData> getDeviceProps(@Path("IotId") String iotId);

    /**
     * 获取设备状态
     */
    @GET(deviceStatusPath)
    Observable<StringData> getDeviceStatus(@Path("IotId") String iotId);

    /**
     * Both path segments come from arguments, so this one method reaches any service name on any
     * device; args and type travel in the form body, and a null value leaves that field out.
     */
    @FormUrlEncoded
    @POST(deviceServicePath)
    Observable<BaseJson> invokeDeviceService(@Path("IotId") String iotId, @Path("ServiceName") String serviceName,
                                             @Field("args") String args, @Field("type") String type);

    /**
     * The device is chosen by its numeric id, not by the string IotId the device-service calls
     * use.
     */
    @GET(deviceChildrenPath)
    Observable<SecurityDeviceData> getChildDevices(@Path("Id") int deviceId);

    @POST(deviceServicePath)
    Observable<PanelButtonStatusData> invokePanelButton(@Path("IotId") String iotId, @Path("ServiceName") String serviceName);

    /**
     * The same empty-body POST as invokePanelButton, with the reply read as MusicStatusData
     * instead.
     */
    @POST(deviceServicePath)
    Observable<MusicStatusData> queryServiceStatus(@Path("IotId") String iotId, @Path("ServiceName") String serviceName);

    /**
     * Sends the same form as invokeDeviceService but parses the reply as MusicStatusData, so the
     * caller receives the resulting status and not just a BaseJson.
     */
    @FormUrlEncoded
    @POST(deviceServicePath)
    Observable<MusicStatusData> invokeMusicService(@Path("IotId") String iotId,
                                                   @Path("ServiceName") String serviceName, @Field("args") String args,
                                                   @Field("type") String type);

    /**
     * GETs the members list filtered by a query, for example
     * /w-home/api/v2/members?identification=X, and decodes the reply as FamilyScanData.
     */
    @GET(membersListPath)
    Observable<FamilyScanData> scanFamilyMember(@Query("identification") String identification);

    /**
     * Changes the signed-in member's name alone, on the URL that updateMember PUTs to.
     */
    @FormUrlEncoded
    @PUT(membersListPath)
    Observable<BaseJson> updateProfile(@Field("name") String name);

    /**
     * 获取设备列表
     */
    @GET(deviceListPath)
    Observable<DeviceManageData> getDeviceList(@Query("homeId") int id);
}
