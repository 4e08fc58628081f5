/*
 * Wires the message-settings screen. A builder collects a MessageSettingModule and an app-level
 * AppComponent. The constructor turns them into a graph of providers, and inject hands a
 * presenter, an adapter and a divider decoration to a MessageSettingActivity. App-wide objects
 * (repository manager, Gson, Application, error handler, image loader, AppManager) are fetched
 * from the AppComponent on every request. Every object built from the module or the model factory
 * is wrapped in DoubleCheck, so each exists once per component instance.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.MsgClassifyAdapterFactory;
import com.zenrinex.whome.di.AppUtilsHelperFactory;
import com.zenrinex.whome.di.MessageSettingListFactory;
import com.zenrinex.whome.di.MessageSettingModelFactory;
import com.zenrinex.whome.di.MessageSettingModule;
import com.zenrinex.whome.di.MessageSettingViewFactory;
import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.MessageSettingModel;
import com.zenrinex.whome.mvp.model.MessageSettingModel_Factory;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MessageSettingPresenter;
import com.zenrinex.whome.mvp.presenter.MessageSettingPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;

import java.util.List;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance owns its own set of cached objects, so two components built from the same inputs
 * share only what the AppComponent returns.
 */
public final class DaggerMessageSettingComponent implements MessageSettingComponent {
  /**
   * Despite the field name, this is typed and filled as the IRepositoryManager from
   * appComponent.repositoryManager(); the AppManager is held in cache.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<MessageSettingModel> messageSettingModel;

  /**
   * Holds the MessageListContract.Model that MessageSettingModelFactory builds from the module and
   * messageSettingModel; it is the first argument given to the presenter factory.
   */
  private javax.inject.Provider<MessageListContract.Model> messageSettingView;

  /**
   * Holds the MessageListContract.View2 taken from the module alone, passed to the presenter
   * factory as its second argument.
   */
  private javax.inject.Provider<MessageListContract.View2> messageSettingBinding;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> cache;

  /**
   * This one cached list feeds both the adapter factory and the presenter factory, so both work on
   * the same list instance.
   */
  private javax.inject.Provider<List<MsgClassifyListData.MsgClassify>> classifyList;

  private javax.inject.Provider<MsgNotifyAdapter> classifyAdapter;

  private javax.inject.Provider<MessageSettingPresenter> messageSettingPresenter;

  /**
   * Supplies the DividerItemDecoration that inject stores through injectListHelper.
   */
  private javax.inject.Provider<DividerItemDecoration> dialogHelper;

  /**
   * Private, so the only path here is MessageSettingComponentBuilder.build, which has already
   * rejected a missing module or AppComponent; initialize reads both builder fields without
   * checking them.
   */
  private DaggerMessageSettingComponent(MessageSettingComponentBuilder builder) {
    initialize(builder);
  }

  public static MessageSettingComponentBuilder builder() {
    return new MessageSettingComponentBuilder();
  }

  /**
   * Order matters: each create call receives the provider fields' current values. So appManager,
   * gson and application must be assigned before messageSettingModel, that before
   * messageSettingView, and classifyList before classifyAdapter, all ahead of
   * messageSettingPresenter.
   */
  private void initialize(final MessageSettingComponentBuilder builder) {
    // These plain providers cache nothing; each get() asks the AppComponent again.
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck memoizes the first get() result, so this component creates at most one
    // MessageSettingModel however many bindings depend on it.
    this.messageSettingModel = dagger.internal.DoubleCheck.provider(MessageSettingModel_Factory.create(appManager, gson, application));
    this.messageSettingView = dagger.internal.DoubleCheck.provider(MessageSettingModelFactory.create(builder.messageSettingModule, messageSettingModel));
    this.messageSettingBinding = dagger.internal.DoubleCheck.provider(MessageSettingViewFactory.create(builder.messageSettingModule));
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.cache = new CacheProvider(builder.appComponent);
    this.classifyList = dagger.internal.DoubleCheck.provider(MessageSettingListFactory.create(builder.messageSettingModule));
    // Built from the module plus the cached list and cached itself, so every get() on this
    // component yields the same adapter object.
    this.classifyAdapter =
        dagger.internal.DoubleCheck.provider(MsgClassifyAdapterFactory.create(builder.messageSettingModule, classifyList));
    // Cached as well, so repeated inject calls on one component give every activity they receive
    // the same presenter.
    this.messageSettingPresenter =
        dagger.internal.DoubleCheck.provider(
            MessageSettingPresenterFactory.create(
                messageSettingView,
                messageSettingBinding,
                rxErrorHandler,
                application,
                imageLoader,
                cache,
                classifyList,
                classifyAdapter));
    // Built from the module only; nothing else in this graph depends on it.
    this.dialogHelper = dagger.internal.DoubleCheck.provider(AppUtilsHelperFactory.create(builder.messageSettingModule));
  }

  @Override
  public void inject(MessageSettingActivity activity) {
    // The returned instance is dropped because injection changes the activity in place.
    injectMessageSettingActivity(activity);
  }

  private MessageSettingActivity injectMessageSettingActivity(MessageSettingActivity instance) {
    // Members are set in the order presenter, adapter, decoration; all three providers are
    // DoubleCheck-wrapped, so a second inject reuses these exact objects.
    ActivityMembersInjector.injectPresenter(instance, messageSettingPresenter.get());
    MessageSettingActivityMembersInjector.injectAdapter(instance, classifyAdapter.get());
    MessageSettingActivityMembersInjector.injectListHelper(instance, dialogHelper.get());
    return instance;
  }

  /**
   * Adapts one AppComponent accessor to a Provider. get() turns a null return into a
   * NullPointerException carrying the message, rather than passing null on to a factory.
   */
  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fills the field named cache from appComponent.appManager(), under the same null rule as the
   * other accessor adapters.
   */
  private static class CacheProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gathers the two required inputs; both setters must be called, in either order, before build.
   */
  public static final class MessageSettingComponentBuilder {
    private MessageSettingModule messageSettingModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MessageSettingComponentBuilder() {
    }

    /**
     * The module is checked first, so when both inputs are missing the exception names
     * MessageSettingModule. Every successful call returns a fresh component with its own cached
     * objects.
     */
    public MessageSettingComponent build() {
      if (messageSettingModule == null) {
        throw new IllegalStateException(MessageSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageSettingComponent(this);
    }

    public MessageSettingComponentBuilder setMessageSettingModule(
        MessageSettingModule messageSettingModule) {
      // A null argument fails here with a NullPointerException instead of later in build; calling
      // the setter again replaces the earlier module.
      this.messageSettingModule = Preconditions.checkNotNull(messageSettingModule);
      return this;
    }

    public MessageSettingComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Only the reference is stored; the accessor adapters call into this AppComponent later,
      // each time one of their get() methods runs.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
