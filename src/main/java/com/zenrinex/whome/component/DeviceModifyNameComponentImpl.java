/*
 * Wires DeviceModifyNameActivity to its presenter. The builder gathers a DeviceModifyNameModule
 * and an AppComponent. The constructor then links the model, the module-supplied contract Model
 * and View, and the presenter into providers. inject() places the memoized presenter on the
 * activity through the base activity injector. App-wide services come straight from the
 * AppComponent on each request, while the model, view and presenter are created at most once per
 * component through DoubleCheck.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.zenrinex.whome.di.module.DeviceModifyNameModelProvider;
import com.zenrinex.whome.di.module.DeviceModifyNameModule;
import com.zenrinex.whome.di.module.DeviceModifyNameViewFactory;
import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;
import com.zenrinex.whome.mvp.model.DeviceModifyNameModel;
import com.zenrinex.whome.mvp.model.DeviceModifyNameModelFactory;
import com.zenrinex.whome.mvp.presenter.DeviceModifyNamePresenter;
import com.zenrinex.whome.mvp.presenter.DeviceModifyNamePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.DeviceModifyNameActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Reached only via DeviceModifyNameComponentBuilder.build(), since the constructor is private.
 */
public final class DeviceModifyNameComponentImpl implements DeviceModifyNameComponent {
  /**
   * Provides AppComponent.repositoryManager() and feeds only the model factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DeviceModifyNameModel> deviceModifyNameModelProvider;

  private Provider<DeviceModifyNameContract.Model> deviceModifyNameModelContractProvider;

  /**
   * Memoized View from the module; the presenter factory is its only consumer here.
   */
  private Provider<DeviceModifyNameContract.View> deviceModifyNameViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private Provider<com.jess.arms.integration.AppManager> coreDelegateProvider;

  /**
   * Memoized presenter: the first inject() builds it, and any later inject() on this same
   * component would receive the same object.
   */
  private Provider<DeviceModifyNamePresenter> deviceModifyNamePresenterProvider;

  private DeviceModifyNameComponentImpl(DeviceModifyNameComponentBuilder builder) {
      initialize(builder);
  }

  public static DeviceModifyNameComponentBuilder newBuilder() {
    return new DeviceModifyNameComponentBuilder();
  }

  /**
   * Only wiring happens here. Because each create() keeps the provider references it receives, a
   * dependency must be assigned before the factory that takes it. Here the model is assigned
   * before the contract Model, and both precede the presenter.
   */
  private void initialize(final DeviceModifyNameComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the model from the repository manager, Gson and Application;
    // DoubleCheck returns that instance afterwards.
    this.deviceModifyNameModelProvider =
        DoubleCheck.provider(
            DeviceModifyNameModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module combines with the concrete model to produce DeviceModifyNameContract.Model, also
    // cached after its first get().
    this.deviceModifyNameModelContractProvider =
        DoubleCheck.provider(
            DeviceModifyNameModelProvider.create(
                builder.module, deviceModifyNameModelProvider));
    this.deviceModifyNameViewProvider =
        DoubleCheck.provider(DeviceModifyNameViewFactory.create(builder.module));
    // Not wrapped in DoubleCheck, so each get() forwards to the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.coreDelegateProvider = new CoreDelegateProvider(builder.appComponent);
    // Six providers are passed in the order this create() takes them; unlike the list screens,
    // there is no adapter or list in this graph.
    this.deviceModifyNamePresenterProvider =
        DoubleCheck.provider(
            DeviceModifyNamePresenterFactory.create(
                deviceModifyNameModelContractProvider,
                deviceModifyNameViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                coreDelegateProvider));
  }



  @Override
  public void inject(DeviceModifyNameActivity activity) {
    injectActivity(activity);
  }

    /**
     * Only the presenter is set; get() on it triggers creation of the model, contract Model and
     * view chain on first use.
     */
    private DeviceModifyNameActivity injectActivity(DeviceModifyNameActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, deviceModifyNamePresenterProvider.get());
        return instance;
    }

  /**
   * Adapts AppComponent.repositoryManager() to Provider; the five classes after it follow the same
   * shape for other accessors.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent component;

      AppManagerProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // The AppComponent is asked on each call; a null answer throws NullPointerException with
      // this message.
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
   * Collects the module and AppComponent; setters return this for chaining, and a repeated call
   * keeps the last value.
   */
  public static final class DeviceModifyNameComponentBuilder {
    private DeviceModifyNameModule module;

    private AppComponent appComponent;

    private DeviceModifyNameComponentBuilder() {
    }

    public DeviceModifyNameComponent build() {
      // Missing inputs are reported here. For example, setAppComponent(c).build() without a module
      // throws IllegalStateException naming DeviceModifyNameModule's canonical class name.
      if (module == null) {
        throw new IllegalStateException(DeviceModifyNameModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceModifyNameComponentImpl(this);
    }

    public DeviceModifyNameComponentBuilder setModule(DeviceModifyNameModule module) {
      // Preconditions.checkNotNull throws NullPointerException on null, so bad input fails at the
      // setter, not at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DeviceModifyNameComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
