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
import com.zenrinex.whome.mvp.contract.RepairsRecordContract;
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
  private javax.a.c<com.jess.arms.b.i> repositoryManagerProvider;
  private javax.a.c<com.google.gson.e> gsonProvider;
  private javax.a.c<Application> applicationProvider;
  private javax.a.c<RepairsRecordModel> repairsRecordModelProvider;
  private javax.a.c<RepairsRecordContract.Model> repairsRecordServiceProvider;
  private javax.a.c<RepairsRecordContract.View> repairsRecordDataSourceProvider;
  private javax.a.c<RxErrorHandler> rxErrorHandlerProvider;
  private javax.a.c<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private javax.a.c<com.jess.arms.b.d> appManagerProvider;
  private javax.a.c<List<RepairsListData.RepairsData>> repairsListProvider;
  private javax.a.c<RepairsAdapter> repairsAdapterProvider;
  private javax.a.c<RepairsRecordPresenter> repairsRecordPresenterProvider;
  private javax.a.c<DividerItemDecoration> itemDecorationProvider;

  /**
   * Private; reached only through Builder.build once both inputs are present.
   */
  private RepairsRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, because a provider handed to a factory before it is
   * assigned would be null. The list provider, for instance, must come before both the adapter and
   * the presenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.repairsRecordModelProvider =
        dagger.internal.d.a(
            RepairsRecordModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Takes repairsRecordModelProvider, so it has to come after the model step.
    this.repairsRecordServiceProvider =
        dagger.internal.d.a(
            RepairsRecordContractFactory.create(
                builder.repairsRecordModule, repairsRecordModelProvider));
    this.repairsRecordDataSourceProvider =
        dagger.internal.d.a(RepairsRecordViewFactory.create(builder.repairsRecordModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // One list provider feeds both the adapter factory and the presenter factory below.
    this.repairsListProvider =
        dagger.internal.d.a(RepairsRecordListFactory.create(builder.repairsRecordModule));
    // Needs repairsListProvider assigned first.
    this.repairsAdapterProvider =
        dagger.internal.d.a(
            RepairsRecordAdapterFactory.create(builder.repairsRecordModule, repairsListProvider));
    // Takes the adapter and list providers as well as the usual six, so it must follow both.
    this.repairsRecordPresenterProvider =
        dagger.internal.d.a(
            RepairsRecordPresenterFactory.create(
                repairsRecordServiceProvider,
                repairsRecordDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                repairsAdapterProvider,
                repairsListProvider));
    // Uses only the module; it is read by injectActivity, not by the presenter.
    this.itemDecorationProvider =
        dagger.internal.d.a(RecordLayoutManagerFactory.create(builder.repairsRecordModule));
  }

  @Override
  public void inject(RepairsRecordActivity activity) {
    injectActivity(activity);
  }

  private RepairsRecordActivity injectActivity(RepairsRecordActivity instance) {
    // The presenter, adapter and item decoration are injected in that order, each fetched with b()
    // on this call.
    ActivityMembersInjector.injectPresenter(instance, repairsRecordPresenterProvider.b());
    // The same adapter provider object was passed to the presenter factory in initialize.
    RepairsRecordActivityMembersInjector.injectAdapter(instance, repairsAdapterProvider.b());
    // injectHelper receives the DividerItemDecoration produced by RecordLayoutManagerFactory.
    RepairsRecordActivityMembersInjector.injectHelper(instance, itemDecorationProvider.b());
    return instance;
  }

  public static final class Builder {
    private RepairsRecordModule repairsRecordModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both repairsRecordModule and appComponent must be set; otherwise build throws
     * IllegalStateException with the missing class name.
     */
    public RepairsRecordComponent2 build() {
      if (repairsRecordModule == null) {
        throw new IllegalStateException(
            RepairsRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      // Every call creates a separate component from the current builder fields.
      return new RepairsRecordComponent(this);
    }

    /**
     * Setting it again overwrites; build uses whichever module was set last.
     */
    public Builder repairsRecordModule(RepairsRecordModule repairsRecordModule) {
      this.repairsRecordModule = dagger.internal.l.a(repairsRecordModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.l.a(appComponent);
      return this;
    }
  }

  /**
   * These providers hold just appComponent and call into it on every b(); no value is kept.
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
     * Each provider reads one fixed appComponent method; the pairing must match the other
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
