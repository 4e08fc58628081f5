/*
 * Pairs a view notified through onInfoUpdated with a model whose three calls emit WXLoginInfo for
 * a code, and BaseJson replies for bindWx and bindAccount.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;

import io.reactivex.Observable;

public interface WxLoginContract {

  interface View2 extends IView {

    void onInfoUpdated();

  }

  interface Model extends IModel {

    Observable<WXLoginInfo> wxLogin(String code);

    Observable<BaseJson> bindWx(String username, int loginType, String password);

    Observable<BaseJson> bindAccount(String phone, String verifyCode);

  }
}
