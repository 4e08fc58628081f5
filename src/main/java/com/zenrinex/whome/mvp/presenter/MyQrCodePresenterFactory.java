/*
 * Supplies MyQrCodePresenter objects wired with a StringUpdateContract model and View2, plus the
 * error handler, application, image loader and app manager. The six providers are kept as given
 * and resolved only when get() is called, once per presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.StringUpdateContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyQrCodePresenterFactory implements Factory<MyQrCodePresenter> {
  private final Provider<StringUpdateContract.Model> qrCodeModel;

  private final Provider<StringUpdateContract.View2> qrCodeView;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * Only stores the providers and calls none of them, so building the factory never triggers
   * creation of the model or view.
   */
  public MyQrCodePresenterFactory(
      Provider<StringUpdateContract.Model> qrCodeModel,
      Provider<StringUpdateContract.View2> qrCodeView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    this.qrCodeModel = qrCodeModel;
    this.qrCodeView = qrCodeView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public MyQrCodePresenter get() {
    // Each call constructs a fresh presenter. Whether the dependencies it receives are new or
    // shared depends on each provider's own binding.
    return new MyQrCodePresenter(
        qrCodeModel.get(),
        qrCodeView.get(),
        rxErrorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the Factory type.
   */
  public static Factory<MyQrCodePresenter> create(
      Provider<StringUpdateContract.Model> qrCodeModel,
      Provider<StringUpdateContract.View2> qrCodeView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new MyQrCodePresenterFactory(
        qrCodeModel, qrCodeView, rxErrorHandler, application, imageLoader, appManager);
  }
}
