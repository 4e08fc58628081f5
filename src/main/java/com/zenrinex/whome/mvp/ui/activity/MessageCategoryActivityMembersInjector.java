/*
 * Supplies a MessageCategoryActivity with a presenter, a MsgCategoryAdapter and a
 * DividerItemDecoration. The providers are stored on construction and queried only inside
 * injectMembers. That method sets the presenter through the app's shared activity helper, then
 * writes mAdapter and mItemDecoration through the static injectAdapter and injectListHelper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.presenter.MessageCategoryPresenter;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;

public final class MessageCategoryActivityMembersInjector implements dagger.MembersInjector<MessageCategoryActivity> {
    private final javax.inject.Provider<MessageCategoryPresenter> presenterProvider;

    private final javax.inject.Provider<MsgCategoryAdapter> adapterProvider;

    /**
     * Source of the DividerItemDecoration that injectListHelper puts in mItemDecoration.
     */
    private final javax.inject.Provider<DividerItemDecoration> utilsProvider;

    public MessageCategoryActivityMembersInjector(javax.inject.Provider<MessageCategoryPresenter> presenterProvider,
                                                  javax.inject.Provider<MsgCategoryAdapter> adapterProvider,
                                                  javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
        this.utilsProvider = utilsProvider;
    }

    public static dagger.MembersInjector<MessageCategoryActivity> create(javax.inject.Provider<MessageCategoryPresenter> presenterProvider,
                                                           javax.inject.Provider<MsgCategoryAdapter> adapterProvider,
                                                           javax.inject.Provider<DividerItemDecoration> utilsProvider) {
        return new MessageCategoryActivityMembersInjector(presenterProvider, adapterProvider, utilsProvider);
    }


    @Override
    public void injectMembers(MessageCategoryActivity instance) {
        // The presenter is set first, the adapter second and the decoration third, so an exception
        // at any step leaves the later fields as they were.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectListHelper(instance, utilsProvider.get());

    }

    public static void injectAdapter(MessageCategoryActivity instance, MsgCategoryAdapter adapter) {
        instance.mAdapter = adapter;
    }

    /**
     * Public, so a caller can set mItemDecoration without a provider. The value is stored as
     * given, null included.
     */
    public static void injectListHelper(MessageCategoryActivity instance, DividerItemDecoration appUtils) {
        instance.mItemDecoration = appUtils;
    }


}
