/*
 * Keeps one lazily created WeChat API client in a static field and uses it to send an
 * authorization login request with userinfo scope.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtils {

    private static com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    public static void init(Context context){
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static com.tencent.mm.opensdk.openapi.IWXAPI getApi(Context context){
        if (wxApi == null){
            init(context);
        }

        return wxApi;
    }

    public static void login(Context context){
        // If WeChat is not installed, a toast is shown and no request is sent.
        if (!getApi(context).isWXAppInstalled()){
            ToastUtils.showToast(context, "尚未安装微信或微信版本过低");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back with the authorization response, so the response can be
        // matched to this request.
        req.state = "whome_wx_login";
        getApi(context).sendReq(req);
    }
}
