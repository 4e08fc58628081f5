/*
 * Builds HomeAddPresenter objects from six providers: a CategoryContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The constructor or create
 * captures the providers. Afterwards, every get or createPresenter call draws one value from each
 * provider and constructs a new presenter, so presenters are never reused by this class.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.CategoryContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeAddPresenterFactory implements
        Factory {
  private final Provider<CategoryContract.Model> modelProvider;

  private final Provider<CategoryContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are kept as given, with no null check. A null one surfaces as a NullPointerException
   * only when a presenter is first built.
   */
  public HomeAddPresenterFactory(
      Provider<CategoryContract.Model> modelProvider,
      Provider<CategoryContract.View2> rootViewProvider,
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
   * Declared with an Object return because Factory is implemented raw. It delegates to
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Java's left-to-right argument evaluation means the model provider is queried first and the
   * AppManager provider last. Sharing between presenters depends on the providers' scoping.
   */
  public HomeAddPresenter createPresenter() {
    return new HomeAddPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns the new factory as Factory<HomeAddPresenter>, so callers obtain the presenter type
   * from get without a cast.
   */
  public static Factory<HomeAddPresenter> create(
      Provider<CategoryContract.Model> modelProvider,
      Provider<CategoryContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeAddPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
