package com.zenrinex.whome.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Live view of a camera. The screen hands out its activity and RxPermissions (voice talk needs the
 * record permission); the model makes no requests.
 */
public interface MonitorContract {
    interface MonitorBinding extends IView {
        FragmentActivity getActivity();

        RxPermissions getRxPermissions();
    }

    interface MonitorView extends IModel {
    }
}
