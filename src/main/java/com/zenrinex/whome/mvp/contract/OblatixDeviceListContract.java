package com.zenrinex.whome.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

/**
 * The camera-cloud account's devices, read through the camera SDK; the model makes no requests.
 */
public interface OblatixDeviceListContract {
    interface View extends IView {
        EmptyLayout getEmptyLayout();

        Activity getActivity();

        Context getContext();
    }

    interface Model extends IModel {
    }
}
