/*
 * Pairs a view given two integer results, one through showIndex and one through showDetail, with a
 * model that emits StringData for a file string.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.Observable;

public interface StringContract {

  interface View2 extends IView {

    void showIndex(int result);

    void showDetail(int result);
  }

  interface Model extends IModel {

    Observable<StringData> fetchString(String file);
  }
}
