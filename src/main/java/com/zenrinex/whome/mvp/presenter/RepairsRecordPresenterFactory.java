/*
 * Supplies RepairsRecordPresenter instances from eight providers, resolving them only when get is
 * called. Besides the model, view, error handler, application, image loader and app manager, it
 * passes an adapter and a list of repair entries, in that order, to match the presenter
 * constructor. create wraps the providers without calling them, and get delegates to
 * createPresenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RepairsRecordPresenterFactory implements Factory<RepairsRecordPresenter> {
  private final Provider<RepairsListContract.Model> model;

  private final Provider<RepairsListContract.View2> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Adapter provider; resolved once per created presenter and passed as the seventh constructor
   * argument.
   */
  private final Provider<RepairsAdapter> adapter;

  /**
   * Provides the list of repair entries passed last; the provider's bindings decide whether the
   * adapter and the presenter see the same list instance.
   */
  private final Provider<List<RepairsListData.RepairsData>> repairsList;

  @Override
  public RepairsRecordPresenter get() {
    return createPresenter();
  }

  public RepairsRecordPresenterFactory(
      Provider<RepairsListContract.Model> modelProvider,
      Provider<RepairsListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RepairsAdapter> adapterProvider,
      Provider<List<RepairsListData.RepairsData>> repairsListProvider) {

    this.model = modelProvider;
    this.view = viewProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
    this.adapter = adapterProvider;
    this.repairsList = repairsListProvider;
  }

  /**
   * Calls each provider exactly once in constructor order, so each new presenter receives freshly
   * resolved values unless a provider returns a cached instance.
   */
  public RepairsRecordPresenter createPresenter() {
    return new RepairsRecordPresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get(),
        adapter.get(),
        repairsList.get());
  }

  public static Factory<RepairsRecordPresenter> create(
      Provider<RepairsListContract.Model> modelProvider,
      Provider<RepairsListContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RepairsAdapter> adapterProvider,
      Provider<List<RepairsListData.RepairsData>> repairsListProvider) {
    return new RepairsRecordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, repairsListProvider);
  }

}
