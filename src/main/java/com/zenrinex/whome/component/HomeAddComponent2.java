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
 * Wires a HomeAddActivity to a single HomeAddPresenter. The constructor is private and only
 * Builder.build calls it, so builder.module and builder.appComponent are never null inside
 * initialize.
 */
public final class HomeAddComponent2 implements HomeAddComponent {
  private Provider<com.jess.arms.b.i> appManagerProvider;
  private Provider<com.google.gson.e> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<HomeAddModel> modelProvider;
  private Provider<CategoryContract.Model>
    homeAddViewProvider;
  private Provider<CategoryContract.View2>
    homeAddContractProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private Provider<com.jess.arms.b.d> cacheProvider;
  private Provider<HomeAddPresenter> presenterProvider;

  private HomeAddComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider fields passed to it, so a field
   * must be assigned before any later line hands it on. Otherwise the factory would keep null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first instance, so this component builds at most one model. Every
    // value behind homeViewProvider is made from that one model.
    this.modelProvider =
        DoubleCheck.provider(HomeAddModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.homeAddViewProvider =
        DoubleCheck.provider(HomeAddModule_ProvideHomeAddModelFactory.create(builder.module, modelProvider));

    this.homeAddContractProvider =
        DoubleCheck.provider(HomeAddModule_ProvideHomeAddViewFactory.create(builder.module));

    // These are plain, uncached providers. The presenter receives whatever appComponent returns at
    // the moment the presenter is first built.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // Nothing is constructed here. The whole chain, including the model and the appComponent
    // calls, runs on the first presenterProvider.get(). Later calls return that cached presenter.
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
    injectActivity(activity);
  }

  /**
   * Injecting two activities with the same component hands both the same presenter, because the
   * presenter provider is cached.
   */
  private HomeAddActivity injectActivity(HomeAddActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeAddModule module;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing type when either setter was never called.
     * Calling a setter twice keeps only the later value.
     */
    public HomeAddComponent build() {
      if (module == null) {
        throw new IllegalStateException(HomeAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      return new HomeAddComponent2(this);
    }

    /**
     * A null argument throws NullPointerException here, not later at build.
     */
    public Builder setHomeAddModule(HomeAddModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: every get() asks appComponent again. A null result throws NullPointerException
   * with the message below, and the sibling providers in this class behave the same way.
   */
  private static class CacheProvider implements Provider<com.jess.arms.b.d> {
    private final com.jess.arms.a.a.a_2 appComponent;

    CacheProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.d get() {
      return provideCache();
    }

    public com.jess.arms.b.d provideCache() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.c> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c get() {
      return provideImageLoader();
    }

    public com.jess.arms.http.imageloader.c provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.e> {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return provideGson();
    }

    public com.google.gson.e provideGson() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<com.jess.arms.b.i> {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.b.i get() {
      return provideAppManager();
    }

    public com.jess.arms.b.i provideAppManager() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
