/*
 * Wires the message fragments' dependencies. A Builder collects a MsgSystemModule and an
 * AppComponent, initialize turns them into a graph of providers, and the two inject methods pull a
 * presenter, an adapter and a DividerItemDecoration from that graph into a MsgSystemFragment or a
 * MsgAfterSalesFragment. Providers backed by the AppComponent ask it again on each get. Providers
 * wrapped in DoubleCheck build their object on the first get and return that same object
 * afterwards. Both fragments go through one set of cached providers, so a single component
 * instance gives them the same repository, View2, message list and decoration, while each fragment
 * gets its own adapter and presenter.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.di.MsgSystemLayoutManagerFactory;
import com.zenrinex.whome.di.MessageAdapterFactory;
import com.zenrinex.whome.di.MsgSystemListFactory;
import com.zenrinex.whome.di.MsgSystemModule;
import com.zenrinex.whome.di.MsgSystemModelFactory;
import com.zenrinex.whome.di.MsgSystemViewFactory;
import com.zenrinex.whome.di.SystemMessageAdapterFactory;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.MsgSystemModel;
import com.zenrinex.whome.mvp.model.MsgSystemModel_Factory;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.presenter.MsgAfterSalesPresenter;
import com.zenrinex.whome.mvp.presenter.MsgAfterSalesPresenterFactory;
import com.zenrinex.whome.mvp.presenter.MsgSystemPresenter;
import com.zenrinex.whome.mvp.presenter.MsgSystemPresenterFactory;
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;
import com.zenrinex.whome.mvp.ui.fragment.MsgAfterSalesFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgAfterSalesFragmentMembersInjector;
import com.zenrinex.whome.mvp.ui.fragment.MsgSystemFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgSystemFragmentMembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMsgFragmentsComponent implements MsgFragmentComponent {
  /**
   * configProvider, gsonProvider and applicationProvider, together with rxErrorHandlerProvider,
   * imageLoaderProvider and appManagerProvider, only forward to the AppComponent and cache
   * nothing.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> configProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<MsgSystemModel> msgSystemModelProvider;
  private Provider<MessageListContract2.Model> msgSystemRepositoryProvider;
  private Provider<MessageListContract2.View2> msgSystemApiProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * The same cached list provider is handed to both adapter factories and both presenter
   * factories, so any list they obtain from it is one object per component.
   */
  private Provider<List<MessageListData.MessageData>> messageListProvider;
  private Provider<MsgDeviceWarnAdapter> msgSystemAdapterProvider;
  private Provider<MsgSystemPresenter> msgSystemPresenterProvider;
  private Provider<DividerItemDecoration> cacheUtilsProvider;
  private Provider<MsgAfterSalesAdapter> msgAfterSalesAdapterProvider;
  private Provider<MsgAfterSalesPresenter> msgAfterSalesPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerMsgFragmentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * No objects are created here, because DoubleCheck defers each construction to the first get.
   * Each provider is assigned before any later provider that takes it as input, since a factory
   * created before its input would receive a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.configProvider = new ConfigProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is built from the repository manager, Gson and Application, and is cached so the
    // repository provider below always wraps the same model.
    this.msgSystemModelProvider =
        DoubleCheck.provider(
            MsgSystemModel_Factory.create(configProvider, gsonProvider, applicationProvider));

    this.msgSystemRepositoryProvider =
        DoubleCheck.provider(
            MsgSystemModelFactory.create(builder.msgModule, msgSystemModelProvider));

    // The View2 is built from the module alone and cached, so both presenter factories receive the
    // same instance.
    this.msgSystemApiProvider =
        DoubleCheck.provider(MsgSystemViewFactory.create(builder.msgModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.messageListProvider =
        DoubleCheck.provider(MsgSystemListFactory.create(builder.msgModule));

    this.msgSystemAdapterProvider =
        DoubleCheck.provider(
            SystemMessageAdapterFactory.create(builder.msgModule, messageListProvider));

    // Any adapter this presenter obtains from msgSystemAdapterProvider is the same instance that
    // injectMsgSystemFragment hands to the fragment.
    this.msgSystemPresenterProvider =
        DoubleCheck.provider(
            MsgSystemPresenterFactory.create(
                msgSystemRepositoryProvider,
                msgSystemApiProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                messageListProvider,
                msgSystemAdapterProvider));

    // cacheUtilsProvider supplies the DividerItemDecoration, and its one cached instance is
    // injected into both fragment types.
    this.cacheUtilsProvider = DoubleCheck.provider(MsgSystemLayoutManagerFactory.create(builder.msgModule));

    // Uses the same list provider as the system adapter, but a different factory method on the
    // module.
    this.msgAfterSalesAdapterProvider =
        DoubleCheck.provider(
            MessageAdapterFactory.create(builder.msgModule, messageListProvider));

    this.msgAfterSalesPresenterProvider =
        DoubleCheck.provider(
            MsgAfterSalesPresenterFactory.create(
                msgSystemRepositoryProvider,
                msgSystemApiProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                messageListProvider,
                msgAfterSalesAdapterProvider));
  }

  /**
   * Because every provider used here is cached, injecting a second MsgSystemFragment from the same
   * component gives it the same presenter, adapter and decoration as the first.
   */
  @Override
  public void inject(MsgSystemFragment msgFragment) {
    injectMsgSystemFragment(msgFragment);
  }

  @Override
  public void inject(MsgAfterSalesFragment msgAfterSalesFragment) {
    injectMsgAfterSalesFragment(msgAfterSalesFragment);
  }

  /**
   * Sets the presenter, then the adapter, then the decoration, and returns the fragment, which
   * inject ignores.
   */
  private MsgSystemFragment injectMsgSystemFragment(MsgSystemFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, msgSystemPresenterProvider.get());
    MsgSystemFragmentMembersInjector.injectAdapter(instance, msgSystemAdapterProvider.get());
    MsgSystemFragmentMembersInjector.injectHelper(instance, cacheUtilsProvider.get());
    return instance;
  }

  private MsgAfterSalesFragment injectMsgAfterSalesFragment(MsgAfterSalesFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, msgAfterSalesPresenterProvider.get());
    MsgAfterSalesFragmentMembersInjector.injectAdapter(instance, msgAfterSalesAdapterProvider.get());
    MsgAfterSalesFragmentMembersInjector.injectHelper(instance, cacheUtilsProvider.get());
    return instance;
  }

  /**
   * Each nested provider stores the AppComponent and queries it on every get. If the AppComponent
   * returns null, Preconditions.checkNotNull throws NullPointerException with the given message.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ConfigProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters are required before build. build checks the module first, so with neither set the
   * error names MsgSystemModule. A setter may be called again and the last value wins. initialize
   * reads the builder only once, so later builder changes do not reach an already built component,
   * and each build call yields a component with its own caches.
   */
  public static final class Builder {
    private MsgSystemModule msgModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MsgFragmentComponent build() {
      if (msgModule == null) {
        throw new IllegalStateException(MsgSystemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgFragmentsComponent(this);
    }

    public Builder msgModule(MsgSystemModule msgModule) {
      // A null module is rejected here with NullPointerException, before build is ever called.
      this.msgModule = Preconditions.checkNotNull(msgModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
