/*
 * Produces RepairsPresenter instances from an UploadContract model and View2, plus the error
 * handler, application, image loader and app manager. The six providers are stored unchanged, and
 * each get() resolves all of them to build one new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.UploadContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RepairsPresenterFactory implements Factory<RepairsPresenter> {
  private final Provider<UploadContract.Model> repairsModel;

  private final Provider<UploadContract.View2> repairsView;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  /**
   * Only assigns fields, so a null provider is accepted here and fails only when get()
   * dereferences it.
   */
  public RepairsPresenterFactory(
      Provider<UploadContract.Model> repairsModel,
      Provider<UploadContract.View2> repairsView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    this.repairsModel = repairsModel;
    this.repairsView = repairsView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public RepairsPresenter get() {
    // No caching happens here, so any reuse of presenters has to come from the providers or from
    // whatever holds this factory.
    return new RepairsPresenter(
        repairsModel.get(),
        repairsView.get(),
        rxErrorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Returns a new factory wrapping the given providers.
   */
  public static Factory<RepairsPresenter> create(
      Provider<UploadContract.Model> repairsModel,
      Provider<UploadContract.View2> repairsView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new RepairsPresenterFactory(
        repairsModel, repairsView, rxErrorHandler, application, imageLoader, appManager);
  }
}
