/*
 * Contract for the camera list. The model requests one page of the account's cameras as an
 * Observable. The view supplies an empty-state layout and a Context.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

/**
 * The account's cameras from the camera cloud (camera/list).
 */
public interface MonitorListContract {
    interface MonitorListView extends IView {
        EmptyLayout getEmptyLayout();

        Context getContext();
    }

    interface Model extends IModel {
        /**
         * pageStart and pageSize select the window of results, and isRefresh is passed to the
         * model as a separate flag.
         */
        Observable<MonitorListData> getCameraList(String token, int pageStart, int pageSize, boolean isRefresh);
    }
}
