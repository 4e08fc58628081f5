package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.RtmpPlayerContractFactory;
import com.zenrinex.whome.di.RtmpPlayerModule;
import com.zenrinex.whome.di.RtmpPlayerViewFactory;
import com.zenrinex.whome.mvp.contract.RtmpPlayerContract;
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
  private javax.a.c<com.jess.arms.b.i> repositoryManagerProvider;
  private javax.a.c<com.google.gson.e> gsonProvider;
  private javax.a.c<Application> applicationProvider;
  private javax.a.c<RtmpPlayerModel> rtmpPlayerModelProvider;
  private javax.a.c<RtmpPlayerContract.Model> rtmpPlayerServiceProvider;
  private javax.a.c<RtmpPlayerContract.View> rtmpPlayerDataSourceProvider;
  private javax.a.c<RxErrorHandler> rxErrorHandlerProvider;
  private javax.a.c<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private javax.a.c<com.jess.arms.b.d> appManagerProvider;
  private javax.a.c<RtmpPlayerPresenter> rtmpPlayerPresenterProvider;

  /**
   * Private; only Builder.build creates instances, after checking both inputs.
   */
  private RtmpPlayerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because each factory call receives the field value at that
   * moment; assigning a provider later would pass null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model draws on the repository manager, gson and application providers set just before.
    this.rtmpPlayerModelProvider =
        dagger.internal.d.a(
            RtmpPlayerModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Depends on rtmpPlayerModelProvider, so it must follow that assignment.
    this.rtmpPlayerServiceProvider =
        dagger.internal.d.a(
            RtmpPlayerContractFactory.create(builder.rtmpPlayerModule, rtmpPlayerModelProvider));
    // Needs only the module.
    this.rtmpPlayerDataSourceProvider =
        dagger.internal.d.a(RtmpPlayerViewFactory.create(builder.rtmpPlayerModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Final step: the presenter takes six providers, all of which must already be assigned.
    this.rtmpPlayerPresenterProvider =
        dagger.internal.d.a(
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
    // The return value of injectActivity is not used.
    injectActivity(activity);
  }

  private RtmpPlayerActivity injectActivity(RtmpPlayerActivity instance) {
    // The presenter provider is asked via b() each time inject runs.
    ActivityMembersInjector.injectPresenter(instance, rtmpPlayerPresenterProvider.b());
    return instance;
  }

  public static final class Builder {
    private RtmpPlayerModule rtmpPlayerModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class if rtmpPlayerModule or appComponent was never
     * set.
     */
    public RtmpPlayerComponent2 build() {
      if (rtmpPlayerModule == null) {
        throw new IllegalStateException(RtmpPlayerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      // Builds a new component per call, so reusing a builder yields separate component objects.
      return new RtmpPlayerComponent(this);
    }

    /**
     * A later call replaces the module; build uses the last one.
     */
    public Builder rtmpPlayerModule(RtmpPlayerModule rtmpPlayerModule) {
      this.rtmpPlayerModule = dagger.internal.l.a(rtmpPlayerModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.l.a(appComponent);
      return this;
    }
  }

  /**
   * The providers below retain only appComponent and read it on every b() call, holding no value.
   */
  private static class AppManagerProvider implements javax.a.c {
    private final com.jess.arms.a.a.a_2 appComponent;

    AppManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object b() {
      return provide();
    }

    /**
     * Each one reads a single appComponent method; keep that pairing the same as in the other
     * components.
     */
    public com.jess.arms.b.d provide() {
      return dagger.internal.l.a(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.a.c {
    private final com.jess.arms.a.a.a_2 appComponent;

    ImageLoaderProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object b() {
      return provide();
    }

    public com.jess.arms.http.imageloader.c provide() {
      return dagger.internal.l.a(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.a.c {
    private final com.jess.arms.a.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object b() {
      return provide();
    }

    public RxErrorHandler provide() {
      return dagger.internal.l.a(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements javax.a.c {
    private final com.jess.arms.a.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object b() {
      return provide();
    }

    public Application provide() {
      return dagger.internal.l.a(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements javax.a.c {
    private final com.jess.arms.a.a.a_2 appComponent;

    GsonProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object b() {
      return provide();
    }

    public com.google.gson.e provide() {
      return dagger.internal.l.a(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements javax.a.c {
    private final com.jess.arms.a.a.a_2 appComponent;

    RepositoryManagerProvider(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object b() {
      return provide();
    }

    public com.jess.arms.b.i provide() {
      return dagger.internal.l.a(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
