/*
 * Supplies OblatixWifiConnectingPresenter instances through Dagger's Factory interface. It holds
 * providers for the Wi-Fi connecting contract's nested model and view types, plus the error
 * handler, application, image loader and app manager. get() resolves all six, model first, and
 * returns a presenter built from them.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.OblatixWifiConnectingContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies OblatixWifiConnectingPresenter instances. Because no presenter is cached here, two get()
 * calls give two different presenters.
 */
public final class OblatixWifiConnectingPresenterFactory implements Factory<OblatixWifiConnectingPresenter> {
  /**
   * Model and view are typed by interfaces nested in OblatixWifiConnectingContract, so any binding
   * feeding them must match those exact nested types.
   */
  private final Provider<OblatixWifiConnectingContract.OblatixWifiConnectingModel> model;
  private final Provider<OblatixWifiConnectingContract.OblatixWifiConnectingView> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. Because no provider is called here, creating the factory triggers
   * nothing in the dependencies.
   */
  public OblatixWifiConnectingPresenterFactory(
      Provider<OblatixWifiConnectingContract.OblatixWifiConnectingModel> modelProvider, Provider<OblatixWifiConnectingContract.OblatixWifiConnectingView> rootViewProvider,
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
  public OblatixWifiConnectingPresenter get() {
    // A provider that throws aborts this call before the presenter constructor runs, and no
    // partial presenter is returned.
    return new OblatixWifiConnectingPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor, returned as Factory so callers depend only on get().
   */
  public static Factory<OblatixWifiConnectingPresenter> create(
      Provider<OblatixWifiConnectingContract.OblatixWifiConnectingModel> modelProvider, Provider<OblatixWifiConnectingContract.OblatixWifiConnectingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OblatixWifiConnectingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
