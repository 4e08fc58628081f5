/*
 * Builds GuidePresenter objects from six providers: a HomeContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The factory holds only these
 * providers. Each get or createPresenter call pulls a value from every one of them and returns a
 * new GuidePresenter, keeping no state between calls.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.HomeContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GuidePresenterFactory implements
        Factory {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers without checking them. A null provider throws only when
   * createPresenter calls get on it.
   */
  public GuidePresenterFactory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> rootViewProvider,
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
   * The raw Factory interface forces an Object return type. This method simply forwards to
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * The arguments are evaluated left to right, so each provider is queried once, in field order,
   * per presenter created.
   */
  public GuidePresenter createPresenter() {
    return new GuidePresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Builds a factory from the providers and returns it typed as Factory<GuidePresenter>.
   */
  public static Factory<GuidePresenter> create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GuidePresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
