/*
 * Contract for message classification: the model fetches classify data with a hasDb flag, and the
 * view supplies its Context and an empty-state layout.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface MsgClassifyContract {
    interface View2 extends IView {
        EmptyLayout getEmptyLayout();

        Context getContext();
    }

    interface Model extends IModel {
        Observable<MsgClassifyListData> fetchMsgClassify(boolean hasDb);
    }
}
