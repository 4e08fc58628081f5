/*
 * Wires the dependencies of LineChartBarFragment, which receives a LineChartBarPresenter through
 * the base fragment's presenter field. The Builder collects a LineChartBarModule and an
 * AppComponent, and initialize links Provider objects from them. App-wide objects are fetched from
 * the AppComponent on every get(). The model, the EnvChartContract model and view objects and the
 * presenter are memoized with DoubleCheck, so each exists once per component instance. Providers
 * are created in dependency order because each factory keeps the references passed to create.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.di.LineChartBarModule;
import com.zenrinex.whome.di.LineChartBarModule_ProvideLineChartBarModelFactory;
import com.zenrinex.whome.di.LineChartBarModule_ProvideLineChartBarViewFactory;
import com.zenrinex.whome.mvp.contract.EnvChartContract;
import com.zenrinex.whome.mvp.model.LineChartBarModel;
import com.zenrinex.whome.mvp.model.LineChartBarModelFactory;
import com.zenrinex.whome.mvp.presenter.LineChartBarPresenter;
import com.zenrinex.whome.mvp.presenter.LineChartBarPresenterFactory;
import com.zenrinex.whome.mvp.ui.fragment.LineChartBarFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * initialize assigns each field once, and the fields are only read afterwards through get().
 */
public final class DaggerLineChartBarComponent implements LineChartBarComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;
  private Provider<com.google.gson.Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<LineChartBarModel> modelProvider;
  /**
   * Holds the EnvChartContract.Model the module builds from the memoized LineChartBarModel.
   */
  private Provider<EnvChartContract.Model> lineChartBarViewProvider;
  /**
   * Holds the EnvChartContract.View2 taken from the module alone.
   */
  private Provider<EnvChartContract.View2> lineChartBarContractProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private Provider<com.jess.arms.integration.AppManager> cacheProvider;
  private Provider<LineChartBarPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after it has rejected a missing module or AppComponent.
   */
  private DaggerLineChartBarComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * modelProvider needs the three AppComponent adapters already assigned, and
   * lineChartBarViewProvider needs modelProvider; reordering these would hand a null reference to
   * a factory, failing on the first get().
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider memoizes: the factory runs on the first get() and that instance is
    // returned afterwards.
    this.modelProvider =
        DoubleCheck.provider(LineChartBarModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    this.lineChartBarViewProvider =
        DoubleCheck.provider(LineChartBarModule_ProvideLineChartBarModelFactory.create(builder.module, modelProvider));

    this.lineChartBarContractProvider =
        DoubleCheck.provider(LineChartBarModule_ProvideLineChartBarViewFactory.create(builder.module));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.cacheProvider = new CacheProvider(builder.appComponent);

    // applicationProvider also feeds the model factory, so model and presenter read the same
    // AppComponent application().
    this.presenterProvider =
        DoubleCheck.provider(
            LineChartBarPresenterFactory.create(
                lineChartBarViewProvider,
                lineChartBarContractProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                cacheProvider));
  }

  @Override
  public void inject(LineChartBarFragment fragment) {
    // The instance injectFragment returns is not used; the fragment passed in is updated in place.
    injectFragment(fragment);
  }

  private LineChartBarFragment injectFragment(LineChartBarFragment instance) {
    // The presenter is written through the base fragment's injector, not a fragment-specific one.
    // This first get() constructs the model and contract objects, and a second fragment injected
    // by the same component receives the same presenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build(); repeating a setter replaces the earlier value.
   */
  public static final class Builder {
    private LineChartBarModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before the AppComponent, so if both are missing the message names
     * LineChartBarModule.
     */
    public LineChartBarComponent build() {
      if (module == null) {
        throw new IllegalStateException(LineChartBarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLineChartBarComponent(this);
    }

    public Builder setLineChartBarModule(LineChartBarModule module) {
      // A null argument fails immediately with a NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.appManager() to Provider; it is not memoized, so each get() asks again.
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
      // If the AppComponent returns null, this throws a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards each get() to AppComponent.imageLoader() for the presenter factory.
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
   * Supplies the RxErrorHandler the presenter receives, re-read on every get().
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
   * Shared by the model and presenter factories; a null application() fails in provideApplication.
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
   * Supplies Gson to LineChartBarModelFactory.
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
   * Supplies the IRepositoryManager for the model; like its siblings it forwards every get() and
   * rejects null.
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
