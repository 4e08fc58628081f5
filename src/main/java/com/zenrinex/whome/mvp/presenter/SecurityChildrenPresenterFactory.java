/*
 * Creates SecurityChildrenPresenter instances from eight providers: the security contract model
 * and view, the error handler, application, image loader and app manager, a child-device adapter
 * and a list of child devices. The constructor only keeps the providers. createPresenter resolves
 * all of them in constructor order each time get is called, and the static create returns the same
 * wiring typed as a Factory.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SecurityChildrenPresenterFactory implements Factory<SecurityChildrenPresenter> {
  private final Provider<SecurityContract.Model> model;

  private final Provider<SecurityContract.View2> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Adapter provider, resolved once per presenter and handed over as the seventh argument.
   */
  private final Provider<SecurityChildAdapter> adapter;

  /**
   * Source of the child device list given as the final argument; how the providers are bound
   * decides whether this is the same list the adapter displays.
   */
  private final Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> childDevices;

  @Override
  public SecurityChildrenPresenter get() {
    return createPresenter();
  }

  public SecurityChildrenPresenterFactory(
      Provider<SecurityContract.Model> modelProvider,
      Provider<SecurityContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SecurityChildAdapter> adapterProvider,
      Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> childDevicesProvider) {

    this.model = modelProvider;
    this.view = viewProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
    this.adapter = adapterProvider;
    this.childDevices = childDevicesProvider;
  }

  /**
   * Builds a new presenter on every call; state is shared between calls only if the providers
   * themselves return cached instances.
   */
  public SecurityChildrenPresenter createPresenter() {
    return new SecurityChildrenPresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get(),
        adapter.get(),
        childDevices.get());
  }

  public static Factory<SecurityChildrenPresenter> create(
      Provider<SecurityContract.Model> modelProvider,
      Provider<SecurityContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<SecurityChildAdapter> adapterProvider,
      Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> childDevicesProvider) {
    return new SecurityChildrenPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, childDevicesProvider);
  }

}
