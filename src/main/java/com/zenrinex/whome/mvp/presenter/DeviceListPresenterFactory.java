/*
 * Builds DeviceListPresenter objects from eight providers. These are a RoomStatusContract model
 * and View2, an RxErrorHandler, the Application, an ImageLoader, an AppManager, a RoomPanelAdapter
 * and a list of RoomStatusData.RoomPanel. Unlike the six-argument factories, the presenter here
 * also receives an adapter and a panel list. Each get or createPresenter call pulls one value from
 * every provider and constructs a new presenter, so this class caches nothing.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceListPresenterFactory implements
        Factory {
  private final Provider<RoomStatusContract.Model> modelProvider;

  private final Provider<RoomStatusContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the adapter passed as the seventh constructor argument.
   */
  private final Provider<RoomPanelAdapter> adapterProvider;

  /**
   * Supplies the panel list passed as the last argument. Any link between this list and the
   * adapter is made by the providers, not here.
   */
  private final Provider<List<RoomStatusData.RoomPanel>> roomPanelsProvider;

  /**
   * The eight providers are stored as given with no null check. A null provider fails only when
   * createPresenter dereferences it.
   */
  public DeviceListPresenterFactory(
      Provider<RoomStatusContract.Model> modelProvider,
      Provider<RoomStatusContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RoomPanelAdapter> adapterProvider,
      Provider<List<RoomStatusData.RoomPanel>> roomPanelsProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.roomPanelsProvider = roomPanelsProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type. It just calls
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Java evaluates the arguments left to right, so the adapter and list providers are queried
   * after the six shared dependencies. Whether presenters share the same list instance depends on
   * how that provider is scoped.
   */
  public DeviceListPresenter createPresenter() {
    return new DeviceListPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), adapterProvider.get(), roomPanelsProvider.get());
  }

  /**
   * Wraps all eight providers in a new factory and returns it as Factory<DeviceListPresenter>.
   */
  public static Factory<DeviceListPresenter> create(
      Provider<RoomStatusContract.Model> modelProvider,
      Provider<RoomStatusContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RoomPanelAdapter> adapterProvider,
      Provider<List<RoomStatusData.RoomPanel>> roomPanelsProvider) {
    return new DeviceListPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, roomPanelsProvider);
  }

}
