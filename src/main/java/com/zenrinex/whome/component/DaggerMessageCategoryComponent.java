/*
 * Assembles MessageCategoryActivity's dependencies from a MessageCategoryModule and the shared
 * AppComponent. After the builder checks both inputs, initialize links the providers. inject then
 * gives the activity its presenter, its adapter and the value from permissionHelper.
 * Module-created objects are lazy and cached per component instance. The classification list is
 * cached and passed to both the adapter and the presenter, so they share one list object, and the
 * adapter given to the activity is the same instance the presenter received. AppComponent services
 * are fetched anew on each request.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.MessageCategoryAdapterFactory;
import com.zenrinex.whome.di.MessageCategoryLayoutManagerFactory;
import com.zenrinex.whome.di.MessageCategoryModule;
import com.zenrinex.whome.di.MessageCategoryViewFactory;
import com.zenrinex.whome.di.MsgClassifyListFactory;
import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.MessageCategoryModel;
import com.zenrinex.whome.mvp.model.MessageCategoryModelFactory;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.presenter.MessageCategoryPresenter;
import com.zenrinex.whome.mvp.presenter.MessageCategoryPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivity;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 辅助类自动生成
 */
public final class DaggerMessageCategoryComponent implements MessageCategoryComponent {
  /**
   * Supplies the IRepositoryManager, one of three inputs to the concrete model factory.
   */
  private javax.inject.Provider<IRepositoryManager> appManager;

  private javax.inject.Provider<Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Cached concrete model that the contract-typed model provider wraps.
   */
  private javax.inject.Provider<MessageCategoryModel> messageCategoryModelInstance;

  private javax.inject.Provider<MsgClassifyContract.Model> model;

  private javax.inject.Provider<MsgClassifyContract.View2> view;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<ImageLoader> imageLoader;

  private javax.inject.Provider<AppManager> appDelegate;

  /**
   * Cached list of MsgClassifyListData.MsgClassify. Because DoubleCheck returns one object, the
   * adapter and presenter factories both receive this same list, so changes made through one are
   * visible to the other.
   */
  private javax.inject.Provider<List<MsgClassifyListData.MsgClassify>> classifyList;

  /**
   * Cached adapter; the presenter and the activity receive this one instance.
   */
  private javax.inject.Provider<MsgCategoryAdapter> adapter;

  private javax.inject.Provider<MessageCategoryPresenter> presenter;

  /**
   * Holds the DividerItemDecoration produced by MessageCategoryLayoutManagerFactory; it is later
   * injected through injectListHelper.
   */
  private javax.inject.Provider<DividerItemDecoration> permissionHelper;

  private DaggerMessageCategoryComponent(DaggerMessageCategoryComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMessageCategoryComponentBuilder builder() {
    return new DaggerMessageCategoryComponentBuilder();
  }

  /**
   * Factories capture the provider fields as they stand when called. classifyList must therefore
   * be assigned before adapter, and both must be assigned before presenter, or those factories
   * would capture null. Nothing is constructed until the first get().
   */
  private void initialize(final DaggerMessageCategoryComponentBuilder builder) {

    this.appManager =
        new AppManagerProvider(builder.appComponent);
    this.gson =
        new GsonProvider(builder.appComponent);
    this.application =
        new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider gives lazy single-instance behaviour: the factory runs on the first
    // get(), and later calls return the stored object.
    this.messageCategoryModelInstance =
        dagger.internal.DoubleCheck.provider(
            MessageCategoryModelFactory.create(appManager, gson, application));
    // The module's factory receives the module and the concrete model provider and yields the
    // MsgClassifyContract.Model for the presenter.
    this.model =
        dagger.internal.DoubleCheck.provider(
            com.zenrinex.whome.di.MessageCategoryModelFactory.create((builder.module), messageCategoryModelInstance));
    this.view =
        dagger.internal.DoubleCheck.provider(MessageCategoryViewFactory.create((builder.module)));
    this.errorHandler =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);
    this.appDelegate =
        new AppDelegateProvider(builder.appComponent);
    // Created from the module alone; its cached instance is the one shared by adapter and
    // presenter.
    this.classifyList =
        dagger.internal.DoubleCheck.provider(MsgClassifyListFactory.create((builder.module)));
    // The adapter factory takes the shared list provider, so the adapter is built over the same
    // list the presenter gets.
    this.adapter =
        dagger.internal.DoubleCheck.provider(
            MessageCategoryAdapterFactory.create((builder.module), classifyList));
    // Eight inputs, in create's parameter order. The last two are the shared list and adapter
    // providers, so the presenter works on the same objects the activity displays.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            MessageCategoryPresenterFactory.create(
                model,
                view,
                errorHandler,
                application,
                imageLoader,
                appDelegate,
                classifyList,
                adapter));
    // Independent of the presenter chain; it only needs the module.
    this.permissionHelper =
        dagger.internal.DoubleCheck.provider(MessageCategoryLayoutManagerFactory.create((builder.module)));
  }

  @Override
  public void inject(MessageCategoryActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call to presenter.get() builds model, view, list and adapter. The adapter.get() that
   * follows then returns the cached adapter instead of a new one. The permissionHelper value is
   * injected last.
   */
  private MessageCategoryActivity injectActivity(MessageCategoryActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenter.get());
    MessageCategoryActivityMembersInjector.injectAdapter(instance, adapter.get());
    MessageCategoryActivityMembersInjector.injectListHelper(instance, permissionHelper.get());
    return instance;
  }

  /**
   * Pass-through with no caching; each get() calls AppComponent.appManager().
   */
  private static class AppDelegateProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppDelegateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // checkNotNull turns a null from AppComponent into a NullPointerException carrying this
      // message.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for the Application used by the model and the presenter.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for the repository manager feeding the concrete model.
   */
  private static class AppManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for the error handler handed to the presenter.
   */
  private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for Gson, used only by the concrete model factory.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for the image loader given to the presenter.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the module and AppComponent. Both are required before build() will create a
   * component.
   */
  public static final class DaggerMessageCategoryComponentBuilder {
    private MessageCategoryModule module;

    private AppComponent appComponent;

    private DaggerMessageCategoryComponentBuilder() {}

    /**
     * Example: builder().messageCategoryModule(m).build() throws IllegalStateException naming
     * AppComponent. If both inputs are absent, the module check fails first.
     */
    public MessageCategoryComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessageCategoryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCategoryComponent(this);
    }

    public DaggerMessageCategoryComponentBuilder messageCategoryModule(MessageCategoryModule module) {
      // Rejects null right away with NullPointerException; a repeated call replaces the earlier
      // module.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerMessageCategoryComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
