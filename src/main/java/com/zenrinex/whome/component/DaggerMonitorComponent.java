/*
 * Builds the dependencies of MonitorActivity: a cached presenter and a cached RxPermissions
 * instance. The builder requires a MonitorModule and an AppComponent. initialize chains app-wide
 * accessors into the model, the model into the MonitorView binding, and both contract objects into
 * the presenter. inject sets the presenter through the framework's BaseActivity injector, then
 * sets the permissions object.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.MonitorModelFactory;
import com.zenrinex.whome.di.module.MonitorModule;
import com.zenrinex.whome.di.module.MonitorPermissionsFactory;
import com.zenrinex.whome.di.module.MonitorViewFactory;
import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorBinding;
import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorView;
import com.zenrinex.whome.mvp.model.MonitorModel;
import com.zenrinex.whome.mvp.model.MonitorModel_Factory;
import com.zenrinex.whome.mvp.presenter.MonitorPresenter;
import com.zenrinex.whome.mvp.presenter.MonitorPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivity;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each component instance keeps its own presenter and RxPermissions, so a new component gives an
 * activity fresh copies.
 */
public final class DaggerMonitorComponent implements MonitorComponent {
  /**
   * Typed and filled as the IRepositoryManager from appComponent.repositoryManager(); the
   * AppManager lives in cache.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<MonitorModel> monitorModel;

  /**
   * The MonitorView comes from MonitorModelFactory, built from the module and the cached model.
   */
  private javax.inject.Provider<MonitorView> monitorView;

  /**
   * The MonitorBinding comes from MonitorViewFactory using the module alone.
   */
  private javax.inject.Provider<MonitorBinding> monitorBinding;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> cache;

  private javax.inject.Provider<MonitorPresenter> monitorPresenter;

  /**
   * Built from the module and set on the activity by injectRxPermissions.
   */
  private javax.inject.Provider<RxPermissions> rxPermissions;

  /**
   * Only MonitorComponentBuilder.build calls this, after confirming the module and AppComponent
   * are non-null.
   */
  private DaggerMonitorComponent(MonitorComponentBuilder builder) {
    initialize(builder);
  }

  public static MonitorComponentBuilder builder() {
    return new MonitorComponentBuilder();
  }

  /**
   * Every create call receives the current value of the fields it names. monitorModel must
   * therefore precede monitorView, and all six presenter inputs must precede monitorPresenter;
   * rxPermissions depends on nothing here, so its place at the end is free.
   */
  private void initialize(final MonitorComponentBuilder builder) {
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck means one MonitorModel per component, created on the first get().
    this.monitorModel = dagger.internal.DoubleCheck.provider(MonitorModel_Factory.create(appManager, gson, application));
    this.monitorView = dagger.internal.DoubleCheck.provider(MonitorModelFactory.create(builder.monitorModule, monitorModel));
    this.monitorBinding = dagger.internal.DoubleCheck.provider(MonitorViewFactory.create(builder.monitorModule));
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.cache = new CacheProvider(builder.appComponent);
    // The presenter's inputs are view, binding, error handler, application, image loader and the
    // AppManager held in cache, in that order.
    this.monitorPresenter =
        dagger.internal.DoubleCheck.provider(
            MonitorPresenterFactory.create(
                monitorView, monitorBinding, rxErrorHandler, application, imageLoader, cache));
    // Cached, so repeated inject calls hand out the same RxPermissions object.
    this.rxPermissions = dagger.internal.DoubleCheck.provider(MonitorPermissionsFactory.create(builder.monitorModule));
  }

  @Override
  public void inject(MonitorActivity activity) {
    // Injection happens in place; the returned activity is ignored.
    injectMonitorActivity(activity);
  }

  private MonitorActivity injectMonitorActivity(MonitorActivity instance) {
    // The presenter is set first, then the permissions object; both come from memoized providers,
    // so repeated injection reuses them.
    BaseActivity_MembersInjector.injectMPresenter(instance, monitorPresenter.get());
    MonitorActivityMembersInjector.injectRxPermissions(instance, rxPermissions.get());
    return instance;
  }

  /**
   * get() calls appComponent.repositoryManager() each time and throws a NullPointerException with
   * the given message if it returns null.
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
   * Supplies the field named cache from appComponent.appManager(), with the same null check.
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
   * Holds the module and AppComponent until build; both are mandatory.
   */
  public static final class MonitorComponentBuilder {
    private MonitorModule monitorModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MonitorComponentBuilder() {
    }

    /**
     * The module is validated first, then the AppComponent; an IllegalStateException names
     * whichever is missing.
     */
    public MonitorComponent build() {
      if (monitorModule == null) {
        throw new IllegalStateException(MonitorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonitorComponent(this);
    }

    public MonitorComponentBuilder setMonitorModule(MonitorModule monitorModule) {
      // A null module throws a NullPointerException here; setting it twice keeps the latest value.
      this.monitorModule = Preconditions.checkNotNull(monitorModule);
      return this;
    }

    public MonitorComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
