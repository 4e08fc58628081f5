/*
 * Holds the MsgSystemBinding from its constructor and binds it under @ActivityScope. It also binds
 * the MsgSystemModel typed as MsgSystemView, a new empty MessageData list, a
 * MsgDeviceWarnListAdapter on that list type, and a divider built from the binding's context.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.MsgSystemContract.MsgSystemBinding;
import com.zenrinex.whome.mvp.contract.MsgSystemContract.MsgSystemView;
import com.zenrinex.whome.mvp.model.MsgSystemModel;
import com.zenrinex.whome.mvp.model.entity.MessageListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgDeviceWarnListAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MsgSystemModule {

    /**
     * Set only in the constructor. provideView returns it, and provideDivider calls getContext()
     * on it, so a null binding makes provideDivider throw NullPointerException.
     */
    private MsgSystemBinding view;

    public MsgSystemModule(MsgSystemBinding view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    MsgSystemBinding provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    MsgSystemView provideModel(MsgSystemModel model) {
        // Compiles only because MsgSystemModel implements MsgSystemView.
        return model;
    }

    @Provides
    @ActivityScope
    List<MessageListData.MessageData> provideList() {
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    MsgDeviceWarnListAdapter provideAdapter(List<MessageListData.MessageData> list) {
        return new MsgDeviceWarnListAdapter(list);
    }

    @Provides
    @ActivityScope
    DividerItemDecoration provideDivider() {
        // The divider is built from view.getContext(). This differs from MessageSettingModule,
        // which passes view.getActivity() to the same constructor.
        return new DividerItemDecoration(view.getContext(), 1);
    }

}
