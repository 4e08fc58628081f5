/*
 * Pairs a view exposing its Context and EmptyLayout with a model whose single call emits
 * RepairsListData for a page number, a page size and a refresh flag.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface RepairsListContract {

  interface View2 extends IView {

    Context getContext();

    EmptyLayout getEmptyLayout();
  }

  interface Model extends IModel {

    Observable<RepairsListData> fetchRepairsList(int Page, int PageSize, boolean refresh);

  }
}
