/*
 * Pairs a view that reports an integer page type, its EmptyLayout and a Context with a model whose
 * three calls each return an RxJava Observable.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface MessageListContract2 {

  interface View2 extends IView {

    int getPageType();

    EmptyLayout getEmptyLayout();

    Context getContext();

  }

  interface Model extends IModel {

    Observable<BaseJson> fetchMessageDetail(int id);

    /**
     * Takes a page number and size, an integer type and a refresh flag, and emits MessageListData.
     */
    Observable<MessageListData> fetchMessageList(int pageNo, int pageSize, int type, boolean refresh);

    /**
     * All ids travel in one String rather than a list.
     */
    Observable<BaseJson> fetchMessageStatus(String ids);
  }
}
