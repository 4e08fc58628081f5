/*
 * Derives its bindings from the MessageListContract.View2 passed to the constructor. The view and
 * its context back the view and decoration bindings, and the adapter is built around the list
 * binding, which begins as a new empty ArrayList. Every method is @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.MessageSettingModel;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageSettingModule {
    private final MessageListContract.View2 view;

    public MessageSettingModule(MessageListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageListContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MsgNotifyAdapter provideAdapter(List<MsgClassifyListData.MsgClassify> list) {
        return new MsgNotifyAdapter(list);
    }

    @ActivityScope
    @Provides
    List<MsgClassifyListData.MsgClassify> list() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    DividerItemDecoration layoutManager() {
        // Reads getContext() from the stored view when called, so the view needs a context by
        // then.
        return new DividerItemDecoration(view.getContext(), 1);
    }

    @ActivityScope
    @Provides
    MessageListContract.Model provideModel(MessageSettingModel model) {
        return model;
    }
}
