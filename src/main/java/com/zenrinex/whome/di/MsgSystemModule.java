/*
 * Builds its bindings around the MessageListContract2.View2 given at construction. Two adapter
 * types are made over the same MessageData list binding, the list starts as a new empty ArrayList,
 * and the view's context feeds the DividerItemDecoration. MsgSystemModel is upcast to the contract
 * model, and every method is @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.MessageListContract2;
import com.zenrinex.whome.mvp.model.MsgSystemModel;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgAfterSalesAdapter;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgSystemModule {
    private final MessageListContract2.View2 view;

    public MsgSystemModule(MessageListContract2.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageListContract2.View2 view() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MsgDeviceWarnAdapter adapter(List<MessageListData.MessageData> list) {
        // Both adapter methods take the list binding, so when they are handed one instance,
        // MsgDeviceWarnAdapter and MsgAfterSalesAdapter are constructed over the same list object.
        return new MsgDeviceWarnAdapter(list);
    }

    @ActivityScope
    @Provides
    MsgAfterSalesAdapter messsageAdapter(List<MessageListData.MessageData> list) {
        return new MsgAfterSalesAdapter(list);
    }

    @ActivityScope
    @Provides
    List<MessageListData.MessageData> list() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    DividerItemDecoration layoutManager() {
        return new DividerItemDecoration(view.getContext(), 1);
    }

    @ActivityScope
    @Provides
    MessageListContract2.Model model(MsgSystemModel model) {
        return model;
    }
}
