/*
 * Creates MainPresenter instances for Dagger from five providers: the ProfileContract Model and
 * View2, the error handler, the AppManager and the Application. Unlike the other factories in this
 * package, the AppManager comes before the Application here, matching the MainPresenter
 * constructor. Providers are only stored at construction and are read once each whenever get()
 * builds a presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.ProfileContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Raw Factory plus a typed return from create means unchecked and raw-type warnings, which are
 * suppressed here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPresenterFactory implements Factory {
  private final Provider<ProfileContract.Model> viewProvider;

  private final Provider<ProfileContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  public MainPresenterFactory(
      Provider<ProfileContract.Model> viewProvider,
      Provider<ProfileContract.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public MainPresenter createPresenter() {
    // The argument order must mirror the MainPresenter constructor; because AppManager and
    // Application differ in type, swapping them would not compile rather than silently misbind.
    return new MainPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), appManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<MainPresenter> create(Provider<ProfileContract.Model> viewProvider,
      Provider<ProfileContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider, Provider<Application> applicationProvider) {
    return new MainPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, appManagerProvider, applicationProvider);
  }
}
