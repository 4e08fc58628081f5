/*
 * Builds MyHomePresenter objects on demand from eight providers: the HomeListContract model and
 * View2, the error handler, application, image loader, app manager, the home item adapter and a
 * list of home items. Construction only stores the providers. Each get() call then resolves all
 * eight and passes them straight to the presenter constructor.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHomePresenterFactory implements Factory<MyHomePresenter> {
  /**
   * Each field is one provider, kept unchanged for the factory's lifetime and not resolved until
   * get() runs.
   */
  private final Provider<HomeListContract.Model> homeModel;

  private final Provider<HomeListContract.View2> homeView;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  private final Provider<HomeItemAdapter> homeItemAdapter;

  /**
   * The adapter and this list come from separate providers, so whether the presenter sees the same
   * list the adapter displays depends on how both are bound, not on this class.
   */
  private final Provider<List<HomeListData.HomeItem>> homeItems;

  public MyHomePresenterFactory(
      Provider<HomeListContract.Model> homeModel,
      Provider<HomeListContract.View2> homeView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager,
      Provider<HomeItemAdapter> homeItemAdapter,
      Provider<List<HomeListData.HomeItem>> homeItems) {
    this.homeModel = homeModel;
    this.homeView = homeView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
    this.homeItemAdapter = homeItemAdapter;
    this.homeItems = homeItems;
  }

  @Override
  public MyHomePresenter get() {
    // Every call makes a new presenter, with arguments in the constructor's parameter order. If
    // any provider throws, the whole construction fails.
    return new MyHomePresenter(
        homeModel.get(),
        homeView.get(),
        rxErrorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get(),
        homeItemAdapter.get(),
        homeItems.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface so callers depend only on
   * get().
   */
  public static Factory<MyHomePresenter> create(
      Provider<HomeListContract.Model> homeModel,
      Provider<HomeListContract.View2> homeView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager,
      Provider<HomeItemAdapter> homeItemAdapter,
      Provider<List<HomeListData.HomeItem>> homeItems) {
    return new MyHomePresenterFactory(
        homeModel, homeView, rxErrorHandler, application, imageLoader, appManager, homeItemAdapter, homeItems);
  }
}
