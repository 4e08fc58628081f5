/*
 * Contract for permission handling: the view supplies a FragmentActivity and RxPermissions, and
 * reacts when a rationale must be shown or a permission is denied. The model declares nothing.
 */
package com.zenrinex.whome.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PermissionContract {
    interface View2 extends IView {
        void showPermissionRationale();

        void onPermissionDenied();

        FragmentActivity getFragmentActivity();

        RxPermissions getRxPermissions();
    }

    interface Model extends IModel {

    }
}
