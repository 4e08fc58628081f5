/*
 * Builds MessageCategoryPresenter instances for Dagger from eight providers. These are the
 * MsgClassifyContract Model and View2, the error handler, the Application, the image loader and
 * the AppManager, plus a list of MsgClassifyListData.MsgClassify entries and a MsgCategoryAdapter.
 * create and the constructor only keep the providers. Each get() runs createPresenter(), which
 * reads all eight providers in order and passes the values straight into a new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Factory makes get() return Object, and create returns the raw instance as
 * Factory<MessageCategoryPresenter>, an unchecked conversion these annotations silence.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageCategoryPresenterFactory implements Factory {
  private final Provider<MsgClassifyContract.Model> viewProvider;

  private final Provider<MsgClassifyContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // The list reaching the presenter is whatever this provider returns on each call; whether it is
  // a shared instance or a new one is decided by its binding, not here.
  private final Provider<List<MsgClassifyListData.MsgClassify>> messageClassifyListProvider;

  // The adapter comes from its own provider; nothing in this factory ties it to the list supplied
  // above.
  private final Provider<MsgCategoryAdapter> adapterProvider;

  public MessageCategoryPresenterFactory(
      Provider<MsgClassifyContract.Model> viewProvider,
      Provider<MsgClassifyContract.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MsgClassifyListData.MsgClassify>> messageClassifyListProvider,
      Provider<MsgCategoryAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.messageClassifyListProvider = messageClassifyListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public MessageCategoryPresenter createPresenter() {
    // The arguments run left to right, so the list provider is called before the adapter provider;
    // if an earlier provider throws, the later ones are never reached.
    return new MessageCategoryPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), messageClassifyListProvider.get(), adapterProvider.get());
  }

  public static Factory<MessageCategoryPresenter> create(Provider<MsgClassifyContract.Model> viewProvider,
      Provider<MsgClassifyContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MsgClassifyListData.MsgClassify>> messageClassifyListProvider,
      Provider<MsgCategoryAdapter> adapterProvider) {
    return new MessageCategoryPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageClassifyListProvider, adapterProvider);
  }
}
