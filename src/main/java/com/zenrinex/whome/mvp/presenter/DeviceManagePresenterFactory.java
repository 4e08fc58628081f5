/*
 * Builds DeviceManagePresenter objects from eight providers. These are a DeviceManageContract
 * model and View2, an RxErrorHandler, the Application, an ImageLoader, an AppManager, a
 * DeviceManageAdapter and a list of DeviceManageData.DeviceInfo. The providers are captured once
 * at construction. Every get or createPresenter call asks each of them for a value and passes all
 * eight into a freshly constructed presenter, so separate calls never return the same presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceManagePresenterFactory implements
        Factory {
  private final Provider<DeviceManageContract.Model> modelProvider;

  private final Provider<DeviceManageContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the DeviceManageAdapter handed to the presenter as its seventh argument.
   */
  private final Provider<DeviceManageAdapter> adapterProvider;

  /**
   * Supplies the DeviceInfo list passed last. The adapter and list come from separate providers,
   * and this class does not tie them together.
   */
  private final Provider<List<DeviceManageData.DeviceInfo>> deviceInfosProvider;

  /**
   * Keeps each provider exactly as passed. A null provider is detected only as a
   * NullPointerException inside createPresenter.
   */
  public DeviceManagePresenterFactory(
      Provider<DeviceManageContract.Model> modelProvider,
      Provider<DeviceManageContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceManageAdapter> adapterProvider,
      Provider<List<DeviceManageData.DeviceInfo>> deviceInfosProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.deviceInfosProvider = deviceInfosProvider;
  }

  /**
   * Implements the raw Factory contract, which is why the return type is Object. All work is
   * delegated to createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * The providers are called once each, left to right in declaration order. Whether the adapter or
   * list is shared between presenters is decided by those providers' scoping.
   */
  public DeviceManagePresenter createPresenter() {
    return new DeviceManagePresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), adapterProvider.get(), deviceInfosProvider.get());
  }

  /**
   * Returns the new factory under the typed Factory<DeviceManagePresenter> interface, so get
   * yields the presenter type at call sites.
   */
  public static Factory<DeviceManagePresenter> create(
      Provider<DeviceManageContract.Model> modelProvider,
      Provider<DeviceManageContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<DeviceManageAdapter> adapterProvider,
      Provider<List<DeviceManageData.DeviceInfo>> deviceInfosProvider) {
    return new DeviceManagePresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, deviceInfosProvider);
  }

}
