/*
 * Creates MessagePresenter instances for Dagger from six providers: the DetailContract Model and
 * View2, the error handler, the Application, the image loader and the AppManager. The static
 * create method and the public constructor do nothing but store those providers. Each get() call
 * goes through createPresenter(), which asks every provider for one value and builds a new
 * presenter from them.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.DetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * With Factory used as a raw type, get() returns Object and create's typed return is unchecked;
 * these suppressions hide the resulting warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagePresenterFactory implements Factory {
  private final Provider<DetailContract.Model> viewProvider;

  private final Provider<DetailContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // The providers are kept exactly as given; a null one is not detected until the first get().
  public MessagePresenterFactory(
      Provider<DetailContract.Model> viewProvider,
      Provider<DetailContract.View2> modelProvider,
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
    return createPresenter();
  }

  public MessagePresenter createPresenter() {
    // One value is read from each provider per call, in this order, so repeated get() calls can
    // yield presenters with the same or different dependencies, depending on the bindings.
    return new MessagePresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<MessagePresenter> create(Provider<DetailContract.Model> viewProvider,
      Provider<DetailContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MessagePresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
