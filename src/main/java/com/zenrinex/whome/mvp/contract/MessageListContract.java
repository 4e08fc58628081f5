/*
 * Contract for the message list: the model fetches the classified list with a hasDb flag, and
 * loads or deletes a single message by its integer id. The view supplies its Context and an empty
 * layout.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface MessageListContract {
    interface View2 extends IView {

        EmptyLayout getEmptyLayout();

        Context getContext();
    }

    interface Model extends IModel {
        Observable<MsgClassifyListData> fetchMsgClassifyList(boolean hasDb);

        Observable<BaseJson> fetchMessageDetail(int id);

        Observable<BaseJson> deleteMessage(int id);
    }
}
