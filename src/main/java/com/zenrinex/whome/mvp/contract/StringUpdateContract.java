/*
 * Pairs a view that receives a String to show with a model whose only call takes no arguments and
 * emits StringData.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.Observable;

public interface StringUpdateContract {
    interface View2 extends IView {
        //显示信息
        void showString(String data);

    }

    interface Model extends IModel {
        Observable<StringData> fetchStringData();
    }
}
