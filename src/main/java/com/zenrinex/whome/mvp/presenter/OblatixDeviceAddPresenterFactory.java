/*
 * Supplies OblatixDeviceAddPresenter objects to Dagger. Its model and view providers are typed
 * OblatixDeviceAddContract.Model and OblatixDeviceAddContract.View. Four more providers follow,
 * for the error handler, application, image loader and app manager. All six are stored once and
 * read again on every get(), which builds a new presenter from their current values.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies OblatixDeviceAddPresenter instances, and its model dependency is typed
 * OblatixDeviceAddModel2. No presenter is held between calls.
 */
public final class OblatixDeviceAddPresenterFactory implements Factory<OblatixDeviceAddPresenter> {
  /**
   * The model provider is typed by the contract's Model interface, and get() passes its result to
   * the presenter as the first argument.
   */
  private final Provider<OblatixDeviceAddContract.Model> model;
  private final Provider<OblatixDeviceAddContract.View> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public OblatixDeviceAddPresenterFactory(
      Provider<OblatixDeviceAddContract.Model> modelProvider, Provider<OblatixDeviceAddContract.View> rootViewProvider,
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
  public OblatixDeviceAddPresenter get() {
    // Resolves the providers left to right and constructs the presenter. A null provider passed to
    // the constructor would surface here as a NullPointerException.
    return new OblatixDeviceAddPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns the factory under its Factory interface, matching the constructor's six parameters one
   * for one.
   */
  public static Factory<OblatixDeviceAddPresenter> create(
      Provider<OblatixDeviceAddContract.Model> modelProvider, Provider<OblatixDeviceAddContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OblatixDeviceAddPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
