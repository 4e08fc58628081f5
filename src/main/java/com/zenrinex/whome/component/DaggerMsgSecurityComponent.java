/*
 * Supplies a MsgSecurityFragment with its presenter and adapter. The Builder takes a
 * MsgSecurityModule and an AppComponent, initialize links factories into providers, and inject
 * pulls from them. Objects from the AppComponent are looked up on each get. The model, repository,
 * View2, message list, adapter and presenter are each wrapped in DoubleCheck, so each is created
 * once, on first use, per component instance. Only the presenter and the adapter are set on the
 * fragment.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.zenrinex.whome.di.MessageListAdapterFactory;
import com.zenrinex.whome.di.MessageListFactory;
import com.zenrinex.whome.di.MsgSecurityModule;
import com.zenrinex.whome.di.MsgSecurityModelFactory;
import com.zenrinex.whome.di.MsgSecurityViewFactory;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.MsgSecurityModel;
import com.zenrinex.whome.mvp.model.MsgSecurityModel_Factory;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.presenter.MsgSecurityPresenter;
import com.zenrinex.whome.mvp.presenter.MsgSecurityPresenterFactory;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityAdapter;
import com.zenrinex.whome.mvp.ui.fragment.MsgSecurityFragment;
import com.zenrinex.whome.mvp.ui.fragment.MsgSecurityFragmentMembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMsgSecurityComponent implements MsgSecurityComponent {
  /**
   * These three, together with rxErrorHandlerProvider, imageLoaderProvider and appManagerProvider,
   * forward to the AppComponent without caching.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> configProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<MsgSecurityModel> msgSecurityModelProvider;
  private Provider<MessageListContract2.Model> msgSecurityRepositoryProvider;
  private Provider<MessageListContract2.View2> msgSecurityApiProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * The same cached list provider goes to the adapter factory and the presenter factory, so any
   * list either obtains from it is one object per component.
   */
  private Provider<List<MessageListData.MessageData>> messageListProvider;
  private Provider<MsgSecurityAdapter> msgSecurityAdapterProvider;
  private Provider<MsgSecurityPresenter> msgSecurityPresenterProvider;

  /**
   * Reached only through Builder.build, after both inputs have been checked.
   */
  private DaggerMsgSecurityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Nothing is constructed here, since DoubleCheck waits for the first get. Each provider must be
   * assigned before a later provider takes it as input, otherwise the factory would capture a
   * field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.configProvider = new ConfigProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is built from the repository manager, Gson and Application, and is cached so the
    // repository provider below always wraps one model.
    this.msgSecurityModelProvider =
        DoubleCheck.provider(
            MsgSecurityModel_Factory.create(configProvider, gsonProvider, applicationProvider));

    this.msgSecurityRepositoryProvider =
        DoubleCheck.provider(
            MsgSecurityModelFactory.create(
                builder.msgSecurityModule, msgSecurityModelProvider));

    // The View2 comes from the module alone, one instance per component.
    this.msgSecurityApiProvider =
        DoubleCheck.provider(MsgSecurityViewFactory.create(builder.msgSecurityModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.messageListProvider =
        DoubleCheck.provider(MessageListFactory.create(builder.msgSecurityModule));

    this.msgSecurityAdapterProvider =
        DoubleCheck.provider(
            MessageListAdapterFactory.create(builder.msgSecurityModule, messageListProvider));

    // Any adapter the presenter obtains from msgSecurityAdapterProvider is the same instance that
    // injectMsgSecurityFragment gives the fragment.
    this.msgSecurityPresenterProvider =
        DoubleCheck.provider(
            MsgSecurityPresenterFactory.create(
                msgSecurityRepositoryProvider,
                msgSecurityApiProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                messageListProvider,
                msgSecurityAdapterProvider));
  }

  /**
   * Injecting another MsgSecurityFragment from the same component reuses the same cached presenter
   * and adapter.
   */
  @Override
  public void inject(MsgSecurityFragment msgSecurityFragment) {
    injectMsgSecurityFragment(msgSecurityFragment);
  }

  /**
   * Sets the presenter before the adapter and returns the fragment, which inject ignores.
   */
  private MsgSecurityFragment injectMsgSecurityFragment(MsgSecurityFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, msgSecurityPresenterProvider.get());
    MsgSecurityFragmentMembersInjector.injectAdapter(instance, msgSecurityAdapterProvider.get());
    return instance;
  }

  /**
   * Each nested provider keeps the AppComponent and calls it on every get. If the AppComponent
   * returns null, checkNotNull throws NullPointerException with the given message.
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
   * Both setters must be called before build. The module is checked first, so with neither set the
   * error names MsgSecurityModule. Repeated setter calls keep the last value, and every build call
   * gives a separate component with its own caches.
   */
  public static final class Builder {
    private MsgSecurityModule msgSecurityModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public MsgSecurityComponent build() {
      if (msgSecurityModule == null) {
        throw new IllegalStateException(
            MsgSecurityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMsgSecurityComponent(this);
    }

    public Builder msgSecurityModule(MsgSecurityModule msgSecurityModule) {
      // Null is rejected immediately with NullPointerException rather than at build time.
      this.msgSecurityModule = Preconditions.checkNotNull(msgSecurityModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
