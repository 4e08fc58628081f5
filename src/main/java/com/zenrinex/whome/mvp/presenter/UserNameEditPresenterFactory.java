/*
 * Builds UserNameEditPresenter objects from six providers: a ChartContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The providers are fixed at
 * construction. Every get or createPresenter call asks each one for a value and passes the six
 * values to a newly constructed presenter, so distinct calls give distinct presenters.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.ChartContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserNameEditPresenterFactory implements
        Factory {
  private final Provider<ChartContract.Model> modelProvider;

  private final Provider<ChartContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as passed, without validation. A null provider throws only once
   * createPresenter dereferences it.
   */
  public UserNameEditPresenterFactory(
      Provider<ChartContract.Model> modelProvider,
      Provider<ChartContract.View2> rootViewProvider,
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
   * The raw Factory interface makes the return type Object. The method simply forwards to
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Arguments are evaluated left to right, so the providers run in declaration order, once each
   * per presenter. Any sharing of injected objects comes from the providers' scoping.
   */
  public UserNameEditPresenter createPresenter() {
    return new UserNameEditPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns the new factory typed as Factory<UserNameEditPresenter>, so get yields that type at
   * call sites.
   */
  public static Factory<UserNameEditPresenter> create(
      Provider<ChartContract.Model> modelProvider,
      Provider<ChartContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserNameEditPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
