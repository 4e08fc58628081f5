/*
 * Fills a MsgSystemFragment's presenter, device warning adapter and divider decoration.
 * injectMembers asks each of the three providers once. It routes the presenter through the base
 * fragment's injector. It then uses the static injectAdapter and injectHelper to write the
 * msgAdapter and itemDecoration fields, and those setters can also be called alone.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.presenter.MsgSystemPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MsgSystemFragmentMembersInjector implements MembersInjector<MsgSystemFragment> {
  private final Provider<MsgSystemPresenter> presenterProvider;

  /**
   * Holds the MsgDeviceWarnAdapter provider; its value lands in msgAdapter, not in a field named
   * mAdapter.
   */
  private final Provider<MsgDeviceWarnAdapter> msgAdapterProvider;

  private final Provider<DividerItemDecoration> helperProvider;

  public MsgSystemFragmentMembersInjector(Provider<MsgSystemPresenter> presenterProvider,
      Provider<MsgDeviceWarnAdapter> msgAdapterProvider, Provider<DividerItemDecoration> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.msgAdapterProvider = msgAdapterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<MsgSystemFragment> create(Provider<MsgSystemPresenter> presenterProvider,
      Provider<MsgDeviceWarnAdapter> msgAdapterProvider, Provider<DividerItemDecoration> helperProvider) {
    return new MsgSystemFragmentMembersInjector(presenterProvider, msgAdapterProvider, helperProvider);
  }

  @Override
  public void injectMembers(MsgSystemFragment instance) {
    // The order is presenter, then adapter, then decoration; the three values are independent, and
    // each comes from its own get() call.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, msgAdapterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Direct field write into msgAdapter, so the fragment sees whatever instance the provider
   * returned.
   */
  public static void injectAdapter(MsgSystemFragment instance, MsgDeviceWarnAdapter msgAdapter) {
    instance.msgAdapter = msgAdapter;
  }

  /**
   * Stores the divider decoration in itemDecoration, replacing any earlier value.
   */
  public static void injectHelper(MsgSystemFragment instance, DividerItemDecoration itemDecoration) {
    instance.itemDecoration = itemDecoration;
  }
}
