/*
 * Declares the view and model sides of the account screens for the MVP framework. The view is told
 * when login succeeds. The model exposes registration, login, the token request and the user info
 * fetch as RxJava Observables.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface AccountContract {
    interface View2 extends IView {
        void onLoginSuccess();
    }

    interface Model extends IModel {
        Observable<UserInfo> fetchUserInfo();

        Observable<BaseJson> register(String account, String password);

        Observable<TokenInfo> requestToken(String clientId, String clientSecret, String code);

        Observable<BaseJson> login(String account);
    }
}
