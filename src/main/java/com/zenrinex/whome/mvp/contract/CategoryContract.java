/*
 * Contract for category screens: the model fetches categories either by id and gateway id or by
 * name, and the view can be finished.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface CategoryContract {
    interface View2 extends IView {
        void finish();
    }

    interface Model extends IModel {
        Observable<BaseJson> fetchCategory(int categoryId, String gatewayId);

        Observable<BaseJson> fetchCategoryByName(String name);
    }
}
