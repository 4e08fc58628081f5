/*
 * Contract for the environment chart: the model fetches chart data for a time string with a hasDb
 * flag, and the view displays the result.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;

import io.reactivex.Observable;

public interface EnvChartContract {
    interface View2 extends IView {
        void showEnvChart(EnvChartListData data);
    }

    interface Model extends IModel {
        Observable<EnvChartListData> fetchEnvChart(String time, boolean hasDb);
    }
}
