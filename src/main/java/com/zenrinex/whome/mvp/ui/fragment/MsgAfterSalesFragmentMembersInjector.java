/*
 * Fills a MsgAfterSalesFragment's presenter, list adapter and divider decoration. injectMembers
 * takes one value from each provider in turn. It passes the presenter to the base fragment's
 * injector and writes the adapter and decoration through the static setters below. Those setters
 * touch only the mAdapter and mItemDecoration fields, so they can be used on their own.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.presenter.MsgAfterSalesPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MsgAfterSalesFragmentMembersInjector implements MembersInjector<MsgAfterSalesFragment> {
  private final Provider<MsgAfterSalesPresenter> presenterProvider;

  private final Provider<MsgAfterSalesAdapter> adapterProvider;

  /**
   * Supplies the DividerItemDecoration placed in mItemDecoration, despite the helper name.
   */
  private final Provider<DividerItemDecoration> helperProvider;

  public MsgAfterSalesFragmentMembersInjector(Provider<MsgAfterSalesPresenter> presenterProvider,
      Provider<MsgAfterSalesAdapter> adapterProvider, Provider<DividerItemDecoration> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<MsgAfterSalesFragment> create(Provider<MsgAfterSalesPresenter> presenterProvider,
      Provider<MsgAfterSalesAdapter> adapterProvider, Provider<DividerItemDecoration> helperProvider) {
    return new MsgAfterSalesFragmentMembersInjector(presenterProvider, adapterProvider, helperProvider);
  }

  @Override
  public void injectMembers(MsgAfterSalesFragment instance) {
    // The presenter is set first through the base injector; the adapter and decoration follow,
    // each with its own provider call.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Writes mAdapter directly, with no check, replacing any adapter already there.
   */
  public static void injectAdapter(MsgAfterSalesFragment instance, MsgAfterSalesAdapter adapter) {
    instance.mAdapter = adapter;
  }

  /**
   * Writes mItemDecoration directly; a null here leaves the fragment with no decoration object.
   */
  public static void injectHelper(MsgAfterSalesFragment instance, DividerItemDecoration helper) {
    instance.mItemDecoration = helper;
  }
}
