/*
 * Builds HomeInfoPresenter objects from eight providers. These are a HomeInfoContract model and
 * View2, an RxErrorHandler, the Application, an ImageLoader, an AppManager, a HomeMemberAdapter
 * and a list of HomeInfoData.HomeMember. Compared with the six-argument factories, the presenter
 * additionally receives an adapter and a member list. Each get or createPresenter call pulls one
 * value from every provider and constructs a fresh presenter, so nothing is cached in this class.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeInfoPresenterFactory implements
        Factory {
  private final Provider<HomeInfoContract.Model> modelProvider;

  private final Provider<HomeInfoContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the HomeMemberAdapter passed as the seventh constructor argument.
   */
  private final Provider<HomeMemberAdapter> adapterProvider;

  /**
   * Supplies the member list passed last. It comes from a separate provider, and any link to the
   * adapter is made outside this class.
   */
  private final Provider<List<HomeInfoData.HomeMember>> homeMembersProvider;

  /**
   * All eight providers are stored unchecked. A null provider only fails, with a
   * NullPointerException, when createPresenter runs.
   */
  public HomeInfoPresenterFactory(
      Provider<HomeInfoContract.Model> modelProvider,
      Provider<HomeInfoContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<HomeMemberAdapter> adapterProvider,
      Provider<List<HomeInfoData.HomeMember>> homeMembersProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adapterProvider = adapterProvider;
    this.homeMembersProvider = homeMembersProvider;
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
   * The providers are queried once each, left to right, so the adapter and list providers run
   * after the six shared dependencies. Whether they hand back the same instances across calls
   * depends on their scoping.
   */
  public HomeInfoPresenter createPresenter() {
    return new HomeInfoPresenter(
        modelProvider.get(), rootViewProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), adapterProvider.get(), homeMembersProvider.get());
  }

  /**
   * Wraps the eight providers in a new factory exposed as Factory<HomeInfoPresenter>.
   */
  public static Factory<HomeInfoPresenter> create(
      Provider<HomeInfoContract.Model> modelProvider,
      Provider<HomeInfoContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<HomeMemberAdapter> adapterProvider,
      Provider<List<HomeInfoData.HomeMember>> homeMembersProvider) {
    return new HomeInfoPresenterFactory(
        modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, adapterProvider, homeMembersProvider);
  }

}
