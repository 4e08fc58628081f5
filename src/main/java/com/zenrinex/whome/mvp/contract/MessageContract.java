/*
 * Contract for messages: the model fetches messages by an integer type and a gateway id, and the
 * view adds nothing to IView.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

public interface MessageContract {
    interface View2 extends IView {

    }

    interface Model extends IModel {
        Observable<BaseJson> fetchMessages(int type, String gatewayId);
    }
}
