/*
 * Produces MinePresenter instances for Dagger from six providers: the StringContract Model and
 * View2, the error handler, the Application, the image loader and the AppManager. Nothing is read
 * from them when the factory is made by the constructor or by create. Only get(), through
 * createPresenter(), pulls one value from each provider and builds a new presenter with them.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.StringContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Factory type gives get() an Object return, and create converts the raw factory to
 * Factory<MinePresenter> without a check; both warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MinePresenterFactory implements Factory {
  private final Provider<StringContract.Model> viewProvider;

  private final Provider<StringContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public MinePresenterFactory(
      Provider<StringContract.Model> viewProvider,
      Provider<StringContract.View2> modelProvider,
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

  @Override
  public Object get() {
    // No caching: every call builds a separate MinePresenter.
    return createPresenter();
  }

  public MinePresenter createPresenter() {
    // A null or throwing provider makes this call fail, and any provider after it in the list is
    // never asked.
    return new MinePresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<MinePresenter> create(Provider<StringContract.Model> viewProvider,
      Provider<StringContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MinePresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
