/*
 * Contract for login: the model fetches WX login info from a code, requests a token from a client
 * id, a client secret and a code, and fetches user info. The view supplies a FragmentActivity and
 * an RxPermissions instance for permission requests.
 */
package com.zenrinex.whome.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.zenrinex.whome.mvp.model.entity.WXLoginInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface LoginContract {
    interface View2 extends IView {
        FragmentActivity getActivity();
        RxPermissions getRxPermissions();
    }

    interface Model extends IModel {
        Observable<WXLoginInfo> fetchWxLoginInfo(String code);
        Observable<UserInfo> fetchUserInfo();
        Observable<TokenInfo> requestToken(String clientId, String clientSecret, String code);
    }
}
