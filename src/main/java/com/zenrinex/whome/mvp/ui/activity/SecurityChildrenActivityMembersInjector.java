/*
 * Injects three members into a SecurityChildrenActivity under Dagger's MembersInjector contract: a
 * presenter, set through the shared base-class helper, a SecurityChildAdapter and a
 * DividerItemDecoration. injectMembers reads each of the three stored providers once per call, in
 * the order presenter, adapter, decoration, and the two static helpers write the activity's fields
 * directly.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.SecurityChildrenPresenter;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecurityChildrenActivityMembersInjector implements MembersInjector<SecurityChildrenActivity> {
  private final Provider<SecurityChildrenPresenter> presenterProvider;

  private final Provider<SecurityChildAdapter> adapterProvider;

  private final Provider<DividerItemDecoration> helperProvider;

  public SecurityChildrenActivityMembersInjector(Provider<SecurityChildrenPresenter> presenterProvider,
      Provider<SecurityChildAdapter> adapterProvider, Provider<DividerItemDecoration> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<SecurityChildrenActivity> create(
      Provider<SecurityChildrenPresenter> presenterProvider, Provider<SecurityChildAdapter> adapterProvider,
      Provider<DividerItemDecoration> helperProvider) {
    return new SecurityChildrenActivityMembersInjector(presenterProvider, adapterProvider,
        helperProvider);
  }

  @Override
  public void injectMembers(SecurityChildrenActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  /**
   * Sets mAdapter; it is static so it needs no injector instance, and the field must be visible
   * within this package.
   */
  public static void injectAdapter(SecurityChildrenActivity instance,
      SecurityChildAdapter adapter) {
    instance.mAdapter = adapter;
  }

  /**
   * Stores the DividerItemDecoration in mItemDecoration unchecked, so a null from the provider
   * reaches the activity as null.
   */
  public static void injectHelper(SecurityChildrenActivity instance,
      DividerItemDecoration helper) {
    instance.mItemDecoration = helper;
  }
}
