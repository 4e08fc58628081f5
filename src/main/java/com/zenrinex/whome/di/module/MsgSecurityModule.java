/*
 * Holds the MsgSecurityBinding from its constructor and binds it under @ActivityScope. It also
 * binds the MsgSecurityModel typed as MsgSecurityView, a new empty MessageData list, and a
 * MsgSecurityListAdapter built on that list type.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.MsgSecurityContract.MsgSecurityBinding;
import com.zenrinex.whome.mvp.contract.MsgSecurityContract.MsgSecurityView;
import com.zenrinex.whome.mvp.model.MsgSecurityModel;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityListAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgSecurityModule {

    /**
     * Set only in the constructor. provideView is its only reader, and this module builds no
     * divider or permissions from it.
     */
    private MsgSecurityBinding view;

    public MsgSecurityModule(MsgSecurityBinding view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    MsgSecurityBinding provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    MsgSecurityView provideModel(MsgSecurityModel model) {
        return model;
    }

    @Provides
    @ActivityScope
    List<MessageListData.MessageData> provideList() {
        // Creates a new empty mutable ArrayList each time this method runs. provideAdapter takes a
        // list of this type as its input.
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    MsgSecurityListAdapter provideAdapter(List<MessageListData.MessageData> list) {
        return new MsgSecurityListAdapter(list);
    }

}
