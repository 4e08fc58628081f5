/*
 * Builds MonitorPresenter instances for Dagger from six providers: the MonitorContract view and
 * binding, the error handler, the Application, the image loader and the AppManager. create and the
 * constructor only keep the providers. Each get() call goes to createPresenter(), which reads
 * every provider once and constructs a fresh presenter. Unlike most of the other factories in this
 * package, the first two providers here carry MonitorContract's own MonitorView and MonitorBinding
 * types rather than Model and View2.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.MonitorContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Factory makes get() return Object, and create's Factory<MonitorPresenter> return relies
 * on an unchecked conversion, which these annotations silence.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitorPresenterFactory implements Factory {
  // Supplies MonitorContract.MonitorView, passed first.
  private final Provider<MonitorContract.MonitorView> viewProvider;

  // Supplies MonitorContract.MonitorBinding, passed second.
  private final Provider<MonitorContract.MonitorBinding> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // Providers are stored without any null check; a missing one fails only when createPresenter()
  // calls it.
  public MonitorPresenterFactory(
      Provider<MonitorContract.MonitorView> viewProvider,
      Provider<MonitorContract.MonitorBinding> modelProvider,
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

  public MonitorPresenter createPresenter() {
    // Java evaluates these left to right, so the providers are asked in this order; an exception
    // from one leaves the rest uncalled and returns no presenter.
    return new MonitorPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<MonitorPresenter> create(Provider<MonitorContract.MonitorView> viewProvider,
      Provider<MonitorContract.MonitorBinding> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new MonitorPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
