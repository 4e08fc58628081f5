/*
 * Wires DeviceSoundSelectActivity to its presenter. A builder receives a DeviceSoundSelectModule
 * and an AppComponent, and the constructor chains providers: the concrete model, the contract
 * Model and View from the module, then the presenter. inject() sets that presenter on the
 * activity. Providers backed by the AppComponent forward on each request, whereas model, view and
 * presenter are wrapped in DoubleCheck and created at most once for this component instance.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.DeviceSoundSelectModelProvider;
import com.zenrinex.whome.di.module.DeviceSoundSelectModule;
import com.zenrinex.whome.di.module.DeviceSoundSelectViewFactory;
import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;
import com.zenrinex.whome.mvp.model.DeviceSoundSelectModel;
import com.zenrinex.whome.mvp.model.DeviceSoundSelectModelFactory;
import com.zenrinex.whome.mvp.presenter.DeviceSoundSelectPresenter;
import com.zenrinex.whome.mvp.presenter.DeviceSoundSelectPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.DeviceSoundSelectActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The private constructor means build() on DeviceSoundSelectComponentBuilder is the only way to
 * obtain one.
 */
public final class DeviceSoundSelectComponentImpl implements DeviceSoundSelectComponent {
  /**
   * Forwards AppComponent.repositoryManager(); consumed only by the model factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DeviceSoundSelectModel> deviceSoundSelectModelProvider;

  private Provider<DeviceSoundSelectContract.Model> deviceSoundSelectModelContractProvider;

  /**
   * View from the module, memoized and handed to the presenter factory.
   */
  private Provider<DeviceSoundSelectContract.View> deviceSoundSelectViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> coreDelegateProvider;

  /**
   * Memoized presenter; repeated inject() calls on one component receive the same object.
   */
  private Provider<DeviceSoundSelectPresenter> deviceSoundSelectPresenterProvider;

  private DeviceSoundSelectComponentImpl(DeviceSoundSelectComponentBuilder builder) {
      initialize(builder);
  }

  public static DeviceSoundSelectComponentBuilder newBuilder() {
    return new DeviceSoundSelectComponentBuilder();
  }

  /**
   * Links providers without creating objects; instances appear lazily on get(). Since each
   * create() stores the references passed to it, the model must be set before the contract Model,
   * and both before the presenter.
   */
  private void initialize(final DeviceSoundSelectComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from repository manager, Gson and Application, and
    // DoubleCheck returns that same model thereafter.
    this.deviceSoundSelectModelProvider =
        DoubleCheck.provider(
            DeviceSoundSelectModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module turns the concrete model into DeviceSoundSelectContract.Model, cached after the
    // first request.
    this.deviceSoundSelectModelContractProvider =
        DoubleCheck.provider(
            DeviceSoundSelectModelProvider.create(
                builder.module, deviceSoundSelectModelProvider));
    this.deviceSoundSelectViewProvider =
        DoubleCheck.provider(DeviceSoundSelectViewFactory.create(builder.module));
    // Left unwrapped, so each get() returns whatever the AppComponent supplies at that moment.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.coreDelegateProvider = new CoreDelegateProvider(builder.appComponent);
    // Six providers in the order this create() declares; this graph has no adapter or list.
    this.deviceSoundSelectPresenterProvider =
        DoubleCheck.provider(
            DeviceSoundSelectPresenterFactory.create(
                deviceSoundSelectModelContractProvider,
                deviceSoundSelectViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                coreDelegateProvider));
  }



  @Override
  public void inject(DeviceSoundSelectActivity activity) {
    injectActivity(activity);
  }

    /**
     * Setting the presenter is the only injection; its first get() cascades through the model,
     * contract Model and view providers.
     */
    private DeviceSoundSelectActivity injectActivity(DeviceSoundSelectActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, deviceSoundSelectPresenterProvider.get());
        return instance;
    }

  /**
   * Provider view of AppComponent.repositoryManager(); the five nested classes below follow the
   * same pattern.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent component;

      AppManagerProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Re-queries the AppComponent on each call and throws NullPointerException with this message
      // if it returns null.
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

      ApplicationProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final AppComponent component;

      ImageLoaderProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
      return Preconditions.checkNotNull(
          component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoreDelegateProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent component;

      CoreDelegateProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return Preconditions.checkNotNull(
          component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

      RxErrorHandlerProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

      GsonProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs; both setters return the builder, and calling one twice keeps
   * the second value.
   */
  public static final class DeviceSoundSelectComponentBuilder {
    private DeviceSoundSelectModule module;

    private AppComponent appComponent;

    private DeviceSoundSelectComponentBuilder() {
    }

    public DeviceSoundSelectComponent build() {
      // The module check runs first, so build() straight after newBuilder() fails naming
      // DeviceSoundSelectModule rather than AppComponent.
      if (module == null) {
        throw new IllegalStateException(DeviceSoundSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceSoundSelectComponentImpl(this);
    }

    public DeviceSoundSelectComponentBuilder setModule(DeviceSoundSelectModule module) {
      // A null argument throws NullPointerException here, so the field is null only while the
      // setter has not been called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DeviceSoundSelectComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
