/*
 * Contract for the profile screen: the view has the same four permission hooks as
 * PermissionContract. The model fetches user info and sends an updated profile as one string.
 */
package com.zenrinex.whome.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.UserInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface ProfileContract {
    interface View2 extends IView {
        void showPermissionRationale();

        void onPermissionDenied();

        FragmentActivity getFragmentActivity();

        RxPermissions getRxPermissions();
    }

    interface Model extends IModel {
        Observable<UserInfo> fetchUserInfo();

        Observable<BaseJson> updateProfile(String profile);
    }
}
