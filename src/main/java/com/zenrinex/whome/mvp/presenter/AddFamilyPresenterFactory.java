/*
 * Builds AddFamilyPresenter objects from six injected providers: a NotifyContract model and View2,
 * an RxErrorHandler, the Application, an ImageLoader and an AppManager. Either the constructor or
 * create stores the providers. Each call to get or createPresenter then pulls one value from every
 * provider and passes them to a brand-new presenter, so nothing is cached here.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.NotifyContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddFamilyPresenterFactory implements
        Factory {
  private final Provider<NotifyContract.Model> modelProvider;

  private final Provider<NotifyContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are stored exactly as given, with no null check. A null provider only fails,
   * with a NullPointerException, once createPresenter dereferences it.
   */
  public AddFamilyPresenterFactory(
      Provider<NotifyContract.Model> modelProvider,
      Provider<NotifyContract.View2> rootViewProvider,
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
   * Returns Object because the class implements the raw Factory type. It simply forwards to
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in declaration order.
   * Whether two presenters share a model or view depends on how those providers are scoped, not on
   * this class.
   */
  public AddFamilyPresenter createPresenter() {
    return new AddFamilyPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Hands the raw-typed factory back as Factory<AddFamilyPresenter>, so callers receive the
   * presenter type from get without writing a cast.
   */
  public static Factory<AddFamilyPresenter> create(
      Provider<NotifyContract.Model> modelProvider,
      Provider<NotifyContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddFamilyPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
