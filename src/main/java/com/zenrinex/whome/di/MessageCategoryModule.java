/*
 * Builds every binding from the MsgClassifyContract.View2 given to its constructor. The view and
 * its context feed the view and decoration bindings, while the adapter is built around the list
 * binding, which starts as a new empty ArrayList. All methods are marked @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.MessageCategoryModel;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;
import com.zenrinex.whome.mvp.ui.adapter.MsgCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCategoryModule {
    private final MsgClassifyContract.View2 mView;

    public MessageCategoryModule(MsgClassifyContract.View2 view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    MsgClassifyContract.View2 view() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    MsgCategoryAdapter adapter(List<MsgClassifyListData.MsgClassify> list) {
        return new MsgCategoryAdapter(list);
    }

    @ActivityScope
    @Provides
    List<MsgClassifyListData.MsgClassify> list() {
        // Each call returns a new empty list, so the adapter and other holders of a list share one
        // object only if the same instance is passed to both.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    DividerItemDecoration layoutManager() {
        return new DividerItemDecoration(mView.getContext(), 1);
    }

    @ActivityScope
    @Provides
    MsgClassifyContract.Model model(MessageCategoryModel model) {
        return model;
    }
}
