/*
 * Fills three members of an EzBindDeviceActivity: a presenter, an EzBindDeviceAdapter and a
 * SpaceItemDecoration. The constructor only keeps the three providers. injectMembers draws from
 * them in the order presenter, adapter, decoration. The presenter is stored through the
 * com.jess.arms base-activity helper, and the other two through this class's static setters.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.presenter.EzBindDevicePresenter;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;

public final class EzBindDeviceActivityMembersInjector implements dagger.MembersInjector<EzBindDeviceActivity> {
    private final javax.inject.Provider<EzBindDevicePresenter> presenterProvider;

    private final javax.inject.Provider<EzBindDeviceAdapter> adapterProvider;

    /**
     * Supplies the SpaceItemDecoration that is written to the activity's itemDecoration field.
     */
    private final javax.inject.Provider<SpaceItemDecoration> utilsProvider;

    public EzBindDeviceActivityMembersInjector(javax.inject.Provider<EzBindDevicePresenter> presenterProvider,
                                               javax.inject.Provider<EzBindDeviceAdapter> adapterProvider,
                                               javax.inject.Provider<SpaceItemDecoration> utilsProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<EzBindDeviceActivity> create(javax.inject.Provider<EzBindDevicePresenter> presenterProvider,
                                                        javax.inject.Provider<EzBindDeviceAdapter> adapterProvider,
                                                        javax.inject.Provider<SpaceItemDecoration> utilsProvider) {
        return new EzBindDeviceActivityMembersInjector(presenterProvider, adapterProvider, utilsProvider);
    }


    @Override
    public void injectMembers(EzBindDeviceActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        // This is the last step, so if an earlier provider or helper throws, this field is never
        // set.
        injectDeviceBindHelper(instance, utilsProvider.get());

    }

    public static void injectAdapter(EzBindDeviceActivity instance, EzBindDeviceAdapter adapter) {
        instance.adapter = adapter;
    }

    /**
     * Writes the decoration to itemDecoration. A caller may pass the value directly and skip the
     * provider. A null instance throws NullPointerException.
     */
    public static void injectDeviceBindHelper(EzBindDeviceActivity instance, SpaceItemDecoration itemDecoration) {
        instance.itemDecoration = itemDecoration;
    }


}
