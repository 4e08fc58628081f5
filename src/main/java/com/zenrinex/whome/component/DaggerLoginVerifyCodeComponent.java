/*
 * Builds the dependency graph for LoginVerifyCodeActivity. A builder collects a
 * LoginVerifyCodeModule and the application-wide AppComponent, and the private constructor wires
 * every provider once. inject then hands the activity a presenter. Shared services (repository
 * manager, Gson, Application, error handler, image loader, AppManager) are fetched from
 * AppComponent on each request. The model, view and presenter are created lazily and cached per
 * component instance, so the first inject builds the whole chain and later injects reuse it.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.LoginVerifyCodeModule;
import com.zenrinex.whome.di.LoginVerifyCodeViewFactory;
import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.model.LoginVerifyCodeModel;
import com.zenrinex.whome.mvp.model.LoginVerifyCodeModelFactory;
import com.zenrinex.whome.mvp.presenter.LoginVerifyCodePresenter;
import com.zenrinex.whome.mvp.presenter.LoginVerifyCodePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.LoginVerifyCodeActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger2 辅助类自动生成
 */
public final class DaggerLoginVerifyCodeComponent implements LoginVerifyCodeComponent {
  /**
   * Supplies the IRepositoryManager from AppComponent.repositoryManager(); the AppManager itself
   * is supplied by appDelegate.
   */
  private javax.inject.Provider<IRepositoryManager> appManager;

  private javax.inject.Provider<Gson> gson;

  private javax.inject.Provider<Application> application;

  /**
   * Cached concrete model; the contract-typed model provider below wraps this provider instead of
   * building its own model.
   */
  private javax.inject.Provider<LoginVerifyCodeModel> loginVerifyCodeModelInstance;

  private javax.inject.Provider<TokenContract.Model> model;

  private javax.inject.Provider<TokenContract.View2> view;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<ImageLoader> imageLoader;

  private javax.inject.Provider<AppManager> appDelegate;

  /**
   * Cached, so every inject call on one component instance receives the same presenter object.
   */
  private javax.inject.Provider<LoginVerifyCodePresenter> presenter;

  /**
   * Private because instances come only from the builder, which has already checked that module
   * and appComponent are set, so initialize can dereference both.
   */
  private DaggerLoginVerifyCodeComponent(DaggerLoginVerifyCodeComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerLoginVerifyCodeComponentBuilder builder() {
    return new DaggerLoginVerifyCodeComponentBuilder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at the moment it is
   * called. A field must therefore be assigned before any factory that takes it; moving the model
   * assignment below presenter would hand the presenter factory a null provider. Nothing is
   * constructed here, since objects are built on the first get().
   */
  private void initialize(final DaggerLoginVerifyCodeComponentBuilder builder) {

    this.appManager =
        new AppManagerProvider(builder.appComponent);
    this.gson =
        new GsonProvider(builder.appComponent);
    this.application =
        new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider makes this lazy and single-instance: the first get() runs the factory,
    // and every later get() returns that same object.
    this.loginVerifyCodeModelInstance =
        dagger.internal.DoubleCheck.provider(
            LoginVerifyCodeModelFactory.create(appManager, gson, application));
    // The module's factory takes the module and the concrete model provider and yields the
    // TokenContract.Model that the presenter depends on.
    this.model =
        dagger.internal.DoubleCheck.provider(
            com.zenrinex.whome.di.LoginVerifyCodeModelFactory.create((builder.module), loginVerifyCodeModelInstance));
    this.view =
        dagger.internal.DoubleCheck.provider(LoginVerifyCodeViewFactory.create((builder.module)));
    this.errorHandler =
        new ErrorHandlerProvider(builder.appComponent);
    this.imageLoader =
        new ImageLoaderProvider(builder.appComponent);
    this.appDelegate =
        new AppDelegateProvider(builder.appComponent);
    // The presenter mixes cached providers (model, view) with AppComponent pass-through providers
    // that query AppComponent again on every get().
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            LoginVerifyCodePresenterFactory.create(
                model, view, errorHandler, application, imageLoader, appDelegate));
  }

  @Override
  public void inject(LoginVerifyCodeActivity activity) {
    injectActivity(activity);
  }

  /**
   * On first use, presenter.get() triggers the lazy chain: the presenter, then the model and the
   * concrete model, then the view. A second inject reuses the cached presenter. The method returns
   * the same activity it was given.
   */
  private LoginVerifyCodeActivity injectActivity(LoginVerifyCodeActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenter.get());
    return instance;
  }

  /**
   * Pass-through provider with no cache; each get() calls AppComponent.appManager() anew.
   */
  private static class AppDelegateProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppDelegateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // checkNotNull throws NullPointerException with this message if AppComponent returns null,
      // so a null never reaches a factory.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through pattern, here for the Application consumed by both the model and the
   * presenter factories.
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
   * Pass-through for the repository manager that the concrete model factory receives.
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
   * Collects the two required inputs. The setters reject null immediately and build() rejects a
   * missing one, so a component cannot be created half-configured.
   */
  public static final class DaggerLoginVerifyCodeComponentBuilder {
    private LoginVerifyCodeModule module;

    private AppComponent appComponent;

    private DaggerLoginVerifyCodeComponentBuilder() {}

    /**
     * Example: builder().appComponent(c).build() without loginVerifyCodeModule throws
     * IllegalStateException naming LoginVerifyCodeModule. The module is checked first, so if both
     * inputs are missing, the module message is the one reported.
     */
    public LoginVerifyCodeComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoginVerifyCodeModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginVerifyCodeComponent(this);
    }

    public DaggerLoginVerifyCodeComponentBuilder loginVerifyCodeModule(LoginVerifyCodeModule module) {
      // A null argument fails here with NullPointerException rather than later in build(). Calling
      // the setter twice keeps the last value.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerLoginVerifyCodeComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
