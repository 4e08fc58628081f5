/*
 * Wires RepairsRecordActivity to its presenter, list adapter and divider decoration. Builder
 * gathers a RepairsRecordModule and the app-wide AppComponent. initialize links providers so
 * AppComponent lookups build one RepairsRecordModel, and the module derives the
 * RepairsListContract Model and View2 bindings, a list of RepairsListData.RepairsData, an adapter
 * made from that list, and a DividerItemDecoration. The presenter receives both the adapter and
 * the list, and inject gives the activity the presenter, the adapter and the decoration. Since the
 * list, adapter and presenter providers are memoized, the presenter and the activity hold the same
 * adapter, and the adapter and presenter share one list.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.RecordLayoutManagerFactory;
import com.zenrinex.whome.di.RepairsRecordAdapterFactory;
import com.zenrinex.whome.di.RepairsRecordContractFactory;
import com.zenrinex.whome.di.RepairsRecordListFactory;
import com.zenrinex.whome.di.RepairsRecordModule;
import com.zenrinex.whome.di.RepairsRecordViewFactory;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.RepairsRecordModel;
import com.zenrinex.whome.mvp.model.RepairsRecordModelFactory;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.presenter.RepairsRecordPresenter;
import com.zenrinex.whome.mvp.presenter.RepairsRecordPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.RepairsRecordActivity;
import com.zenrinex.whome.mvp.ui.activity.RepairsRecordActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 报修记录列表组件注册类
 */
public final class RepairsRecordComponent implements RepairsRecordComponent2 {
  /**
   * Assigned once by initialize; each provider defers construction until get.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<RepairsRecordModel> repairsRecordModelProvider;
  private javax.inject.Provider<RepairsListContract.Model> repairsRecordServiceProvider;
  private javax.inject.Provider<RepairsListContract.View2> repairsRecordDataSourceProvider;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  /**
   * Shared list provider: it goes to both the adapter factory and the presenter factory and is
   * memoized, so both receive one List object.
   */
  private javax.inject.Provider<List<RepairsListData.RepairsData>> repairsListProvider;
  /**
   * Memoized adapter; the same instance goes to the presenter and, in injectActivity, to the
   * activity.
   */
  private javax.inject.Provider<RepairsAdapter> repairsAdapterProvider;
  private javax.inject.Provider<RepairsRecordPresenter> repairsRecordPresenterProvider;
  /**
   * Nothing else in the graph depends on it; only the activity receives it, through injectHelper.
   */
  private javax.inject.Provider<DividerItemDecoration> itemDecorationProvider;

  private RepairsRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is read when it is passed to a factory, so the list must be assigned
   * before the adapter, and both before the presenter; reversing them would pass null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get builds the model from repository manager, Gson and Application; later gets
    // reuse it.
    this.repairsRecordModelProvider =
        dagger.internal.DoubleCheck.provider(
            RepairsRecordModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.repairsRecordServiceProvider =
        dagger.internal.DoubleCheck.provider(
            RepairsRecordContractFactory.create(
                builder.repairsRecordModule, repairsRecordModelProvider));
    this.repairsRecordDataSourceProvider =
        dagger.internal.DoubleCheck.provider(RepairsRecordViewFactory.create(builder.repairsRecordModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The module alone supplies the list, with no other input.
    this.repairsListProvider =
        dagger.internal.DoubleCheck.provider(RepairsRecordListFactory.create(builder.repairsRecordModule));
    // The adapter factory gets the list provider, not a list, so the list is fetched and cached
    // only when something first requests it.
    this.repairsAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            RepairsRecordAdapterFactory.create(builder.repairsRecordModule, repairsListProvider));
    // Eight inputs in RepairsRecordPresenterFactory's order: the six common ones, then the
    // adapter, then the list.
    this.repairsRecordPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            RepairsRecordPresenterFactory.create(
                repairsRecordServiceProvider,
                repairsRecordDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repairsAdapterProvider,
                repairsListProvider));
    // RecordLayoutManagerFactory supplies the DividerItemDecoration binding from the module alone.
    this.itemDecorationProvider =
        dagger.internal.DoubleCheck.provider(RecordLayoutManagerFactory.create(builder.repairsRecordModule));
  }

  @Override
  public void inject(RepairsRecordActivity activity) {
    injectActivity(activity);
  }

  private RepairsRecordActivity injectActivity(RepairsRecordActivity instance) {
    // Getting the presenter first may already create the adapter and list through its providers;
    // the next get then returns that cached adapter, so the order does not change which instance
    // the activity gets.
    ActivityMembersInjector.injectPresenter(instance, repairsRecordPresenterProvider.get());
    // Sets the activity's adapter through RepairsRecordActivityMembersInjector; it is the same
    // object the presenter holds.
    RepairsRecordActivityMembersInjector.injectAdapter(instance, repairsAdapterProvider.get());
    // A second inject on the same component passes this same cached decoration.
    RepairsRecordActivityMembersInjector.injectHelper(instance, itemDecorationProvider.get());
    return instance;
  }

  /**
   * Two required inputs; build can be called repeatedly, each call yielding an independent
   * component with fresh caches that share only the AppComponent.
   */
  public static final class Builder {
    private RepairsRecordModule repairsRecordModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent, so with neither set the message names
     * RepairsRecordModule.
     */
    public RepairsRecordComponent2 build() {
      if (repairsRecordModule == null) {
        throw new IllegalStateException(
            RepairsRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RepairsRecordComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so the field holds a non-null value once
     * set.
     */
    public Builder repairsRecordModule(RepairsRecordModule repairsRecordModule) {
      this.repairsRecordModule = dagger.internal.Preconditions.checkNotNull(repairsRecordModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Raw-typed Provider whose get returns Object by calling the typed provide.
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
     * Asks AppComponent on each call with no caching; null fails with the message here.
     */
    public com.jess.arms.integration.AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * The error handler reaches the presenter only; each get returns what AppComponent gives at that
   * moment.
   */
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
   * Application goes to both the model factory and the presenter factory through this one
   * provider.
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
   * Feeds only RepairsRecordModelFactory; a null repository manager aborts with
   * NullPointerException.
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
