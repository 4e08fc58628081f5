/*
 * Gathers the server paths and absolute URLs the app calls as compile-time String constants, which
 * the API interfaces import statically and place in Retrofit annotations. Paths beginning with
 * "/w-home" are resolved against the Retrofit base URL, while full URLs are passed at call time
 * through @Url parameters. Names in braces are filled by @Path arguments whose names must match
 * exactly, case included, so {IotId}, {Id} and {id} are distinct. Later groups are built by
 * concatenation, which keeps them constant expressions that annotations accept.
 */
package com.zenrinex.whome.mvp.model.endpoints;

public interface ApiUrls {
    /**
     * Api 地址
     */
    String scenesPath = "/w-home/api/v2/scenes";
    String scenePath = "/w-home/api/v2/scenes/{id}";
    String devicesPath = "/w-home/api/v2/devices";
    String roomsPath = "/w-home/api/v2/rooms";
    String chartPath = "/w-home/api/v2/charts/{type}";
    String messagesPath = "/w-home/api/v2/messages";
    String messageCategoriesPath = "/w-home/api/v2/message_categories";
    String clearMessagesPath = "/w-home/api/v2/messages/clear";
    String messageCategoryEnabledPath = "/w-home/api/v2/message_categories/{id}/enabled";
    String messageListPath = "/w-home/api/v2/messages";
    String unreadMessagesPath = "/w-home/api/v2/messages/unread";
    String repairsPath = "/w-home/api/v2/repairs";
    String deviceServicePath = "/w-home/api/v2/devices/{IotId}/service/{ServiceName}";
    String devicePropsPath = "/w-home/api/v2/devices/{IotId}/props";
    String deviceStatusPath = "/w-home/api/v2/devices/{IotId}/status";
    String deviceListPath = "/w-home/api/v2/device_list";
    String deviceChildrenPath = "/w-home/api/v2/devices/{Id}/children";
    String deviceInfoPath = "/w-home/api/v2/device_infos/{Id}";

    String helpUrl = "https://app.vendor.example/w-home/static/help.html";
    String agreementUrl = "https://app.vendor.example/w-home/static/agreement.html";
    String privacyAgreementUrl = "https://app.vendor.example/w-home/static/privacyAgreement.html";
    String androidVersionUrl = "https://app.vendor.example/version/android/w-home";

    /**
     * 微信登录API
     */
    static final String weixinApiBase = "https://api.weixin.qq.com";
    static final String weixinAccessTokenUrl = weixinApiBase + "/sns/oauth2/access_token";

    /**
     * 萤石API
     */
    final static String oblatixApiBase = "https://open.ys7.com/api/lapp";
    final static String oblatixTokenUrl = oblatixApiBase + "/token/get";

    final static int successCode = 200;
    final static String oblatixDeviceInfoUrl = oblatixApiBase + "/device/info";
    final static String oblatixDefenceSetUrl = oblatixApiBase + "/device/defence/set";
    final static String oblatixAlgorithmGetUrl = oblatixApiBase + "/device/algorithm/config/get";
    final static String oblatixAlgorithmSetUrl = oblatixApiBase + "/device/algorithm/config/set";
    final static String oblatixDeviceDeleteUrl = oblatixApiBase + "/device/delete";
    final static String oblatixNotifySwitchUrl = oblatixApiBase + "/device/notify/switch";
    final static String oblatixNameUpdateUrl = oblatixApiBase + "/device/name/update";
    final static String oblatixAlarmSoundUrl = oblatixApiBase + "/device/alarm/sound/set";
    final static String oblatixPtzMirrorUrl = oblatixApiBase + "/device/ptz/mirror";
    final static String oblatixDeviceAddUrl = oblatixApiBase + "/device/add";
    final static String oblatixDetectorListUrl = oblatixApiBase + "/detector/list";
    final static String oblatixCancelAlarmUrl = oblatixApiBase + "/detector/cancelAlarm";
    final static String oblatixIpcBindUrl = oblatixApiBase + "/detector/ipc/list/bind";
    final static String oblatixIpcBindableUrl = oblatixApiBase + "/detector/ipc/list/bindable";
    final static String oblatixDetectorStatusUrl = oblatixApiBase + "/detector/status/set";
    final static String oblatixIpcRelationUrl = oblatixApiBase + "/detector/ipc/relation/set";
    final static String oblatixCameraListUrl = oblatixApiBase + "/camera/list";

    /**
     * AIUI API
     */
    final static String aiuiEntityUrl = "http://aiui.vendor.example/entity";

    /**
     * 错误码
     */
    final static int unauthorizedCode = 401;
    final static int continueCode = 100;

    // ---------------------------------------------
    // Common constants
    final String multipartFormType = "multipart/form-data";
    /**
     * Formatted with an index and a file name, for example String.format(fileFieldFormat, 0,
     * "a.jpg") gives file0"; filename="a.jpg, the same quoted shape that uploadAvatar writes
     * literally in its part name.
     */
    final String fileFieldFormat = "file%d\"; filename=\"%s";
    final String passwordGrantType = "password";
    final String refreshTokenGrantType = "refresh_token";


    final String appBaseUrl = "https://app.vendor.example";
    final String apiV2Prefix = "/api/v2";
    /**
     * Evaluates to "/w-home/api/v2", the prefix that the literal paths above spell out in full.
     */
    final String apiBasePath = "/w-home" + apiV2Prefix;

    /**
     * 验证码API
     */
    final String smsPath = apiBasePath + "/sms/{mobile}";

    /**
     * 认证相关API
     */
    // Auth Server Path constants
    final String tokenPath = "/w-home/oauth2/token";

    /**
     * 用户信息相关API
     */
    final String membersPath = apiBasePath + "/members";
    /**
     * Example: membersPath + "/current/info" gives "/w-home/api/v2/members/current/info".
     */
    final String currentMemberInfoPath = membersPath + "/current/info";
    final String currentAvatarPath = membersPath + "/current/avatar";
    final String currentBindPath = membersPath + "/current/bind";
    final String currentQrCodePath = membersPath + "/current/qrCode";
    final String feedbackPath = membersPath + "/current/feedback";

    /**
     * 家庭相关API
     */
    final String homesPath = apiBasePath + "/homes";
    final String homePath = homesPath + "/{id}";
    /**
     * Expands to exactly the same string as homePath; familiesPath and familiesListPath are
     * likewise equal.
     */
    final String homeDetailPath = homesPath + "/{id}";
    final String familiesPath = homesPath + "/{homeId}/families";
    final String familiesListPath = homesPath + "/{homeId}/families";
    final String familyPath = homesPath + "/{homeId}/families/{id}";
    /**
     * Example: "/w-home/api/v2/homes/{id}/default", with {id} filled by setDefaultHome's argument.
     */
    final String defaultHomePath = homePath + "/default";
    /**
     * Same string as membersPath; HomeApi uses this name and MainApi the other.
     */
    final String membersListPath = apiBasePath + "/members";

}
