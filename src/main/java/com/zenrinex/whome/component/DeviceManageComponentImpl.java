/*
 * Wires the dependencies of DeviceManageActivity. The builder takes a DeviceManageModule and an
 * AppComponent, and the private constructor links a DeviceManageModel, its contract view, a
 * device-info list, a DeviceManageAdapter and a DeviceManagePresenter into providers. inject()
 * then sets the presenter and adapter on the activity. Shared services such as Gson, the
 * Application and the RxErrorHandler are fetched from the AppComponent on each request. Module and
 * model products are wrapped in DoubleCheck, so they exist once per component instance. The
 * adapter factory and the presenter factory are given the same memoized list provider.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.DeviceManageViewFactory;
import com.zenrinex.whome.di.DeviceInfoListFactory;
import com.zenrinex.whome.di.DeviceManageAdapterFactory;
import com.zenrinex.whome.di.DeviceManageModule;
import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.DeviceManageModel;
import com.zenrinex.whome.mvp.model.DeviceManageModelFactory;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.presenter.DeviceManagePresenter;
import com.zenrinex.whome.mvp.presenter.DeviceManagePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.DeviceManageActivity;
import com.zenrinex.whome.mvp.ui.activity.DeviceManageActivityMembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Created only through DeviceManageComponentBuilder.build(); the constructor is private and does
 * all the wiring.
 */
public final class DeviceManageComponentImpl implements DeviceManageComponent {
  /**
   * Supplies AppComponent.repositoryManager() to the model factory; no other consumer in this
   * class.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DeviceManageModel> deviceManageModelProvider;

  private Provider<DeviceManageContract.Model> deviceManageModelContractProvider;

  private Provider<DeviceManageContract.View2> deviceManageViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  /**
   * Supplies AppComponent.appManager(); passed only to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> coreDelegateProvider;

  /**
   * Memoized device-info list from the module; both the adapter and the presenter factories
   * receive this provider, so they draw one list object.
   */
  private Provider<List<DeviceManageData.DeviceInfo>> deviceInfoListProvider;

  /**
   * Memoized adapter; the activity and the presenter factory are given this same provider.
   */
  private Provider<DeviceManageAdapter> deviceAdapterProvider;

  private Provider<DeviceManagePresenter> deviceManagePresenterProvider;

  private DeviceManageComponentImpl(DeviceManageComponentBuilder builder) {
      initialize(builder);
  }

  public static DeviceManageComponentBuilder newBuilder() {
    return new DeviceManageComponentBuilder();
  }

  /**
   * Only provider objects are created here; real instances are built lazily on get(). Each
   * create() captures the references it is given, so dependencies are assigned first. For example,
   * deviceInfoListProvider precedes deviceAdapterProvider, which precedes the presenter.
   */
  private void initialize(final DeviceManageComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // First get() creates the model from the repository manager, Gson and Application; later calls
    // return it unchanged.
    this.deviceManageModelProvider =
        DoubleCheck.provider(
            DeviceManageModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // Fully qualified to tell this di-package factory from the imported model-package class of the
    // same name. It turns the module plus the concrete model into the DeviceManageContract.Model.
    this.deviceManageModelContractProvider =
        DoubleCheck.provider(
            com.zenrinex.whome.di.DeviceManageModelFactory.create(
                builder.module, deviceManageModelProvider));
    // The View2 comes from the module alone and is memoized like the other module products.
    this.deviceManageViewProvider =
        DoubleCheck.provider(DeviceManageViewFactory.create(builder.module));
    // Left unwrapped, so these forward to the AppComponent on each get().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.coreDelegateProvider = new CoreDelegateProvider(builder.appComponent);
    this.deviceInfoListProvider =
        DoubleCheck.provider(DeviceInfoListFactory.create(builder.module));
    this.deviceAdapterProvider =
        DoubleCheck.provider(
            DeviceManageAdapterFactory.create(
                builder.module, deviceInfoListProvider));
    // Takes eight providers in the order its create() declares; the presenter, with its adapter
    // and list, is built once per component.
    this.deviceManagePresenterProvider =
        DoubleCheck.provider(
            DeviceManagePresenterFactory.create(
                deviceManageModelContractProvider,
                deviceManageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                coreDelegateProvider,
                deviceAdapterProvider,
                deviceInfoListProvider));
  }



  @Override
  public void inject(DeviceManageActivity activity) {
    injectActivity(activity);
  }

    /**
     * The presenter is requested before the adapter; because the adapter provider is memoized,
     * whichever call first needs it creates it and the other gets the cached one.
     */
    private DeviceManageActivity injectActivity(DeviceManageActivity instance) {
        // The presenter goes in through the project's base ActivityMembersInjector, the adapter
        // through the activity's own injector.
        ActivityMembersInjector.injectPresenter(instance, deviceManagePresenterProvider.get());
        DeviceManageActivityMembersInjector.injectAdapter(instance, deviceAdapterProvider.get());
        return instance;
    }

  /**
   * Bridges one AppComponent accessor to Provider; the other five nested classes differ only in
   * the accessor and type.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent component;

      AppManagerProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // Each call re-queries the AppComponent and turns a null result into NullPointerException
      // with this message.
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
   * Holds the two mandatory inputs until build(); setters chain and a later call overwrites an
   * earlier one.
   */
  public static final class DeviceManageComponentBuilder {
    private DeviceManageModule module;

    private AppComponent appComponent;

    private DeviceManageComponentBuilder() {
    }

    public DeviceManageComponent build() {
      // Unset inputs surface here. For example, calling build() right after newBuilder() fails on
      // the module check first, since it runs before the AppComponent check.
      if (module == null) {
        throw new IllegalStateException(DeviceManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceManageComponentImpl(this);
    }

    public DeviceManageComponentBuilder setModule(DeviceManageModule module) {
      // Null is rejected immediately with NullPointerException, so module stays null only if the
      // setter was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DeviceManageComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
