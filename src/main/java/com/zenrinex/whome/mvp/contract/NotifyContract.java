/*
 * Contract for notifications: the model's fetchNotify takes a home id, a title and a body, and the
 * view adds nothing to IView.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface NotifyContract {
    interface View2 extends IView {

    }

    interface Model extends IModel {
        Observable<BaseJson> fetchNotify(int homeId, String title, String body);
    }
}
