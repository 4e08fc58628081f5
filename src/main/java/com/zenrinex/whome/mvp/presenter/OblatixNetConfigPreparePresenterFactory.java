/*
 * Hands Dagger new OblatixNetConfigPreparePresenter objects built from six providers. The model
 * and view providers use the contract's nested OblatixNetConfigPrepareModel and
 * OblatixNetConfigPrepareView types. The other four supply the error handler, application, image
 * loader and app manager. Providers are stored at construction, either directly or through create,
 * and resolved together on each get().
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.OblatixNetConfigPrepareContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies OblatixNetConfigPreparePresenter instances. Its model is typed OblatixNetConfigPrepareModel
 * rather than a ...ModelContract type like several of the other factories.
 */
public final class OblatixNetConfigPreparePresenterFactory implements Factory<OblatixNetConfigPreparePresenter> {
  /**
   * Typed by the nested model interface of OblatixNetConfigPrepareContract, so the binding that
   * feeds this factory must supply that interface type.
   */
  private final Provider<OblatixNetConfigPrepareContract.OblatixNetConfigPrepareModel> model;
  private final Provider<OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public OblatixNetConfigPreparePresenterFactory(
      Provider<OblatixNetConfigPrepareContract.OblatixNetConfigPrepareModel> modelProvider, Provider<OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These are plain field assignments with no validation. A null argument is stored and only
    // causes a failure when get() calls it.
    this.model = modelProvider;
    this.view = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OblatixNetConfigPreparePresenter get() {
    // Each call creates a separate presenter, so state held by one presenter is not visible to
    // another unless a provider returns a shared object.
    return new OblatixNetConfigPreparePresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<OblatixNetConfigPreparePresenter> create(
      Provider<OblatixNetConfigPrepareContract.OblatixNetConfigPrepareModel> modelProvider, Provider<OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OblatixNetConfigPreparePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
