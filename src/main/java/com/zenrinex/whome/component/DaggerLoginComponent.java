/*
 * Wires the dependencies of LoginActivity, setting both its presenter and an RxPermissions
 * instance. The Builder collects a LoginModule and an AppComponent, and initialize links Provider
 * objects from them. App-wide objects come from the AppComponent on each get(); no image loader is
 * requested here. The model, contract objects, presenter and RxPermissions are memoized with
 * DoubleCheck, so each exists once per component instance.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.ActivityViewFactory;
import com.zenrinex.whome.di.LoginModule;
import com.zenrinex.whome.di.LoginModule_ProvideLoginModelFactory;
import com.zenrinex.whome.di.PermissionsFactory;
import com.zenrinex.whome.mvp.contract.LoginContract;
import com.zenrinex.whome.mvp.model.LoginModel;
import com.zenrinex.whome.mvp.model.LoginModelFactory;
import com.zenrinex.whome.mvp.presenter.LoginPresenter;
import com.zenrinex.whome.mvp.presenter.LoginPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;
import com.zenrinex.whome.mvp.ui.activity.LoginActivityMembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each Provider field is assigned once by initialize and read afterwards only through get().
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<LoginModel> modelProvider;
  /**
   * Holds the LoginContract.Model the module builds from the memoized LoginModel.
   */
  private Provider<LoginContract.Model> loginViewProvider;
  /**
   * Holds the LoginContract.View2 that ActivityViewFactory obtains from the module.
   */
  private Provider<LoginContract.View2> loginContractProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;
  private Provider<LoginPresenter> presenterProvider;
  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Reached only via Builder.build, after both inputs were checked.
   */
  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories keep the providers passed to create, so the AppComponent adapters precede
   * modelProvider, and modelProvider precedes loginViewProvider. rxPermissionsProvider depends
   * only on the module, so its place after the presenter is free.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider runs LoginModelFactory on the first get() and returns that instance
    // afterwards.
    this.modelProvider =
        DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.loginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.module, modelProvider));

    this.loginContractProvider =
        DoubleCheck.provider(ActivityViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The presenter takes five providers; no image loader is among them.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                loginViewProvider,
                loginContractProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider));

    this.rxPermissionsProvider =
        DoubleCheck.provider(PermissionsFactory.create(builder.module));
  }

  @Override
  public void inject(LoginActivity activity) {
    // The instance injectActivity returns is not used; fields are set on the activity passed in.
    injectActivity(activity);
  }

  private LoginActivity injectActivity(LoginActivity instance) {
    // The presenter is set first; this get() is where the model and contract objects are first
    // built.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // RxPermissions is memoized, so a second activity injected by this component gets the same
    // instance.
    LoginActivityMembersInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Unlike the other builders, the setters are named loginModule and appComponent; both inputs are
   * required by build().
   */
  public static final class Builder {
    private LoginModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if neither input was set the message names LoginModule.
     */
    public LoginComponent build() {
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule module) {
      // A null argument throws a NullPointerException here rather than in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to Provider without memoizing, so each get() asks again.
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
      // A null result throws a NullPointerException with this message rather than reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories.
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
   * Supplies Gson to LoginModelFactory.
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
   * Supplies the IRepositoryManager for the model, null-checked on every get().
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

  /**
   * Supplies the RxErrorHandler for the presenter, fetched from the AppComponent on each get().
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
}
