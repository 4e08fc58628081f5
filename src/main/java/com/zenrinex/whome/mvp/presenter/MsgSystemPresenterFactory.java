/*
 * Produces MsgSystemPresenter instances for Dagger from eight providers. These are the
 * MessageListContract2 Model and View2, the error handler, the Application, the image loader and
 * the AppManager, plus a list of MessageListData.MessageData items and an MsgDeviceWarnAdapter.
 * The factory only holds the providers. Each get() call routes through createPresenter(), which
 * reads every provider once, in constructor order, and builds a new presenter from the values.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implementing Factory raw makes get() return Object, and create hands back a typed Factory by an
 * unchecked conversion, so these warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MsgSystemPresenterFactory implements Factory {
  private final Provider<MessageListContract2.Model> viewProvider;

  private final Provider<MessageListContract2.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final Provider<List<MessageListData.MessageData>> messageListProvider;

  // The adapter for this presenter is an MsgDeviceWarnAdapter, supplied by its own provider and
  // not tied here to the list above.
  private final Provider<MsgDeviceWarnAdapter> adapterProvider;

  public MsgSystemPresenterFactory(
      Provider<MessageListContract2.Model> viewProvider,
      Provider<MessageListContract2.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MessageListData.MessageData>> messageListProvider,
      Provider<MsgDeviceWarnAdapter> adapterProvider) {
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

  public MsgSystemPresenter createPresenter() {
    // The providers are called left to right, so the list is read before the adapter; a null or
    // throwing provider ends construction and leaves later providers uncalled.
    return new MsgSystemPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), messageListProvider.get(), adapterProvider.get());
  }

  public static Factory<MsgSystemPresenter> create(Provider<MessageListContract2.Model> viewProvider,
      Provider<MessageListContract2.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MessageListData.MessageData>> messageListProvider,
      Provider<MsgDeviceWarnAdapter> adapterProvider) {
    return new MsgSystemPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageListProvider, adapterProvider);
  }
}
