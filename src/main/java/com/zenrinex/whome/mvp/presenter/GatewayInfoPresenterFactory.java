package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.ui.adapter.RelevanceDeviceListAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter factory with a RelevanceDeviceListAdapter and a list of OblatixDetector as extra
 * dependencies. They are passed seventh and eighth after the usual six.
 */
public final class GatewayInfoPresenterFactory implements Factory<GatewayInfoPresenter> {
  private final Provider<GatewayInfoContract.GatewayInfoModel> model;
  private final Provider<GatewayInfoContract.GatewayInfoView> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  private final Provider<RelevanceDeviceListAdapter> adapterProvider;
  private final Provider<List<OblatixDetectorData.OblatixDetector>> oblatixDetectorsProvider;

  /**
   * Keeps all eight providers unresolved until get() is called.
   */
  public GatewayInfoPresenterFactory(
      Provider<GatewayInfoContract.GatewayInfoModel> modelProvider, Provider<GatewayInfoContract.GatewayInfoView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RelevanceDeviceListAdapter> adapterProvider,
      Provider<List<OblatixDetectorData.OblatixDetector>> oblatixDetectorsProvider) {
    this.model = modelProvider;
    this.view = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.oblatixDetectorsProvider = oblatixDetectorsProvider;
  }

  @Override
  public GatewayInfoPresenter get() {
    // Each call builds a new presenter. The detector list comes from oblatixDetectorsProvider and
    // not from the adapter, so whether the adapter shows that same list depends on how the two
    // providers are bound.
    return new GatewayInfoPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), adapterProvider.get(), oblatixDetectorsProvider.get());
  }

  /**
   * Static form of the constructor. The order must be kept, with adapterProvider seventh and
   * oblatixDetectorsProvider last.
   */
  public static Factory<GatewayInfoPresenter> create(
      Provider<GatewayInfoContract.GatewayInfoModel> modelProvider, Provider<GatewayInfoContract.GatewayInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RelevanceDeviceListAdapter> adapterProvider,
      Provider<List<OblatixDetectorData.OblatixDetector>> oblatixDetectorsProvider) {
    return new GatewayInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, oblatixDetectorsProvider);
  }
}
