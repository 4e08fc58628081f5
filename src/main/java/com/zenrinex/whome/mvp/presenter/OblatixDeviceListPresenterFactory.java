/*
 * Produces OblatixDeviceListPresenter objects for Dagger from eight providers. The first two are
 * the device-list contract's model and view, followed by the error handler, application, image
 * loader and app manager. The last two are an OblatixDeviceListAdapter and a List of EZDeviceInfo.
 * The providers are kept as given, and each get() asks every one of them once and hands the eight
 * results, in that order, to a new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter factory with an OblatixDeviceListAdapter and a list of EZDeviceInfo on top of the usual
 * six dependencies. They are passed seventh and eighth.
 */
public final class OblatixDeviceListPresenterFactory implements Factory<OblatixDeviceListPresenter> {
  private final Provider<OblatixDeviceListContract.Model> model;
  private final Provider<OblatixDeviceListContract.View> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  /**
   * The adapter and the EZDeviceInfo list are separate providers. Nothing in this class makes the
   * two share data, so any link between them comes from how they are bound.
   */
  private final Provider<OblatixDeviceListAdapter> adapterProvider;
  private final Provider<List<EZDeviceInfo>> listProvider;

  public OblatixDeviceListPresenterFactory(
      Provider<OblatixDeviceListContract.Model> modelProvider, Provider<OblatixDeviceListContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<OblatixDeviceListAdapter> adapterProvider,
      Provider<List<EZDeviceInfo>> listProvider) {
    this.model = modelProvider;
    this.view = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.listProvider = listProvider;
  }

  @Override
  public OblatixDeviceListPresenter get() {
    // If listProvider returns an empty or null list, it is passed through unchanged. This factory
    // does no checking of any value it receives.
    return new OblatixDeviceListPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), adapterProvider.get(), listProvider.get());
  }

  /**
   * Static twin of the constructor, kept in the same eight-parameter order.
   */
  public static Factory<OblatixDeviceListPresenter> create(
      Provider<OblatixDeviceListContract.Model> modelProvider, Provider<OblatixDeviceListContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<OblatixDeviceListAdapter> adapterProvider,
      Provider<List<EZDeviceInfo>> listProvider) {
    return new OblatixDeviceListPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, listProvider);
  }
}
