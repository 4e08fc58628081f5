/*
 * Builds MessageSettingPresenter instances for Dagger from eight providers. These are the
 * MessageListContract Model and View2, the error handler, the Application, the image loader and
 * the AppManager, plus a list of MsgClassifyListData.MsgClassify items and a MsgNotifyAdapter. The
 * list element type is the same one MessageCategoryPresenterFactory takes. Construction and create
 * only store the providers. Each get() call delegates to createPresenter(), which reads all eight
 * in order and constructs a fresh presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * get() returns Object because Factory is implemented raw, and create hands the raw instance back
 * as a typed Factory; the annotations silence the unchecked and raw-type warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSettingPresenterFactory implements Factory {
  private final Provider<MessageListContract.Model> viewProvider;

  private final Provider<MessageListContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // Each presenter receives whatever list this provider returns at that moment; any sharing
  // between presenters depends on its binding.
  private final Provider<List<MsgClassifyListData.MsgClassify>> messageClassifyListProvider;

  // The MsgNotifyAdapter comes from its own provider, and this factory does not link it to the
  // list above.
  private final Provider<MsgNotifyAdapter> adapterProvider;

  public MessageSettingPresenterFactory(
      Provider<MessageListContract.Model> viewProvider,
      Provider<MessageListContract.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MsgClassifyListData.MsgClassify>> messageClassifyListProvider,
      Provider<MsgNotifyAdapter> adapterProvider) {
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

  public MessageSettingPresenter createPresenter() {
    // Arguments are evaluated left to right, so the list is obtained before the adapter; a throw
    // from any provider stops construction and skips those after it.
    return new MessageSettingPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get(), messageClassifyListProvider.get(), adapterProvider.get());
  }

  public static Factory<MessageSettingPresenter> create(Provider<MessageListContract.Model> viewProvider,
      Provider<MessageListContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider,
      Provider<List<MsgClassifyListData.MsgClassify>> messageClassifyListProvider,
      Provider<MsgNotifyAdapter> adapterProvider) {
    return new MessageSettingPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, messageClassifyListProvider, adapterProvider);
  }
}
