/*
 * Gives Dagger a way to build EzDeviceBindManualPresenter. Six providers are stored when the
 * factory is made, and each get() resolves them, model first and app manager last, into a fresh
 * presenter. Nothing is cached, so every request produces a new presenter object.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EzDeviceBindManualPresenterFactory implements Factory<EzDeviceBindManualPresenter> {
  private final Provider<EzDeviceBindManualContract.Model> model;
  private final Provider<EzDeviceBindManualContract.View> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The second parameter is named rootViewProvider here but viewProvider in create; both end up in
   * the view field.
   */
  public EzDeviceBindManualPresenterFactory(
      Provider<EzDeviceBindManualContract.Model> modelProvider, Provider<EzDeviceBindManualContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public EzDeviceBindManualPresenter get() {
    // If any provider throws, the exception propagates out of get() before the presenter
    // constructor runs.
    return new EzDeviceBindManualPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same six providers in the same
   * order.
   */
  public static Factory<EzDeviceBindManualPresenter> create(
      Provider<EzDeviceBindManualContract.Model> modelProvider, Provider<EzDeviceBindManualContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new EzDeviceBindManualPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
