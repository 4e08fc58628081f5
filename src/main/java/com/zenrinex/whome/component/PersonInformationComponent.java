package com.zenrinex.whome.component;

import android.app.Application;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.PersonInfoModelFactory;
import com.zenrinex.whome.di.PersonInfoModule;
import com.zenrinex.whome.di.PersonInfoViewFactory;
import com.zenrinex.whome.mvp.contract.PersonInformationContract;
import com.zenrinex.whome.mvp.model.PersonInformationModel;
import com.zenrinex.whome.mvp.model.PersonInformationModelFactory;
import com.zenrinex.whome.mvp.presenter.PersonInformationPresenter;
import com.zenrinex.whome.mvp.presenter.PersonInformationPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires PersonInformationPresenter into PersonInformationActivity from a PersonInfoModule and
 * appComponent; create instances only through builder().
 */
public final class PersonInformationComponent implements PersonInformationComponent2 {
  private javax.a.c<com.jess.arms.b.i> repositoryManagerProvider;
  private javax.a.c<com.google.gson.e> gsonProvider;
  private javax.a.c<Application> applicationProvider;
  private javax.a.c<PersonInformationModel> personInformationModelProvider;
  private javax.a.c<PersonInformationContract.Model> personInformationServiceProvider;
  private javax.a.c<PersonInformationContract.View> personInformationDataSourceProvider;
  private javax.a.c<RxErrorHandler> rxErrorHandlerProvider;
  private javax.a.c<com.jess.arms.http.imageloader.c> imageLoaderProvider;
  private javax.a.c<com.jess.arms.b.d> appManagerProvider;
  private javax.a.c<PersonInformationPresenter> personInformationPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both inputs are
   * set.
   */
  private PersonInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is read when a later factory is created, so assigning one after the
   * step that uses it would pass null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.personInformationModelProvider =
        dagger.internal.d.a(
            PersonInformationModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs the module and the model provider, so it must follow the model assignment above.
    this.personInformationServiceProvider =
        dagger.internal.d.a(
            PersonInfoModelFactory.create(
                builder.personInformationModule, personInformationModelProvider));
    // Depends only on the module, so it can sit anywhere among these steps as long as it comes
    // before the presenter.
    this.personInformationDataSourceProvider =
        dagger.internal.d.a(PersonInfoViewFactory.create(builder.personInformationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter consumes six providers, so every one of them must already be assigned here.
    this.personInformationPresenterProvider =
        dagger.internal.d.a(
            PersonInformationPresenterFactory.create(
                personInformationServiceProvider,
                personInformationDataSourceProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(PersonInformationActivity activity) {
    // The instance returned by injectActivity is not used here.
    injectActivity(activity);
  }

  private PersonInformationActivity injectActivity(PersonInformationActivity instance) {
    // Calls b() on the presenter provider once per inject call.
    ActivityMembersInjector.injectPresenter(instance, personInformationPresenterProvider.b());
    return instance;
  }

  public static final class Builder {
    private PersonInfoModule personInformationModule;

    private com.jess.arms.a.a.a_2 appComponent;

    private Builder() {}

    /**
     * Both the module and appComponent are required; a missing one throws IllegalStateException
     * naming its class.
     */
    public PersonInformationComponent2 build() {
      if (personInformationModule == null) {
        throw new IllegalStateException(
            PersonInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.a.a.a_2.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component from the builder's current fields, so one builder can
      // produce several.
      return new PersonInformationComponent(this);
    }

    public Builder personInformationModule(
        PersonInfoModule personInformationModule) {
      this.personInformationModule = dagger.internal.l.a(personInformationModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.a.a.a_2 appComponent) {
      this.appComponent = dagger.internal.l.a(appComponent);
      return this;
    }
  }

  /**
   * These providers store only appComponent and query it on every b() call; they hold no value
   * themselves.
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
     * The provider classes differ only in which appComponent method they read; keep that pairing
     * when editing one.
     */
    public com.jess.arms.b.d provide() {
      return dagger.internal.l.a(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.l.a(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.l.a(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.l.a(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.l.a(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
