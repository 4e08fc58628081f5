/*
 * Declares the same three Observable-returning model calls as MessageListContract2, paired with a
 * view that exposes only its integer page type and EmptyLayout, without a Context.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface MessageListViewContract {

  interface View extends IView {

    int getPageType();

    EmptyLayout getEmptyLayout();
  }

  interface Model extends IModel {

    Observable<BaseJson> fetchMessageDetail(int id);

    Observable<MessageListData> fetchMessageList(int pageNo, int pageSize, int type, boolean refresh);

    Observable<BaseJson> fetchMessageStatus(String ids);
  }
}
