/*
 * Supplies MonitorSettingsActivity with its presenter. A builder requires a MonitorSettingsModule
 * and an AppComponent. initialize chains app-wide accessors into a cached model, the model into
 * the MonitorSettingsView binding, and the module into the MonitorSettingsBinding. All of these
 * feed a cached presenter, and inject sets it through the framework's BaseActivity injector.
 * App-wide objects come fresh from the AppComponent on each request.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.MonitorSettingsModelFactory;
import com.zenrinex.whome.di.module.MonitorSettingsModule;
import com.zenrinex.whome.di.module.MonitorSettingsViewFactory;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract.MonitorSettingsBinding;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract.MonitorSettingsView;
import com.zenrinex.whome.mvp.model.MonitorSettingsModel;
import com.zenrinex.whome.mvp.model.MonitorSettingsModel_Factory;
import com.zenrinex.whome.mvp.presenter.MonitorSettingsPresenter;
import com.zenrinex.whome.mvp.presenter.MonitorSettingsPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MonitorSettingsActivity;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Only the presenter is injected; no screen-specific members are set on the activity.
 */
public final class DaggerMonitorSettingsComponent implements MonitorSettingsComponent {
  /**
   * Typed and filled as the IRepositoryManager from appComponent.repositoryManager(); the
   * AppManager is kept in cache.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<MonitorSettingsModel> monitorSettingsModel;

  /**
   * The MonitorSettingsView comes from MonitorSettingsModelFactory, given the module and the
   * cached model.
   */
  private javax.inject.Provider<MonitorSettingsView> monitorSettingsView;

  /**
   * The MonitorSettingsBinding comes from MonitorSettingsViewFactory using only the module.
   */
  private javax.inject.Provider<MonitorSettingsBinding> monitorSettingsBinding;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> cache;

  private javax.inject.Provider<MonitorSettingsPresenter> monitorSettingsPresenter;

  /**
   * Private; MonitorSettingsComponentBuilder.build has already checked both inputs before this
   * runs.
   */
  private DaggerMonitorSettingsComponent(MonitorSettingsComponentBuilder builder) {
    initialize(builder);
  }

  public static MonitorSettingsComponentBuilder builder() {
    return new MonitorSettingsComponentBuilder();
  }

  /**
   * Providers are assigned before anything that receives them: accessor adapters, then the model,
   * then view and binding, then the remaining accessors, and the presenter last. Moving the
   * presenter earlier would pass it unassigned fields.
   */
  private void initialize(final MonitorSettingsComponentBuilder builder) {
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first model built and returns it on every later request.
    this.monitorSettingsModel =
        dagger.internal.DoubleCheck.provider(MonitorSettingsModel_Factory.create(appManager, gson, application));
    this.monitorSettingsView =
        dagger.internal.DoubleCheck.provider(MonitorSettingsModelFactory.create(builder.monitorSettingsModule, monitorSettingsModel));
    this.monitorSettingsBinding =
        dagger.internal.DoubleCheck.provider(MonitorSettingsViewFactory.create(builder.monitorSettingsModule));
    // These three accessor adapters are not memoized here; any caching is up to the AppComponent.
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.cache = new CacheProvider(builder.appComponent);
    // Memoized, so every inject on this component sets the same presenter instance.
    this.monitorSettingsPresenter =
        dagger.internal.DoubleCheck.provider(
            MonitorSettingsPresenterFactory.create(
                monitorSettingsView,
                monitorSettingsBinding,
                rxErrorHandler,
                application,
                imageLoader,
                cache));
  }

  @Override
  public void inject(MonitorSettingsActivity activity) {
    // The activity is changed in place, so the helper's return value is discarded.
    injectMonitorSettingsActivity(activity);
  }

  private MonitorSettingsActivity injectMonitorSettingsActivity(MonitorSettingsActivity instance) {
    // The first call builds the cached presenter and its model chain; later calls reuse them.
    BaseActivity_MembersInjector.injectMPresenter(instance, monitorSettingsPresenter.get());
    return instance;
  }

  /**
   * get() defers to appComponent.repositoryManager() and throws a NullPointerException with the
   * given message on a null result.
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
   * Backs the field named cache with appComponent.appManager(), null-checked in the same way.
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
   * Both the module and AppComponent must be set before build; setters return the builder for
   * chaining.
   */
  public static final class MonitorSettingsComponentBuilder {
    private MonitorSettingsModule monitorSettingsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MonitorSettingsComponentBuilder() {
    }

    /**
     * The module is checked first, so it is the one reported when both are missing; each
     * successful call creates a new component with its own cache.
     */
    public MonitorSettingsComponent build() {
      if (monitorSettingsModule == null) {
        throw new IllegalStateException(MonitorSettingsModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonitorSettingsComponent(this);
    }

    public MonitorSettingsComponentBuilder setMonitorSettingsModule(
        MonitorSettingsModule monitorSettingsModule) {
      // Rejects null at once with a NullPointerException; a second call replaces the stored
      // module.
      this.monitorSettingsModule = Preconditions.checkNotNull(monitorSettingsModule);
      return this;
    }

    /**
     * Stores the reference only; the accessor adapters read from it lazily when their get() is
     * invoked.
     */
    public MonitorSettingsComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
