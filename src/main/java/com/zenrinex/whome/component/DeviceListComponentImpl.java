/*
 * Builds the object graph behind DeviceListFragment. A builder collects a DeviceListModule and an
 * AppComponent, and the constructor links them into a chain of providers. inject() then pulls a
 * presenter, a RoomPanelAdapter and a SpaceItemDecoration from that chain into the fragment.
 * App-wide services are re-read from the AppComponent on each request. Everything made by the
 * module or the model factory is wrapped in DoubleCheck, so one component instance hands out one
 * model, view, room-panel list, adapter, presenter and decoration.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.di.ItemDecorationFactory;
import com.zenrinex.whome.di.DeviceListAdapterFactory;
import com.zenrinex.whome.di.RoomPanelListFactory;
import com.zenrinex.whome.di.DeviceListModule;
import com.zenrinex.whome.di.DeviceListViewFactory;
import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.DeviceListModel;
import com.zenrinex.whome.mvp.model.DeviceListModelFactory;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.presenter.DeviceListPresenter;
import com.zenrinex.whome.mvp.presenter.DeviceListPresenterFactory;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragmentMembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from DeviceListComponentBuilder.build(), because the constructor is private;
 * all wiring happens once, inside that constructor.
 */
public final class DeviceListComponentImpl implements DeviceListFragmentComponent {
  /**
   * Yields AppComponent.repositoryManager() and is passed only to the model factory below.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<DeviceListModel> deviceListModelProvider;

  private Provider<RoomStatusContract.Model> deviceListModelContractProvider;

  private Provider<RoomStatusContract.View2> deviceListViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  /**
   * Yields AppComponent.appManager() and is handed only to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> coreDelegateProvider;

  /**
   * Memoized room-panel list from the module. The same provider object goes to both the adapter
   * factory and the presenter factory, so any list either obtains is one shared instance.
   */
  private Provider<List<RoomStatusData.RoomPanel>> roomPanelListProvider;

  private Provider<RoomPanelAdapter> roomPanelAdapterProvider;

  private Provider<DeviceListPresenter> deviceListPresenterProvider;

  /**
   * Memoized SpaceItemDecoration from the module, set on the fragment as its helper.
   */
  private Provider<SpaceItemDecoration> appUtilsProvider;

  private DeviceListComponentImpl(DeviceListComponentBuilder builder) {
      initialize(builder);
  }

  public static DeviceListComponentBuilder newBuilder() {
    return new DeviceListComponentBuilder();
  }

  /**
   * Nothing is instantiated here, only linked; objects appear on the first get(). Order matters
   * because each create() captures the provider references it receives at that moment. A provider
   * must be assigned before any factory that takes it, or that factory would keep the still-null
   * field instead.
   */
  private void initialize(final DeviceListComponentBuilder builder) {

    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // With DoubleCheck, the first get() builds the model and later calls return that same object
    // for the life of this component.
    this.deviceListModelProvider =
        DoubleCheck.provider(
            DeviceListModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The di-package factory is written fully qualified because a model-package class with the
    // same simple name is imported. It combines the module with the memoized concrete model to
    // yield the RoomStatusContract.Model.
    this.deviceListModelContractProvider =
        DoubleCheck.provider(com.zenrinex.whome.di.DeviceListModelFactory.create(builder.module, deviceListModelProvider));
    this.deviceListViewProvider =
        DoubleCheck.provider(DeviceListViewFactory.create(builder.module));
    // These three are not wrapped in DoubleCheck, so each get() asks the AppComponent again; any
    // caching is up to the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.coreDelegateProvider = new CoreDelegateProvider(builder.appComponent);
    this.roomPanelListProvider =
        DoubleCheck.provider(RoomPanelListFactory.create(builder.module));
    // Assigned after roomPanelListProvider, which it captures.
    this.roomPanelAdapterProvider =
        DoubleCheck.provider(DeviceListAdapterFactory.create(
                builder.module, roomPanelListProvider));
    // Memoized, so the fragment's presenter is built once per component. The eight providers are
    // passed in the order this create() takes them.
    this.deviceListPresenterProvider =DoubleCheck.provider(
           DeviceListPresenterFactory.create(
                deviceListModelContractProvider,
                deviceListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                coreDelegateProvider,
                roomPanelAdapterProvider,
                roomPanelListProvider));
    this.appUtilsProvider =
        DoubleCheck.provider(ItemDecorationFactory.create(builder.module));
  }



  @Override
  public void inject(DeviceListFragment fragment) {
    injectFragment(fragment);
  }

    /**
     * Whichever of the presenter or adapter get() calls first creates the adapter, and the other
     * call receives the cached instance, so the fragment and the presenter end up with one
     * adapter.
     */
    private DeviceListFragment injectFragment(DeviceListFragment instance) {
        // The presenter goes through the base fragment's injector; the adapter and decoration go
        // through the fragment's own injector.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, deviceListPresenterProvider.get());
        DeviceListFragmentMembersInjector.injectAdapter(instance, roomPanelAdapterProvider.get());
        DeviceListFragmentMembersInjector.injectHelper(instance, appUtilsProvider.get());
        return instance;
    }

  /**
   * Adapts one AppComponent accessor to the Provider interface; the five sibling classes below
   * repeat this pattern for other accessors.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

      ApplicationProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public Application get() {
      // The AppComponent is queried on each call; a null result throws NullPointerException with
      // this message instead of being passed on.
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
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

  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent component;

      AppManagerProvider(AppComponent component) {
          this.component = component;
      }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters return the builder for chaining; calling one again replaces the earlier value.
   */
  public static final class DeviceListComponentBuilder {
    private DeviceListModule module;

    private AppComponent appComponent;

    private DeviceListComponentBuilder() {
    }

    public DeviceListFragmentComponent build() {
      // Both inputs are required at build time. For example, newBuilder().setModule(m).build()
      // throws IllegalStateException naming AppComponent's canonical class name.
      if (module == null) {
        throw new IllegalStateException(DeviceListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceListComponentImpl(this);
    }

    public DeviceListComponentBuilder setModule(DeviceListModule module) {
      // Preconditions.checkNotNull throws NullPointerException at once, so a null module fails
      // here rather than at build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DeviceListComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
