/*
 * Builds MsgSecurityPresenter instances for Dagger from eight providers. These are the
 * MessageListContract2 Model and View2, the error handler, the Application, the image loader and
 * the AppManager, plus a list of MessageListData.MessageData items and an MsgSecurityAdapter. It
 * takes the same contract and list types as MsgAfterSalesPresenterFactory and differs only in the
 * adapter. Providers are stored at construction and read once each whenever get() builds a
 * presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Factory yields an Object from get(), and create returns it as
 * Factory<MsgSecurityPresenter> through an unchecked conversion; both warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MsgSecurityPresenterFactory implements Factory {
  private final Provider<MessageListContract2.Model> viewProvider;

  private final Provider<MessageListContract2.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // Each presenter gets whatever list this provider returns at call time; sharing across
  // presenters is up to the binding.
  private final Provider<List<MessageListData.MessageData>> messageListProvider;

  private final Provider<MsgSecurityAdapter> adapterProvider;

  public MsgSecurityPresenterFactory(
      Provider<MessageListContract2.Model> viewProvider,
      Provider<MessageListContract2.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MessageListData.MessageData>> messageListProvider,
      Provider<MsgSecurityAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.messageListProvider = messageListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public MsgSecurityPresenter createPresenter() {
    // Arguments are evaluated in order, so the list is obtained before the adapter; if any
    // provider throws, the rest are skipped and nothing is returned.
    return new MsgSecurityPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), messageListProvider.get(), adapterProvider.get());
  }

  // create only forwards to the constructor; no provider is read until get() is called.
  public static Factory<MsgSecurityPresenter> create(Provider<MessageListContract2.Model> viewProvider,
      Provider<MessageListContract2.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MessageListData.MessageData>> messageListProvider,
      Provider<MsgSecurityAdapter> adapterProvider) {
    return new MsgSecurityPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageListProvider, adapterProvider);
  }
}
