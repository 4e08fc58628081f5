package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.module.MineModelFactory;
import com.zenrinex.whome.di.module.MineModule;
import com.zenrinex.whome.di.module.MineViewFactory;
import com.zenrinex.whome.mvp.contract.MineContract.MineBinding;
import com.zenrinex.whome.mvp.contract.MineContract.MineView;
import com.zenrinex.whome.mvp.model.MineModel;
import com.zenrinex.whome.mvp.model.MineModel_Factory;
import com.zenrinex.whome.mvp.presenter.MinePresenter;
import com.zenrinex.whome.mvp.presenter.MinePresenterFactory;
import com.zenrinex.whome.mvp.ui.fragment.MineFragment;

import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the mine fragment. The model, view and binding come from MineModule or MineModel_Factory,
 * and the rest come from the app component passed to the builder.
 */
public final class DaggerMineComponent implements MineComponent {
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> appManager;

  private javax.inject.Provider<com.google.gson.Gson> gson;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<MineModel> mineModel;

  private javax.inject.Provider<MineView> mineView;

  private javax.inject.Provider<MineBinding> mineBinding;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;

  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoader;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> cache;

  private javax.inject.Provider<MinePresenter> minePresenter;

  private DaggerMineComponent(MineComponentBuilder builder) {
    initialize(builder);
  }

  public static MineComponentBuilder builder() {
    return new MineComponentBuilder();
  }

  /**
   * Fields are assigned in dependency order. Factories receive the provider fields as they stand
   * at the call, so moving a line below its first use would pass null.
   */
  private void initialize(final MineComponentBuilder builder) {
    this.appManager = new AppManagerProvider(builder.appComponent);
    this.gson = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.mineModel = dagger.internal.DoubleCheck.provider(MineModel_Factory.create(appManager, gson, application));
    // The view is made by MineModelFactory from the module and the model provider assigned just
    // above.
    this.mineView = dagger.internal.DoubleCheck.provider(MineModelFactory.create(builder.mineModule, mineModel));
    this.mineBinding = dagger.internal.DoubleCheck.provider(MineViewFactory.create(builder.mineModule));
    this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoader = new ImageLoaderProvider(builder.appComponent);
    this.cache = new CacheProvider(builder.appComponent);
    // The presenter gets the view, the binding and four app component services. appManager and
    // gson reach it only through the model.
    this.minePresenter =
        dagger.internal.DoubleCheck.provider(
            MinePresenterFactory.create(
                mineView, mineBinding, rxErrorHandler, application, imageLoader, cache));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * The presenter is the only value this component sets on the fragment. Returns the same fragment
   * it was given.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, minePresenter.get());
    return instance;
  }

  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Asks the app component on every get(). A null result throws NullPointerException here, at
      // get() time rather than at build time.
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

  public static final class MineComponentBuilder {
    private MineModule mineModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private MineComponentBuilder() {
    }

    /**
     * Both inputs are required, and the module is checked first. Each call returns a new component
     * sharing the same inputs.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException. A later call replaces the earlier
     * module.
     */
    public MineComponentBuilder setMineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public MineComponentBuilder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
