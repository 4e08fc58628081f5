package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.BaseActivityInjector;
import com.zenrinex.whome.di.module.MessageSettingAdapterFactory;
import com.zenrinex.whome.di.module.MessageSettingDividerFactory;
import com.zenrinex.whome.di.module.MessageSettingListFactory;
import com.zenrinex.whome.di.module.MessageSettingModelFactory;
import com.zenrinex.whome.di.module.MessageSettingModule;
import com.zenrinex.whome.di.module.MessageSettingViewFactory;
import com.zenrinex.whome.mvp.contract.MessageSettingContract.MessageSettingBinding;
import com.zenrinex.whome.mvp.contract.MessageSettingContract.MessageSettingView;
import com.zenrinex.whome.mvp.model.MessageSettingModel;
import com.zenrinex.whome.mvp.model.MessageSettingModel_Factory;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MessageSettingPresenter;
import com.zenrinex.whome.mvp.presenter.MessageSettingPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyListAdapter;

import java.util.List;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the message setting screen. The model, view, binding, classify list, adapter, presenter
 * and list helper come from MessageSettingModule or MessageSettingModel_Factory. The shared
 * services come from the app component passed to the builder. Only build() creates this class, and
 * only after both inputs are set.
 */
public final class DaggerMessageSettingComponent implements MessageSettingComponent {
  private javax.inject.Provider<com.jess.arms.b.i> appManager;

  private javax.inject.Provider<com.google.gson.e> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<MessageSettingModel> messageSettingModel;

  private javax.inject.Provider<MessageSettingView> messageSettingView;

  private javax.inject.Provider<MessageSettingBinding> messageSettingBinding;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.c> imageLoader;

  private javax.inject.Provider<com.jess.arms.b.d> cache;

  private javax.inject.Provider<List<MsgClassifyListData.MsgClassify>> classifyList;

  private javax.inject.Provider<MsgNotifyListAdapter> classifyAdapter;

  private javax.inject.Provider<MessageSettingPresenter> messageSettingPresenter;

  private javax.inject.Provider<DividerItemDecoration> dialogHelper;

  private DaggerMessageSettingComponent(MessageSettingComponentBuilder builder) {
    initialize(builder);
  }

  public static MessageSettingComponentBuilder builder() {
    return new MessageSettingComponentBuilder();
  }

  /**
   * Order matters here. Each factory receives the provider fields as they stand at the moment of
   * the call, so a field must be assigned before any line that passes it on, or that factory keeps
   * null. The app component providers come first for that reason.
   */
  private void initialize(final MessageSettingComponentBuilder builder) {
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.messageSettingModel = dagger.internal.d.a(MessageSettingModel_Factory.create(appManager, gson, application));
    // The view is made by MessageSettingModelFactory from the module and the model provider, so
    // messageSettingModel must already be assigned above.
    this.messageSettingView = dagger.internal.d.a(MessageSettingModelFactory.create(builder.messageSettingModule, messageSettingModel));
    this.messageSettingBinding = dagger.internal.d.a(MessageSettingViewFactory.create(builder.messageSettingModule));
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.cache = new CacheProvider(builder.appComponent);
    // classifyList is assigned before both the adapter and the presenter, and both receive this
    // same provider object.
    this.classifyList = dagger.internal.d.a(MessageSettingListFactory.create(builder.messageSettingModule));
    this.classifyAdapter =
        dagger.internal.d.a(MessageSettingAdapterFactory.create(builder.messageSettingModule, classifyList));
    this.messageSettingPresenter =
        dagger.internal.d.a(
            MessageSettingPresenterFactory.create(
                messageSettingView,
                messageSettingBinding,
                rxErrorHandler,
                application,
                imageLoader,
                cache,
                classifyList,
                classifyAdapter));
    // The list helper depends only on the module, so it can follow the presenter.
    this.dialogHelper = dagger.internal.d.a(MessageSettingDividerFactory.create(builder.messageSettingModule));
  }

  @Override
  public void inject(MessageSettingActivity activity) {
    injectMessageSettingActivity(activity);
  }

  /**
   * Sets the presenter first, then the adapter and the list helper, and returns the same activity
   * it was given.
   */
  private MessageSettingActivity injectMessageSettingActivity(MessageSettingActivity instance) {
    BaseActivityInjector.injectPresenter(instance, messageSettingPresenter.get());
    MessageSettingActivityMembersInjector.injectAdapter(instance, classifyAdapter.get());
    MessageSettingActivityMembersInjector.injectListHelper(instance, dialogHelper.get());
    return instance;
  }

  /**
   * Adapts one app component accessor to a Provider. The other nested providers below follow the
   * same pattern, each with a different accessor.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.b.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the app component on every get() and keeps nothing between calls. A null result throws
     * NullPointerException with this message when get() runs, not when the component is built.
     */
    @Override
    public com.jess.arms.b.i get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class MessageSettingComponentBuilder {
    private MessageSettingModule messageSettingModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private MessageSettingComponentBuilder() {
    }

    /**
     * Both inputs are required. The module is checked first, so if neither is set, the error names
     * the module. Each call returns a new component over the same module and app component.
     */
    public MessageSettingComponent build() {
      if (messageSettingModule == null) {
        throw new IllegalStateException(MessageSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSettingComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException instead of waiting for build(). A second call
     * replaces the earlier module.
     */
    public MessageSettingComponentBuilder setMessageSettingModule(
        MessageSettingModule messageSettingModule) {
      this.messageSettingModule = Preconditions.checkNotNull(messageSettingModule);
      return this;
    }

    public MessageSettingComponentBuilder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
