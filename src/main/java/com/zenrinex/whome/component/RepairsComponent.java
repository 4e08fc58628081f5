/*
 * Builds the object graph for RepairsActivity. Builder takes a RepairsModule and the app-wide
 * AppComponent, build checks both, and initialize links the providers. AppComponent lookups create
 * a single RepairsModel, the module turns that model into the UploadContract.Model binding and
 * supplies the UploadContract.View2 binding, and RepairsPresenterFactory combines these with four
 * more AppComponent services. inject hands the resulting presenter to the activity through
 * ActivityMembersInjector. Memoized providers live in the component, so a new component means a
 * new model and presenter, while AppComponent services are fetched afresh on each get.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.RepairsContractFactory;
import com.zenrinex.whome.di.RepairsModule;
import com.zenrinex.whome.di.RepairsViewFactory;
import com.zenrinex.whome.mvp.contract.UploadContract;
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
  /**
   * All provider fields start null and are set exactly once in initialize, which the only
   * constructor calls.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<RepairsModel> repairsModelProvider;
  /**
   * UploadContract.Model binding that the module derives from repairsModelProvider; it reaches the
   * presenter as its first argument.
   */
  private javax.inject.Provider<UploadContract.Model> repairsServiceProvider;
  /**
   * UploadContract.View2 binding produced from the module with no other input.
   */
  private javax.inject.Provider<UploadContract.View2> repairsDataSourceProvider;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private javax.inject.Provider<RepairsPresenter> repairsPresenterProvider;

  /**
   * Reachable only through Builder.build, so builder.repairsModule and builder.appComponent are
   * known to be non-null here.
   */
  private RepairsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired, not invoked, so nothing is constructed until the first get; still, each
   * field must be assigned before the line that passes it along, or that factory would receive
   * null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Memoized: the first get creates the model, and later gets return that instance for the life
    // of this component.
    this.repairsModelProvider =
        dagger.internal.DoubleCheck.provider(
            RepairsModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The factory captures the module, so one RepairsModule instance serves both the Model and the
    // View2 binding.
    this.repairsServiceProvider =
        dagger.internal.DoubleCheck.provider(RepairsContractFactory.create(builder.repairsModule, repairsModelProvider));
    this.repairsDataSourceProvider =
        dagger.internal.DoubleCheck.provider(RepairsViewFactory.create(builder.repairsModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the order RepairsPresenterFactory.create takes them; the Application
    // provider is the same object already given to the model factory.
    this.repairsPresenterProvider =
        dagger.internal.DoubleCheck.provider(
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
    injectActivity(activity);
  }

  private RepairsActivity injectActivity(RepairsActivity instance) {
    // Because the presenter provider is memoized, injecting two activities through one component
    // gives both the same presenter.
    ActivityMembersInjector.injectPresenter(instance, repairsPresenterProvider.get());
    return instance;
  }

  /**
   * Fluent builder; setters return this so calls chain, and calling a setter twice keeps the last
   * value.
   */
  public static final class Builder {
    private RepairsModule repairsModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Example: setting only appComponent and then calling build throws IllegalStateException whose
     * message is RepairsModule's canonical name followed by " must be set".
     */
    public RepairsComponent2 build() {
      if (repairsModule == null) {
        throw new IllegalStateException(RepairsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RepairsComponent(this);
    }

    /**
     * Null is refused here with NullPointerException, before build ever runs.
     */
    public Builder repairsModule(RepairsModule repairsModule) {
      this.repairsModule = dagger.internal.Preconditions.checkNotNull(repairsModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw Provider adapter around AppComponent.appManager(); get forwards to the typed provide
   * method.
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
     * Queried on every get with no caching; a null from AppComponent becomes a
     * NullPointerException carrying this message.
     */
    public com.jess.arms.integration.AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds no state beyond appComponent, so one instance serves the model factory and the presenter
   * factory alike.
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
   * Repository manager source for RepairsModelFactory; like its siblings, it returns whatever
   * AppComponent gives at call time.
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
