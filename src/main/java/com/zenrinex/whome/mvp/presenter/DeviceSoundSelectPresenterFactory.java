/*
 * Supplies DeviceSoundSelectPresenter instances through Dagger's Factory interface. It holds six
 * providers: the sound-select contract's model and view, plus the error handler, application,
 * image loader and app manager. Construction only records the providers. The work happens in
 * get(), which asks each provider once and hands the results to a new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceSoundSelectPresenterFactory implements Factory<DeviceSoundSelectPresenter> {
  private final Provider<DeviceSoundSelectContract.Model> model;
  private final Provider<DeviceSoundSelectContract.View> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored, never invoked, so building the factory creates no dependency. The
   * parameter order matches create and the presenter call in get().
   */
  public DeviceSoundSelectPresenterFactory(
      Provider<DeviceSoundSelectContract.Model> modelProvider, Provider<DeviceSoundSelectContract.View> rootViewProvider,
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
  public DeviceSoundSelectPresenter get() {
    // Two calls give two presenters. Whether they share the model, view or other objects depends
    // on whether each provider returns a fresh or a scoped instance.
    return new DeviceSoundSelectPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<DeviceSoundSelectPresenter> create(
      Provider<DeviceSoundSelectContract.Model> modelProvider, Provider<DeviceSoundSelectContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeviceSoundSelectPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
