/*
 * Builds WPresenter objects from six providers: a SceneContract model and View2, an
 * RxErrorHandler, the Application, an ImageLoader and an AppManager. The factory keeps only the
 * providers. Each get or createPresenter call takes one value from every provider and constructs a
 * new WPresenter, holding no instance between calls.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.SceneContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WPresenterFactory implements
        Factory {
  private final Provider<SceneContract.Model> modelProvider;

  private final Provider<SceneContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers without a null check. A null one fails as a NullPointerException only
   * when a presenter is built.
   */
  public WPresenterFactory(
      Provider<SceneContract.Model> modelProvider,
      Provider<SceneContract.View2> rootViewProvider,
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
   * Java evaluates the arguments left to right, so each provider is called once, in field order,
   * for every presenter created.
   */
  public WPresenter createPresenter() {
    return new WPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Wraps the providers in a new factory and returns it as Factory<WPresenter>.
   */
  public static Factory<WPresenter> create(
      Provider<SceneContract.Model> modelProvider,
      Provider<SceneContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
