package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.RepairsContractFactory;
import com.zenrinex.whome.di.RepairsModule;
import com.zenrinex.whome.di.RepairsViewFactory;
import com.zenrinex.whome.mvp.contract.RepairsContract;
import com.zenrinex.whome.mvp.model.RepairsModel;
import com.zenrinex.whome.mvp.model.RepairsModelFactory;
import com.zenrinex.whome.mvp.presenter.RepairsPresenter;
import com.zenrinex.whome.mvp.presenter.RepairsPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.RepairsActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报修申请组件注入类
 */
public final class RepairsComponent implements RepairsComponent2 {
  private javax.a.c<com.jess.arms.b.i> repositoryManagerProvider;
  private javax.a.c<com.google.gson.e> gsonProvider;
  private javax.a.c<Application> applicationProvider;
  private javax.a.c<RepairsModel> repairsModelProvider;
  private javax.a.c<RepairsContract.Model> repairsServiceProvider;
  private javax.a.c<RepairsContract.View> repairsDataSourceProvider;
  private javax.a.c<RxErrorHandler> rxErrorHandlerProvider;
  private javax.a.c<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private javax.a.c<com.jess.arms.b.d> appManagerProvider;
  private javax.a.c<RepairsPresenter> repairsPresenterProvider;

  /**
   * Private; instances come only from Builder.build after both inputs are checked.
   */
  private RepairsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the fields as they stand, so every provider must be assigned before the
   * step that passes it on.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The model takes the three appComponent-backed providers created just above.
    this.repairsModelProvider =
        dagger.internal.d.a(
            RepairsModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Uses repairsModelProvider, so this must stay after the model assignment.
    this.repairsServiceProvider =
        dagger.internal.d.a(RepairsContractFactory.create(builder.repairsModule, repairsModelProvider));
    // Built from the module alone.
    this.repairsDataSourceProvider =
        dagger.internal.d.a(RepairsViewFactory.create(builder.repairsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Last step: all six providers it receives are assigned by now. Moving it up would hand the
    // factory null fields.
    this.repairsPresenterProvider =
        dagger.internal.d.a(
            RepairsPresenterFactory.create(
                repairsServiceProvider,
                repairsDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(RepairsActivity activity) {
    // The instance returned by injectActivity is dropped.
    injectActivity(activity);
  }

  private RepairsActivity injectActivity(RepairsActivity instance) {
    // Asks the presenter provider for a value on each inject call.
    ActivityMembersInjector.injectPresenter(instance, repairsPresenterProvider.b());
    return instance;
  }

  public static final class Builder {
    private RepairsModule repairsModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Neither repairsModule nor appComponent may be left unset; build throws IllegalStateException
     * naming the missing class.
     */
    public RepairsComponent2 build() {
      if (repairsModule == null) {
        throw new IllegalStateException(RepairsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      // Creates a fresh component per call, reading the builder's fields at that moment.
      return new RepairsComponent(this);
    }

    /**
     * Replaces any module set earlier; build uses the last value set.
     */
    public Builder repairsModule(RepairsModule repairsModule) {
      this.repairsModule = dagger.internal.l.a(repairsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.l.a(appComponent);
      return this;
    }
  }

  /**
   * The providers below keep only appComponent and read from it on each b() call, storing nothing.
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
     * Each provider maps to one appComponent method; keep the mapping identical across the
     * component classes.
     */
    public com.jess.arms.b.d provide() {
      return dagger.internal.l.a(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.l.a(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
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
