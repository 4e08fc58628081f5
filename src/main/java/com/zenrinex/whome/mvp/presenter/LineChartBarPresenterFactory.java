/*
 * Builds LineChartBarPresenter instances for Dagger from six providers that are stored when the
 * factory is made and read only when a presenter is asked for. The public constructor and the
 * static create method both give a factory holding the same six providers. get() and
 * createPresenter() then take one value from each provider and pass them, in constructor order, to
 * a new presenter. No provider is touched before get() runs, so a null or failing provider shows
 * up only at that point.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.EnvChartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementing the raw Factory type makes get() return Object, and create hands that raw instance
 * back as Factory<LineChartBarPresenter>, an unchecked conversion; these suppressions silence both
 * warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LineChartBarPresenterFactory implements Factory {
  // Despite its name, this field supplies the EnvChartContract.Model, and modelProvider supplies
  // the View2; the presenter receives them in that order.
  private final Provider<EnvChartContract.Model> viewProvider;

  private final Provider<EnvChartContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public LineChartBarPresenterFactory(
      Provider<EnvChartContract.Model> viewProvider,
      Provider<EnvChartContract.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Every call builds a new presenter, but whether its dependencies are shared between calls
  // depends on the bindings behind each provider.
  @Override
  public Object get() {
    return createPresenter();
  }

  public LineChartBarPresenter createPresenter() {
    return new LineChartBarPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<LineChartBarPresenter> create(Provider<EnvChartContract.Model> viewProvider,
      Provider<EnvChartContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new LineChartBarPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
