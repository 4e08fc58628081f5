/*
 * Injects a HomeInfoActivity's presenter, through the shared base-class helper, and its
 * HomeMemberAdapter, written straight to the activity, under Dagger's MembersInjector contract.
 * Both providers are queried on each injectMembers call.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeInfoActivityMembersInjector implements MembersInjector<HomeInfoActivity> {
  private final Provider<HomeInfoPresenter> presenterProvider;

  private final Provider<HomeMemberAdapter> adapterProvider;

  public HomeInfoActivityMembersInjector(Provider<HomeInfoPresenter> presenterProvider,
      Provider<HomeMemberAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HomeInfoActivity> create(Provider<HomeInfoPresenter> presenterProvider,
      Provider<HomeMemberAdapter> adapterProvider) {
    return new HomeInfoActivityMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(HomeInfoActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static, so it works without an injector instance; the direct write needs memberAdapter visible
   * within this package and stores the value unchecked, null included.
   */
  public static void injectAdapter(HomeInfoActivity instance, HomeMemberAdapter adapter) {
    instance.memberAdapter = adapter;
  }
}
