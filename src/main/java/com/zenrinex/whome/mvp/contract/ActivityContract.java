/*
 * Pairs a view that supplies its Activity with an empty model for the MVP framework.
 */
package com.zenrinex.whome.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ActivityContract {
    interface View2 extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {

    }
}
