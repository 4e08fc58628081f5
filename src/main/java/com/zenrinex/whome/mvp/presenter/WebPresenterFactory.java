/*
 * Builds WebPresenter objects from six providers: a RoomContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The providers are captured
 * when the factory is made. Every get or createPresenter call queries all six and returns a
 * freshly constructed WebPresenter, so this class never reuses a presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.RoomContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenterFactory implements
        Factory {
  private final Provider<RoomContract.Model> modelProvider;

  private final Provider<RoomContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores each provider as given. Because there is no null check, a null provider surfaces only
   * when createPresenter calls get on it.
   */
  public WebPresenterFactory(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View2> rootViewProvider,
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
   * Returns Object because the class implements the raw Factory type. It just calls
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * The providers are queried left to right in argument order, once each per call. Whether
   * presenters share dependencies depends on those providers' scoping.
   */
  public WebPresenter createPresenter() {
    return new WebPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns the new factory under Factory<WebPresenter>, so callers get the presenter type from
   * get without casting.
   */
  public static Factory<WebPresenter> create(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WebPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
