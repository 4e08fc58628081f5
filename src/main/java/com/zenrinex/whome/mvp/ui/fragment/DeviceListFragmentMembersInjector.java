/*
 * Fills the three injected members of a DeviceListFragment when injectMembers is called with an
 * existing fragment. The presenter goes through the base fragment's injector. The room panel
 * adapter and the spacing decoration are written straight into fragment fields by the static
 * injectAdapter and injectHelper, which other code can call without building this injector.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.presenter.DeviceListPresenter;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceListFragmentMembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<DeviceListPresenter> presenterProvider;

  private final Provider<RoomPanelAdapter> adapterProvider;

  /**
   * Named helper, but it supplies the SpaceItemDecoration that ends up in the fragment's
   * itemDecoration field.
   */
  private final Provider<SpaceItemDecoration> helperProvider;

  public DeviceListFragmentMembersInjector(Provider<DeviceListPresenter> presenterProvider,
      Provider<RoomPanelAdapter> adapterProvider, Provider<SpaceItemDecoration> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<DeviceListFragment> create(Provider<DeviceListPresenter> presenterProvider,
      Provider<RoomPanelAdapter> adapterProvider, Provider<SpaceItemDecoration> helperProvider) {
    return new DeviceListFragmentMembersInjector(presenterProvider, adapterProvider, helperProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    // The presenter is set through the base class injector, because that field is handled there
    // rather than by this class; the two fields below follow.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * A plain field write with no null check, so a null adapter leaves deviceAdapter null.
   */
  public static void injectAdapter(DeviceListFragment instance, RoomPanelAdapter adapter) {
    instance.deviceAdapter = adapter;
  }

  /**
   * Stores the decoration in itemDecoration; the fragment field name differs from the parameter
   * name.
   */
  public static void injectHelper(DeviceListFragment instance, SpaceItemDecoration helper) {
    instance.itemDecoration = helper;
  }
}
