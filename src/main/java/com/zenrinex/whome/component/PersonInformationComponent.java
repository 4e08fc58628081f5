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
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<PersonInformationModel> personInformationModelProvider;
  private javax.inject.Provider<PersonInformationContract.Model> personInformationServiceProvider;
  private javax.inject.Provider<PersonInformationContract.View> personInformationDataSourceProvider;
  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
  private javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private javax.inject.Provider<PersonInformationPresenter> personInformationPresenterProvider;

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
        dagger.internal.DoubleCheck.provider(
            PersonInformationModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs the module and the model provider, so it must follow the model assignment above.
    this.personInformationServiceProvider =
        dagger.internal.DoubleCheck.provider(
            PersonInfoModelFactory.create(
                builder.personInformationModule, personInformationModelProvider));
    // Depends only on the module, so it can sit anywhere among these steps as long as it comes
    // before the presenter.
    this.personInformationDataSourceProvider =
        dagger.internal.DoubleCheck.provider(PersonInfoViewFactory.create(builder.personInformationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter consumes six providers, so every one of them must already be assigned here.
    this.personInformationPresenterProvider =
        dagger.internal.DoubleCheck.provider(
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
    ActivityMembersInjector.injectPresenter(instance, personInformationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PersonInfoModule personInformationModule;

    private com.jess.arms.di.component.AppComponent appComponent;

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
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call builds a new component from the builder's current fields, so one builder can
      // produce several.
      return new PersonInformationComponent(this);
    }

    public Builder personInformationModule(
        PersonInfoModule personInformationModule) {
      this.personInformationModule = dagger.internal.Preconditions.checkNotNull(personInformationModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These providers store only appComponent and query it on every b() call; they hold no value
   * themselves.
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
     * The provider classes differ only in which appComponent method they read; keep that pairing
     * when editing one.
     */
    public com.jess.arms.integration.AppManager provide() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
