/*
 * Contract for token login: the model fetches a code for a prefix, requests a token with a client
 * id, a client secret and a code, and fetches user info. The view is told when login succeeds.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface TokenContract {
    interface View2 extends IView {
        void onLoginSuccess();
    }

    interface Model extends IModel {
        Observable<BaseJson> fetchCode(String prefix);

        Observable<TokenInfo> requestToken(String clientId, String clientSecret, String code);

        Observable<UserInfo> fetchUserInfo();
    }
}
