/*
 * Builds DPresenter objects from six providers: a RoomMenuContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor or create
 * captures the providers once. After that, every get or createPresenter call queries all six and
 * returns a newly constructed DPresenter, with no instance kept between calls.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DPresenterFactory implements
        Factory {
  private final Provider<RoomMenuContract.Model> modelProvider;

  private final Provider<RoomMenuContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without validation. A null argument is only noticed when createPresenter
   * calls get on it and throws a NullPointerException.
   */
  public DPresenterFactory(
      Provider<RoomMenuContract.Model> modelProvider,
      Provider<RoomMenuContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Declared to return Object because Factory is implemented raw. It delegates directly to
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * The arguments are evaluated left to right, so the providers are called in field order, once
   * each per presenter built.
   */
  public DPresenter createPresenter() {
    return new DPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns the new factory typed as Factory<DPresenter>, so callers of get see DPresenter without
   * casting.
   */
  public static Factory<DPresenter> create(
      Provider<RoomMenuContract.Model> modelProvider,
      Provider<RoomMenuContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
