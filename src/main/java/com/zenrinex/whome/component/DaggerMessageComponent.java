/*
 * Creates the dependency graph for MessageActivity from a MessageModule and the application-wide
 * AppComponent. The builder enforces that both are supplied. initialize wires lazily-created,
 * per-component cached providers for the model, view and presenter. Pass-through providers query
 * AppComponent for repository manager, Gson, Application, error handler, image loader and
 * AppManager whenever asked. inject fetches the presenter, which on first use builds the model and
 * view it needs.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.MessageModule;
import com.zenrinex.whome.di.MessageViewFactory;
import com.zenrinex.whome.mvp.contract.DetailContract;
import com.zenrinex.whome.mvp.model.MessageModel;
import com.zenrinex.whome.mvp.model.MessageModelFactory;
import com.zenrinex.whome.mvp.presenter.MessagePresenter;
import com.zenrinex.whome.mvp.presenter.MessagePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MessageActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 辅助类自动生成
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Supplies the IRepositoryManager for the concrete model; the AppManager comes from appDelegate
   * instead.
   */
  private javax.inject.Provider<IRepositoryManager> appManager;

  private javax.inject.Provider<Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Cached concrete model, wrapped by the DetailContract.Model provider below.
   */
  private javax.inject.Provider<MessageModel> messageModelInstance;

  private javax.inject.Provider<DetailContract.Model> model;

  private javax.inject.Provider<DetailContract.View2> view;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<ImageLoader> imageLoader;

  private javax.inject.Provider<AppManager> appDelegate;

  /**
   * Cached presenter, so one component instance hands the same presenter to every activity it
   * injects.
   */
  private javax.inject.Provider<MessagePresenter> presenter;

  /**
   * Private, so the only route in is the builder's build(), which guarantees module and
   * appComponent are non-null.
   */
  private DaggerMessageComponent(DaggerMessageComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMessageComponentBuilder builder() {
    return new DaggerMessageComponentBuilder();
  }

  /**
   * Factories store the provider references they are given at call time, so inputs must be
   * assigned first. Swapping the messageModelInstance and model assignments, for example, would
   * give the model factory a null provider. All construction is deferred to the first get().
   */
  private void initialize(final DaggerMessageComponentBuilder builder) {

    this.appManager =
        new AppManagerProvider(builder.appComponent);
    this.gson =
        new GsonProvider(builder.appComponent);
    this.application =
        new ApplicationProvider(builder.appComponent);
    // Built from the repository manager, Gson and Application providers; DoubleCheck makes the
    // factory run at most once per component.
    this.messageModelInstance =
        dagger.internal.DoubleCheck.provider(MessageModelFactory.create(appManager, gson, application));
    // The module's factory receives the module plus the concrete model provider and exposes the
    // result as DetailContract.Model.
    this.model =
        dagger.internal.DoubleCheck.provider(
            com.zenrinex.whome.di.MessageModelFactory.create((builder.module), messageModelInstance));
    // The view comes solely from the module and is cached like the model.
    this.view =
        dagger.internal.DoubleCheck.provider(MessageViewFactory.create((builder.module)));
    this.errorHandler =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);
    this.appDelegate =
        new AppDelegateProvider(builder.appComponent);
    // The presenter combines the cached model and view with four AppComponent pass-through
    // providers.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            MessagePresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appDelegate));
  }

  @Override
  public void inject(MessageActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenter.get() constructs the presenter together with its model and view, while
   * later calls return the cached presenter. The activity passed in is returned unchanged.
   */
  private MessageActivity injectActivity(MessageActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Pass-through with no cache: each get() calls AppComponent.appManager().
   */
  private static class AppDelegateProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppDelegateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null result from AppComponent fails here with NullPointerException and this message
      // instead of propagating into a factory.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for the Application, used by both the model and the presenter.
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
   * Pass-through for the repository manager consumed by the concrete model.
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
   * Pass-through for the error handler consumed by the presenter.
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
   * Pass-through for Gson, needed only by the concrete model factory.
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
   * Pass-through for the image loader consumed by the presenter.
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
   * Gathers the MessageModule and AppComponent; the setters reject null and build() rejects
   * absence.
   */
  public static final class DaggerMessageComponentBuilder {
    private MessageModule module;

    private AppComponent appComponent;

    private DaggerMessageComponentBuilder() {}

    /**
     * Example: builder().build() with nothing set throws IllegalStateException naming
     * MessageModule, because the module is checked before AppComponent.
     */
    public MessageComponent build() {
      if (module == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public DaggerMessageComponentBuilder messageModule(MessageModule module) {
      // A null argument throws NullPointerException at once; calling the setter again overwrites
      // the stored module.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerMessageComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
