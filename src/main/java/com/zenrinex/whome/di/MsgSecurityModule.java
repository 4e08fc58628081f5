package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.MsgSecurityModel;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgSecurityAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the message list view and model, one backing list, and an adapter built over that list.
 */
@Module
public class MsgSecurityModule {
    private final MessageListContract2.View2 view;

    /**
     * 构建MsgSecurityModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MsgSecurityModule(MessageListContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageListContract2.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MsgSecurityAdapter provideMessageListAdapter(List<MessageListData.MessageData> list) {
        // The adapter receives the list provided below. Under @ActivityScope, that is the same
        // instance other injectees of the list receive.
        return new MsgSecurityAdapter(list);
    }

    @ActivityScope
    @Provides
    List<MessageListData.MessageData> provideMessageList() {
        // Starts empty. Nothing is loaded here.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    MessageListContract2.Model provideModel(MsgSecurityModel model) {
        return model;
    }

}
