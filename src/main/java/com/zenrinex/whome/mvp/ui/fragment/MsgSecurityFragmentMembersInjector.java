/*
 * Fills the two injected members of a MsgSecurityFragment: the presenter, through the base
 * fragment's injector, and the list adapter, written to mAdapter. Unlike the after-sales and
 * system message injectors, this one has no decoration provider, so the fragment gets only these
 * two values.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import com.zenrinex.whome.mvp.presenter.MsgSecurityPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MsgSecurityFragmentMembersInjector implements MembersInjector<MsgSecurityFragment> {
  private final Provider<MsgSecurityPresenter> presenterProvider;

  /**
   * Source of the MsgSecurityAdapter assigned to mAdapter on every injection.
   */
  private final Provider<MsgSecurityAdapter> adapterProvider;

  public MsgSecurityFragmentMembersInjector(Provider<MsgSecurityPresenter> presenterProvider,
      Provider<MsgSecurityAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MsgSecurityFragment> create(Provider<MsgSecurityPresenter> presenterProvider,
      Provider<MsgSecurityAdapter> adapterProvider) {
    return new MsgSecurityFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MsgSecurityFragment instance) {
    // Presenter first through the shared base injector, then the adapter; each provider is called
    // once per injectMembers.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so a caller can set the adapter alone; it overwrites mAdapter without checking the
   * fragment's state.
   */
  public static void injectAdapter(MsgSecurityFragment instance, MsgSecurityAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
