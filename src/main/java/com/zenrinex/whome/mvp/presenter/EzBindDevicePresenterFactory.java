/*
 * Creates EzBindDevicePresenter objects for Dagger from eight providers. The first two are the
 * BindDeviceContract model and view, followed by the error handler, application, image loader and
 * app manager. The last two are an EzBindDeviceAdapter and a list of
 * OblatixIpcCanBindListData.OblatixIpcCanBindInfo. The constructor and create only store the
 * providers, and each get() resolves all eight in order and passes them to a new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same pattern as the other presenter factories, plus two more dependencies: an
 * EzBindDeviceAdapter and a list of OblatixIpcCanBindInfo. These are passed seventh and eighth.
 */
public final class EzBindDevicePresenterFactory implements Factory<EzBindDevicePresenter> {
  private final Provider<BindDeviceContract.Model> model;
  private final Provider<BindDeviceContract.View> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;
  /**
   * The adapter and the list come from separate providers. Nothing here ties one to the other, so
   * any link between them is set by their bindings.
   */
  private final Provider<EzBindDeviceAdapter> adapterProvider;
  private final Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> listProvider;

  public EzBindDevicePresenterFactory(
      Provider<BindDeviceContract.Model> modelProvider, Provider<BindDeviceContract.View> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<EzBindDeviceAdapter> adapterProvider,
      Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> listProvider) {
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
  public EzBindDevicePresenter get() {
    // All eight providers are called once per get(), left to right. If one of them throws,
    // construction stops and no presenter is returned.
    return new EzBindDevicePresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), adapterProvider.get(), listProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor. It returns the Factory interface
   * type, so callers only see get().
   */
  public static Factory<EzBindDevicePresenter> create(
      Provider<BindDeviceContract.Model> modelProvider, Provider<BindDeviceContract.View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<EzBindDeviceAdapter> adapterProvider,
      Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> listProvider) {
    return new EzBindDevicePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, listProvider);
  }
}
