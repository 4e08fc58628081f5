/*
 * Wires MainActivity's dependencies from a MainModule and the shared AppComponent. The builder
 * validates both inputs, and initialize links the providers once. inject then supplies the
 * activity with a presenter and an RxPermissions instance. Model, view, presenter and permissions
 * are lazily created and cached per component instance. Error handler, AppManager, Application and
 * repository manager are looked up in AppComponent on every request.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.MainModule;
import com.zenrinex.whome.di.MainPermissionsFactory;
import com.zenrinex.whome.di.MainViewFactory;
import com.zenrinex.whome.mvp.contract.ProfileContract;
import com.zenrinex.whome.mvp.model.MainModel;
import com.zenrinex.whome.mvp.model.MainModelFactory;
import com.zenrinex.whome.mvp.presenter.MainPresenter;
import com.zenrinex.whome.mvp.presenter.MainPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Supplies the IRepositoryManager; the model factory below takes this provider as its only
   * input.
   */
  private javax.inject.Provider<IRepositoryManager> appManager;

  private javax.inject.Provider<MainModel> mainModelInstance;

  private javax.inject.Provider<ProfileContract.Model> model;

  private javax.inject.Provider<ProfileContract.View2> view;

  private javax.inject.Provider<RxErrorHandler> errorHandler;

  private javax.inject.Provider<AppManager> appDelegate;

  private javax.inject.Provider<Application> application;

  /**
   * Cached presenter; repeated inject calls on one component share it.
   */
  private javax.inject.Provider<MainPresenter> presenter;

  /**
   * Cached RxPermissions from the module, shared by every activity injected through this component
   * instance.
   */
  private javax.inject.Provider<RxPermissions> rxPermissions;

  private DaggerMainComponent(DaggerMainComponentBuilder builder) {
    initialize(builder);
  }

  public static DaggerMainComponentBuilder builder() {
    return new DaggerMainComponentBuilder();
  }

  /**
   * Each factory captures the field values at call time, so every provider must be assigned before
   * the factories that take it; a reordering would pass null providers. No object is built until a
   * get() runs.
   */
  private void initialize(final DaggerMainComponentBuilder builder) {

    this.appManager =
        new AppManagerProvider(builder.appComponent);
    // Unlike the other screens, this concrete model is built from the repository manager alone,
    // with no Gson or Application.
    this.mainModelInstance =
        dagger.internal.DoubleCheck.provider(MainModelFactory.create(appManager));
    // The module's factory turns the cached concrete model provider into the ProfileContract.Model
    // provider the presenter needs.
    this.model =
        dagger.internal.DoubleCheck.provider(
            com.zenrinex.whome.di.MainModelFactory.create((builder.module), mainModelInstance));
    this.view =
        dagger.internal.DoubleCheck.provider(MainViewFactory.create((builder.module)));
    this.errorHandler =
        new ErrorHandlerProvider(builder.appComponent);
    this.appDelegate =
        new AppDelegateProvider(builder.appComponent);
    this.application =
        new ApplicationProvider(builder.appComponent);
    // Argument order here is model, view, error handler, AppManager, Application, and it must
    // match the factory's create signature.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            MainPresenterFactory.create(model, view, errorHandler, appDelegate, application));
    // Depends only on the module and nothing depends on it, so it can sit last.
    this.rxPermissions =
        dagger.internal.DoubleCheck.provider(MainPermissionsFactory.create((builder.module)));
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is injected before the permissions. On the first call both get() invocations
   * construct their objects, and later calls reuse them.
   */
  private MainActivity injectActivity(MainActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenter.get());
    MainActivityMembersInjector.injectPermissions(instance, rxPermissions.get());
    return instance;
  }

  /**
   * Uncached pass-through: every get() asks AppComponent.appManager() again.
   */
  private static class AppDelegateProvider implements javax.inject.Provider<AppManager> {
    private final AppComponent appComponent;

    AppDelegateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // If AppComponent returns null, checkNotNull throws NullPointerException with this message.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pass-through for the Application used by the presenter.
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
   * Pass-through for the repository manager behind the concrete model.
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
   * Pass-through for the RxErrorHandler given to the presenter.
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
   * Holds the MainModule and AppComponent until build() validates them and hands this builder to
   * the private constructor.
   */
  public static final class DaggerMainComponentBuilder {
    private MainModule module;

    private AppComponent appComponent;

    private DaggerMainComponentBuilder() {}

    /**
     * Example: calling build() with only mainModule(m) set throws IllegalStateException naming
     * AppComponent; with neither set, the MainModule check fires first.
     */
    public MainComponent build() {
      if (module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public DaggerMainComponentBuilder mainModule(MainModule module) {
      // Null is rejected here with NullPointerException, so build() only has to detect a setter
      // that was never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerMainComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
