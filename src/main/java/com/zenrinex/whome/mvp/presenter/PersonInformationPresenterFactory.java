/*
 * Creates PersonInformationPresenter objects using a model and View2 typed by WxLoginContract,
 * together with the error handler, application, image loader and app manager. Providers are
 * captured at construction and resolved lazily. Nothing is built until get() asks each of the six
 * in turn and hands the results to the presenter constructor.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.WxLoginContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonInformationPresenterFactory implements Factory<PersonInformationPresenter> {
  /**
   * Model and view are declared through WxLoginContract, so changing the presenter's constructor
   * types means changing these provider types to match.
   */
  private final Provider<WxLoginContract.Model> personInformationModel;

  private final Provider<WxLoginContract.View2> personInformationView;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private final Provider<com.jess.arms.integration.AppManager> appManager;

  public PersonInformationPresenterFactory(
      Provider<WxLoginContract.Model> personInformationModel,
      Provider<WxLoginContract.View2> personInformationView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    this.personInformationModel = personInformationModel;
    this.personInformationView = personInformationView;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public PersonInformationPresenter get() {
    // Resolves the providers in parameter order and returns a new presenter on every call, never a
    // cached one.
    return new PersonInformationPresenter(
        personInformationModel.get(),
        personInformationView.get(),
        rxErrorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Convenience creator taking the same arguments as the constructor.
   */
  public static Factory<PersonInformationPresenter> create(
      Provider<WxLoginContract.Model> personInformationModel,
      Provider<WxLoginContract.View2> personInformationView,
      Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader,
      Provider<com.jess.arms.integration.AppManager> appManager) {
    return new PersonInformationPresenterFactory(
        personInformationModel, personInformationView, rxErrorHandler, application, imageLoader, appManager);
  }
}
