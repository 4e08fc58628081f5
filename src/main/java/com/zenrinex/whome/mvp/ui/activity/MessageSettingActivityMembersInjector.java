/*
 * Populates a MessageSettingActivity with a presenter, a MsgNotifyAdapter and a
 * DividerItemDecoration. The three providers arrive through create or the constructor. Each
 * injectMembers call pulls one value from each provider. It passes the presenter to the app's
 * activity helper and assigns the other two to mAdapter and mItemDecoration.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.presenter.MessageSettingPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;

public final class MessageSettingActivityMembersInjector implements dagger.MembersInjector<MessageSettingActivity> {
    private final javax.inject.Provider<MessageSettingPresenter> presenterProvider;

    private final javax.inject.Provider<MsgNotifyAdapter> adapterProvider;

    private final javax.inject.Provider<DividerItemDecoration> utilsProvider;

    public MessageSettingActivityMembersInjector(javax.inject.Provider<MessageSettingPresenter> presenterProvider,
                                                 javax.inject.Provider<MsgNotifyAdapter> adapterProvider,
                                                 javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<MessageSettingActivity> create(javax.inject.Provider<MessageSettingPresenter> presenterProvider,
                                                          javax.inject.Provider<MsgNotifyAdapter> adapterProvider,
                                                          javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        return new MessageSettingActivityMembersInjector(presenterProvider, adapterProvider, utilsProvider);
    }


    @Override
    public void injectMembers(MessageSettingActivity instance) {
        // Each get() runs once per injection, so every activity instance receives whatever the
        // providers hand out at that moment.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectListHelper(instance, utilsProvider.get());

    }

    /**
     * This is a plain field write. A null instance throws NullPointerException, and a null adapter
     * is stored.
     */
    public static void injectAdapter(MessageSettingActivity instance, MsgNotifyAdapter adapter) {
        instance.mAdapter = adapter;
    }

    /**
     * Assigns the decoration to mItemDecoration, the same field name the category and repairs
     * record screens use.
     */
    public static void injectListHelper(MessageSettingActivity instance, DividerItemDecoration appUtils) {
        instance.mItemDecoration = appUtils;
    }


}
