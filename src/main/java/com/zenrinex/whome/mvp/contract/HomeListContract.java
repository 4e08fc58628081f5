/*
 * Pairs a view that hands out its Activity, Context and EmptyLayout with a model whose two calls
 * return RxJava Observables: a HomeListData load that takes a refresh flag, and a BaseJson reply
 * for one integer id.
 */
package com.zenrinex.whome.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface HomeListContract {

  interface View2 extends IView {

    Activity getActivity();

    Context getContext();

    EmptyLayout getEmptyLayout();
  }

  interface Model extends IModel {

    Observable<HomeListData> fetchHomeList(boolean refresh);

    Observable<BaseJson> fetchHomeDetail(int id);

  }
}
