package com.zenrinex.whome.app.utils;

import android.content.Context;

import com.tencent.mm.opensdk.e.c;
import com.tencent.mm.opensdk.g.d;

public class WeChatUtils {

    /**
     * Shared across the process. init replaces any existing instance; getApi creates one only when
     * none exists.
     */
    private static com.tencent.mm.opensdk.g.a_2 wxApi;

    public static void init(Context context){
        wxApi = d.a(context, "YOUR_WECHAT_APP_ID", false);
        wxApi.a("YOUR_WECHAT_APP_ID");
    }

    public static com.tencent.mm.opensdk.g.a_2 getApi(Context context){
        if (wxApi == null){
            init(context);
        }

        return wxApi;
    }

    public static void login(Context context){
        // When b() returns false, the request is not sent and a toast is shown instead.
        if (!getApi(context).b()){
            ToastUtils.showToast(context, "尚未安装微信或微信版本过低");
            return;
        }

        c.a_2 req = new c.a_2();
        req.c = "snsapi_userinfo";
        req.d = "whome_wx_login";
        getApi(context).a(req);
    }
}
