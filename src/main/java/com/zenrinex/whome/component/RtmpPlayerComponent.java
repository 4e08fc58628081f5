/*
 * Connects RtmpPlayerActivity to a presenter through a hand-built provider graph. Builder requires
 * an RtmpPlayerModule and the shared AppComponent. initialize creates AppComponent-backed
 * providers, a memoized RtmpPlayerModel built from them, and PanelContract Model and View2
 * bindings drawn from the module. Last comes a memoized RtmpPlayerPresenter that combines those
 * bindings with the error handler, Application, image loader and app manager. inject passes that
 * presenter to ActivityMembersInjector. Construction is lazy and happens on the first inject; a
 * component instance keeps one model and one presenter for its whole life.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.RtmpPlayerContractFactory;
import com.zenrinex.whome.di.RtmpPlayerModule;
import com.zenrinex.whome.di.RtmpPlayerViewFactory;
import com.zenrinex.whome.mvp.contract.PanelContract;
import com.zenrinex.whome.mvp.model.RtmpPlayerModel;
import com.zenrinex.whome.mvp.model.RtmpPlayerModelFactory;
import com.zenrinex.whome.mvp.presenter.RtmpPlayerPresenter;
import com.zenrinex.whome.mvp.presenter.RtmpPlayerPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.RtmpPlayerActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 视频轨播组件注册
 */
public final class RtmpPlayerComponent implements RtmpPlayerComponent2 {
  /**
   * Every field is written once during construction and never reassigned.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private javax.inject.Provider<Application> applicationProvider;
  /**
   * Single cached model; the first get builds it from repository manager, Gson and Application.
   */
  private javax.inject.Provider<RtmpPlayerModel> rtmpPlayerModelProvider;
  /**
   * PanelContract.Model binding that the module derives from rtmpPlayerModelProvider; it is the
   * presenter's first input.
   */
  private javax.inject.Provider<PanelContract.Model> rtmpPlayerServiceProvider;
  /**
   * PanelContract.View2 binding drawn from the module alone; it is the presenter's second input.
   */
  private javax.inject.Provider<PanelContract.View2> rtmpPlayerDataSourceProvider;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private javax.inject.Provider<RtmpPlayerPresenter> rtmpPlayerPresenterProvider;

  /**
   * Private, so build's null checks always run before initialize reads the builder's fields.
   */
  private RtmpPlayerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order because factories receive provider fields by value at
   * creation time: a field still null when passed stays null inside the factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck wraps the factory so the model is created once, on first request, and shared
    // from then on.
    this.rtmpPlayerModelProvider =
        dagger.internal.DoubleCheck.provider(
            RtmpPlayerModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Also memoized; repeated gets reuse one Model binding built around the cached model.
    this.rtmpPlayerServiceProvider =
        dagger.internal.DoubleCheck.provider(
            RtmpPlayerContractFactory.create(builder.rtmpPlayerModule, rtmpPlayerModelProvider));
    this.rtmpPlayerDataSourceProvider =
        dagger.internal.DoubleCheck.provider(RtmpPlayerViewFactory.create(builder.rtmpPlayerModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter provider is memoized, so each activity injected by this component receives the
    // same presenter.
    this.rtmpPlayerPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            RtmpPlayerPresenterFactory.create(
                rtmpPlayerServiceProvider,
                rtmpPlayerDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RtmpPlayerActivity activity) {
    injectActivity(activity);
  }

  private RtmpPlayerActivity injectActivity(RtmpPlayerActivity instance) {
    // Only the presenter is injected; the first call here triggers construction of the chain
    // behind it.
    ActivityMembersInjector.injectPresenter(instance, rtmpPlayerPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private RtmpPlayerModule rtmpPlayerModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * With a module but no AppComponent, build throws IllegalStateException naming AppComponent's
     * canonical class name.
     */
    public RtmpPlayerComponent2 build() {
      if (rtmpPlayerModule == null) {
        throw new IllegalStateException(RtmpPlayerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RtmpPlayerComponent(this);
    }

    /**
     * checkNotNull rejects a null module at once with NullPointerException.
     */
    public Builder rtmpPlayerModule(RtmpPlayerModule rtmpPlayerModule) {
      this.rtmpPlayerModule = dagger.internal.Preconditions.checkNotNull(rtmpPlayerModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the component method appManager() to the raw Provider interface; get simply calls
   * provide.
   */
  private static class AppManagerProvider implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    /**
     * No cache: AppComponent is asked on every call, and null turns into NullPointerException with
     * this message.
     */
    public com.jess.arms.integration.AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Image-loader source used only by the presenter factory.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.http.imageloader.ImageLoader provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public RxErrorHandler provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * One instance feeds both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.google.gson.Gson provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the repository manager for the model; it is resolved again on each get.
   */
  private static class RepositoryManagerProvider implements javax.inject.Provider {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      return provide();
    }

    public com.jess.arms.integration.IRepositoryManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
