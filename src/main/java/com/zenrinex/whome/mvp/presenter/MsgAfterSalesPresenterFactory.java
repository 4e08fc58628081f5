/*
 * Creates MsgAfterSalesPresenter instances for Dagger from eight providers. These are the
 * MessageListContract2 Model and View2, the error handler, the Application, the image loader and
 * the AppManager, plus a list of MessageListData.MessageData items and an MsgAfterSalesAdapter.
 * create and the constructor only store the providers. Each get() call hands off to
 * createPresenter(), which reads all eight in order and passes them into a new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Since Factory is implemented raw, get() returns Object and create's typed return is unchecked;
 * these suppressions silence those warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MsgAfterSalesPresenterFactory implements Factory {
  private final Provider<MessageListContract2.Model> viewProvider;

  private final Provider<MessageListContract2.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // The MessageData list is fetched again for every presenter; whether the same list object is
  // reused depends on the binding behind this provider.
  private final Provider<List<MessageListData.MessageData>> messageListProvider;

  // The adapter is supplied separately, and this factory does not connect it to the list above.
  private final Provider<MsgAfterSalesAdapter> adapterProvider;

  public MsgAfterSalesPresenterFactory(
      Provider<MessageListContract2.Model> viewProvider,
      Provider<MessageListContract2.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MessageListData.MessageData>> messageListProvider,
      Provider<MsgAfterSalesAdapter> adapterProvider) {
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

  public MsgAfterSalesPresenter createPresenter() {
    // The list provider is called before the adapter provider because arguments run left to right;
    // a failure in any provider stops the remaining calls.
    return new MsgAfterSalesPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), messageListProvider.get(), adapterProvider.get());
  }

  public static Factory<MsgAfterSalesPresenter> create(Provider<MessageListContract2.Model> viewProvider,
      Provider<MessageListContract2.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MessageListData.MessageData>> messageListProvider,
      Provider<MsgAfterSalesAdapter> adapterProvider) {
    return new MsgAfterSalesPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageListProvider, adapterProvider);
  }
}
