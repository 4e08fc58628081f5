/*
 * Builds BindThirdPresenter objects from six providers: an AccountContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The providers are fixed when
 * the factory is built. Every get or createPresenter call then asks each provider for a value and
 * constructs a fresh presenter from them, so separate calls yield separate presenter instances.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.AccountContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindThirdPresenterFactory implements
        Factory {
  private final Provider<AccountContract.Model> modelProvider;

  private final Provider<AccountContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers untouched and unchecked. A null provider only surfaces as a
   * NullPointerException on the first createPresenter call.
   */
  public BindThirdPresenterFactory(
      Provider<AccountContract.Model> modelProvider,
      Provider<AccountContract.View2> rootViewProvider,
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
   * The raw Factory interface fixes the return type as Object here. All the work is delegated to
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Each provider's get runs once per call, left to right in argument order. Any sharing of the
   * injected objects between presenters comes from the providers' own scoping.
   */
  public BindThirdPresenter createPresenter() {
    return new BindThirdPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Wraps the providers in a new factory and exposes it under the typed
   * Factory<BindThirdPresenter> interface.
   */
  public static Factory<BindThirdPresenter> create(
      Provider<AccountContract.Model> modelProvider,
      Provider<AccountContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindThirdPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
