/*
 * Wires the dependencies of HomeAddActivity. A Builder collects a HomeAddModule and an
 * AppComponent, and initialize turns them into a chain of Provider objects. The inject method then
 * hands the resulting presenter to the activity. App-wide objects (repository manager, Gson,
 * Application, error handler, image loader, AppManager) are fetched from the AppComponent on each
 * get() through small adapter classes. The model, the two contract objects and the presenter are
 * wrapped in DoubleCheck, so each is created at most once per component instance.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.HomeAddModule;
import com.zenrinex.whome.di.HomeAddModule_ProvideHomeAddModelFactory;
import com.zenrinex.whome.di.HomeAddModule_ProvideHomeAddViewFactory;
import com.zenrinex.whome.mvp.contract.CategoryContract;
import com.zenrinex.whome.mvp.model.HomeAddModel;
import com.zenrinex.whome.mvp.model.HomeAddModelFactory;
import com.zenrinex.whome.mvp.presenter.HomeAddPresenter;
import com.zenrinex.whome.mvp.presenter.HomeAddPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.HomeAddActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize assigns each field once, and the fields are read afterwards only through get(); none
 * is null once the constructor returns.
 */
public final class DaggerHomeAddComponent implements HomeAddComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeAddModel> modelProvider;
  /**
   * Holds the CategoryContract.Model the module builds from the memoized HomeAddModel, so repeated
   * get() calls return that same object.
   */
  private Provider<CategoryContract.Model>
    homeAddViewProvider;
  /**
   * Holds the CategoryContract.View2 the module supplies; it depends only on the module, not on
   * the AppComponent.
   */
  private Provider<CategoryContract.View2>
    homeAddContractProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;
  private Provider<HomeAddPresenter> presenterProvider;

  /**
   * Reached only through Builder.build, which has already checked that both inputs are set, so
   * initialize reads them without further null checks.
   */
  private DaggerHomeAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory stores the Provider references passed to create. The three
   * AppComponent adapters must exist before modelProvider, and modelProvider before
   * homeAddViewProvider; a field still null at that point would fail with a NullPointerException
   * on the first get().
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider memoizes: the first get() runs the factory and later calls return that
    // instance, so every consumer in this component shares one HomeAddModel.
    this.modelProvider =
        DoubleCheck.provider(HomeAddModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.homeAddViewProvider =
        DoubleCheck.provider(HomeAddModule_ProvideHomeAddModelFactory.create(builder.module, modelProvider));

    this.homeAddContractProvider =
        DoubleCheck.provider(HomeAddModule_ProvideHomeAddViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // applicationProvider is passed here and to the model factory, so both see whatever the
    // AppComponent returns from application().
    this.presenterProvider =
        DoubleCheck.provider(
            HomeAddPresenterFactory.create(
                homeAddViewProvider,
                homeAddContractProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  @Override
  public void inject(HomeAddActivity activity) {
    // The instance returned by injectActivity is not used; injection works by setting fields on
    // the activity passed in.
    injectActivity(activity);
  }

  private HomeAddActivity injectActivity(HomeAddActivity instance) {
    // This get() is where the model, contract objects and presenter are first constructed.
    // Injecting a second activity through the same component gives it the same presenter instance.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); a setter may be called again, and the last value
   * wins.
   */
  public static final class Builder {
    private HomeAddModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so if neither was set the exception names
     * HomeAddModule.
     */
    public HomeAddComponent build() {
      if (module == null) {
        throw new IllegalStateException(HomeAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeAddComponent(this);
    }

    public Builder setHomeAddModule(HomeAddModule module) {
      // A null argument fails here with a NullPointerException, at the call site rather than later
      // in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to Provider; it is not memoized, so each get() asks the
   * AppComponent again.
   */
  private static class CacheProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return provideCache();
    }

    public com.jess.arms.integration.AppManager provideCache() {
      // If the AppComponent returns null, this throws a NullPointerException with this message
      // instead of passing null to the presenter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get() to AppComponent.imageLoader(); the presenter factory receives this
   * provider.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return provideImageLoader();
    }

    public com.jess.arms.http.imageloader.ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler for the presenter, re-read from the AppComponent on every get().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories; a null application() result fails in
   * provideApplication.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Gson instance that HomeAddModelFactory receives.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return provideGson();
    }

    public com.google.gson.Gson provideGson() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager for the model; like its siblings it forwards each get() to the
   * AppComponent and rejects a null result.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return provideAppManager();
    }

    public com.jess.arms.integration.IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
