/*
 * Wires the dependencies of HomeInfoActivity: its presenter and a HomeMemberAdapter built over a
 * list of HomeInfoData.HomeMember. The Builder collects a HomeInfoModule and an AppComponent, and
 * initialize chains Provider objects from them. App-wide objects are fetched from the AppComponent
 * on each get(). The model, contract objects, member list, adapter and presenter are each memoized
 * with DoubleCheck, so one component instance owns one of each. The member list provider is handed
 * to both the adapter and presenter factories, so within a component they work on the same List
 * object.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.HomeInfoModule;
import com.zenrinex.whome.di.HomeInfoModule_ProvideHomeInfoModelFactory;
import com.zenrinex.whome.di.HomeInfoModule_ProvideHomeInfoViewFactory;
import com.zenrinex.whome.di.HomeInfoModule_ProvideHomeMemberAdapterFactory;
import com.zenrinex.whome.di.HomeInfoModule_ProvideHomeMemberListFactory;
import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.HomeInfoModel;
import com.zenrinex.whome.mvp.model.HomeInfoModelFactory;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.whome.mvp.presenter.HomeInfoPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivity;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize assigns each Provider field once; afterwards they are read only through get().
 */
public final class DaggerHomeInfoComponent implements HomeInfoComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeInfoModel> modelProvider;
  /**
   * Holds the HomeInfoContract.Model the module builds from the memoized HomeInfoModel.
   */
  private Provider<HomeInfoContract.Model> homeInfoViewProvider;
  private Provider<HomeInfoContract.View2> homeInfoContractProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;
  /**
   * A single memoized list: any get() on it within this component returns the same List instance,
   * whichever factory calls it.
   */
  private Provider<List<HomeInfoData.HomeMember>>
    homeMembersProvider;
  /**
   * Memoized adapter, read both by the presenter factory and directly by injectActivity.
   */
  private Provider<HomeMemberAdapter> adapterProvider;
  private Provider<HomeInfoPresenter> presenterProvider;

  /**
   * Called only from Builder.build after both inputs have been checked for null.
   */
  private DaggerHomeInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the providers handed to create, so every provider is assigned before any
   * factory that takes it. The three AppComponent adapters come before modelProvider, and
   * homeMembersProvider before adapterProvider; a field still null here would fail on the first
   * get().
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck runs HomeInfoModelFactory on the first get() and returns that instance
    // afterwards.
    this.modelProvider =
        DoubleCheck.provider(HomeInfoModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.homeInfoViewProvider =
        DoubleCheck.provider(HomeInfoModule_ProvideHomeInfoModelFactory.create(builder.module, modelProvider));

    this.homeInfoContractProvider =
        DoubleCheck.provider(HomeInfoModule_ProvideHomeInfoViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // The list depends only on the module, so its position matters only relative to the adapter
    // and presenter, which both take it.
    this.homeMembersProvider =
        DoubleCheck.provider(HomeInfoModule_ProvideHomeMemberListFactory.create(builder.module));

    // The adapter is built from the same memoized list provider the presenter receives.
    this.adapterProvider =
        DoubleCheck.provider(
            HomeInfoModule_ProvideHomeMemberAdapterFactory.create(builder.module, homeMembersProvider));

    // The presenter gets eight providers, including adapterProvider and homeMembersProvider, so it
    // can reach the adapter's list instance.
    this.presenterProvider =
        DoubleCheck.provider(
            HomeInfoPresenterFactory.create(
                homeInfoViewProvider,
                homeInfoContractProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider,
                adapterProvider,
                homeMembersProvider));
  }

  @Override
  public void inject(HomeInfoActivity activity) {
    // The instance injectActivity returns is not used; fields are set on the passed activity.
    injectActivity(activity);
  }

  private HomeInfoActivity injectActivity(HomeInfoActivity instance) {
    // The presenter is created first; this first get() also builds the model and, through the
    // factories, whatever else they request.
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    // The adapter set on the activity is the memoized one, so it is the same object any other
    // get() on adapterProvider in this component has returned.
    HomeInfoActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); a later setter call replaces the earlier value.
   */
  public static final class Builder {
    private HomeInfoModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * HomeInfoModule.
     */
    public HomeInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(HomeInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeInfoComponent(this);
    }

    public Builder setHomeInfoModule(HomeInfoModule module) {
      // A null argument throws a NullPointerException here, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to Provider without memoizing, so each get() calls the
   * AppComponent.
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
   * Forwards each get() to AppComponent.imageLoader().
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
   * Supplies the RxErrorHandler the presenter factory receives.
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
   * Shared by the model and presenter factories; each get() reads application() anew.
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
   * Supplies Gson to HomeInfoModelFactory; a null from the AppComponent fails in provideGson.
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
   * Supplies the IRepositoryManager for the model, re-read and null-checked on every get().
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
