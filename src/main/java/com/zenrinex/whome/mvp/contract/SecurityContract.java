/*
 * Contract for security devices: the model fetches a home's security device data by int home id
 * with a hasDb flag. The view supplies its Context, an empty layout and whether it is refreshing.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface SecurityContract {
    interface View2 extends IView {
        EmptyLayout getEmptyLayout();

        boolean isRefreshing();

        Context getContext();
    }

    interface Model extends IModel {
        Observable<SecurityDeviceData> fetchSecurityData(int homeId, boolean hasDb);
    }
}
