/*
 * Pairs a view that supplies its FragmentActivity and an RxPermissions instance with a model that
 * declares no calls of its own.
 */
package com.zenrinex.whome.mvp.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface RxPermissionContract {

  interface View extends IView {

    FragmentActivity getActivity();

    RxPermissions getRxPermissions();
  }

  interface Model extends IModel {
  }
}
