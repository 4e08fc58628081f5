/*
 * Builds DeviceModifyNamePresenter objects for Dagger from six injected providers. The constructor
 * or the static create method stores them, and each get() pulls one value from every provider and
 * passes them to the presenter constructor in a fixed order. The factory keeps no presenter
 * between calls, so whether instances are shared depends entirely on how the providers are bound.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceModifyNamePresenterFactory implements Factory<DeviceModifyNamePresenter> {
  /**
   * The model and view providers come first, both in the constructor and in the presenter call.
   * The constructor parameter rootViewProvider ends up in the field named view.
   */
  private final Provider<DeviceModifyNameContract.Model> model;
  private final Provider<DeviceModifyNameContract.View> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public DeviceModifyNamePresenterFactory(
      Provider<DeviceModifyNameContract.Model> modelProvider, Provider<DeviceModifyNameContract.View> rootViewProvider,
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
  public DeviceModifyNamePresenter get() {
    // Java evaluates arguments left to right, so the model provider is called before the view and
    // the app manager provider is called last. A null provider stored at construction fails here
    // with a NullPointerException, not earlier.
    return new DeviceModifyNamePresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<DeviceModifyNamePresenter> create(
      Provider<DeviceModifyNameContract.Model> modelProvider, Provider<DeviceModifyNameContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceModifyNamePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
