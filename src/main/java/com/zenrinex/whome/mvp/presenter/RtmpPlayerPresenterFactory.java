/*
 * Produces RtmpPlayerPresenter objects from six providers typed against the panel contract's model
 * and view, plus the error handler, application, image loader and app manager. The constructor
 * stores the providers, and only createPresenter reads them; get calls it on every request.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.PanelContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RtmpPlayerPresenterFactory implements Factory<RtmpPlayerPresenter> {
  private final Provider<PanelContract.Model> model;

  private final Provider<PanelContract.View2> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Delegates to createPresenter, so each request yields a separate presenter object.
   */
  @Override
  public RtmpPlayerPresenter get() {
    return createPresenter();
  }

  public RtmpPlayerPresenterFactory(
      Provider<PanelContract.Model> modelProvider,
      Provider<PanelContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    this.model = modelProvider;
    this.view = viewProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;

  }

  /**
   * Resolves each provider once per call, in the presenter constructor's argument order.
   */
  public RtmpPlayerPresenter createPresenter() {
    return new RtmpPlayerPresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Static entry point that returns the Factory interface type; no provider is resolved until get
   * is invoked.
   */
  public static Factory<RtmpPlayerPresenter> create(
      Provider<PanelContract.Model> modelProvider,
      Provider<PanelContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RtmpPlayerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
