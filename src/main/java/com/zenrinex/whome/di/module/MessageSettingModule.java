/*
 * Holds the MessageSettingBinding passed to the constructor and offers it, along with the objects
 * the message-setting screen uses, as @ActivityScope Dagger bindings. The model is bound as the
 * MessageSettingView interface. A new empty list feeds the MsgNotifyListAdapter, and the divider
 * is built from the binding's activity.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.MessageSettingContract.MessageSettingBinding;
import com.zenrinex.whome.mvp.contract.MessageSettingContract.MessageSettingView;
import com.zenrinex.whome.mvp.model.MessageSettingModel;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgNotifyListAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageSettingModule {

    /**
     * Set only in the constructor. provideView returns it, and provideDivider calls getActivity()
     * on it, so a null binding makes provideDivider throw NullPointerException.
     */
    private MessageSettingBinding view;

    public MessageSettingModule(MessageSettingBinding view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    MessageSettingBinding provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    MessageSettingView provideModel(MessageSettingModel model) {
        // Returning the model as MessageSettingView compiles only because MessageSettingModel is a
        // MessageSettingView.
        return model;
    }

    @Provides
    @ActivityScope
    List<MsgClassifyListData.MsgClassify> provideList() {
        // Creates a new empty mutable ArrayList each time this method runs. provideAdapter takes a
        // list of this type as its input.
        return new ArrayList<>();
    }

    @Provides
    @ActivityScope
    MsgNotifyListAdapter provideAdapter(List<MsgClassifyListData.MsgClassify> list) {
        return new MsgNotifyListAdapter(list);
    }

    @Provides
    @ActivityScope
    DividerItemDecoration provideDivider() {
        // Needs the binding's activity at call time, so it fails if getActivity() cannot be called
        // on the stored binding.
        return new DividerItemDecoration(view.getActivity(), 1);
    }

}
