package com.zenrinex.whome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.WeChatUtils;

import org.simple.eventbus.EventBus;

/**
 * WeChat hands its answers to this activity. An accepted sign-in posts WXLOGIN with the auth code,
 * which the screen that asked for it (sign-in or profile) turns into an open id.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WeChatUtils.getApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatUtils.getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppEvents.EventPayload payload = new AppEvents.EventPayload();
            payload.event = AppEvents.Event.WXLOGIN;
            payload.data = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(payload);
        }
        finish();
    }
}
