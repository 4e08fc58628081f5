/*
 * Dagger module for the repairs record screen: it holds the view passed in and provides an empty
 * data list, an adapter built over that list, a divider decoration made from the view's context,
 * and RepairsRecordModel under its contract type.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.RepairsRecordModel;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class RepairsRecordModule {
    private final RepairsListContract.View2 view;

    public RepairsRecordModule(RepairsListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RepairsListContract.View2 provideRepairsRecordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RepairsAdapter provideRepairsRecordAdapter(List<RepairsListData.RepairsData> list) {
        return new RepairsAdapter(list);
    }

    @ActivityScope
    @Provides
    List<RepairsListData.RepairsData> provideRepairsRecordList() {
        return new ArrayList();
    }

    @ActivityScope
    @Provides
    DividerItemDecoration provideRecordLayoutManager() {
        return new DividerItemDecoration(this.view.getContext(), 1);
    }

    @ActivityScope
    @Provides
    RepairsListContract.Model provideRepairsRecordContract(RepairsRecordModel repairsRecordModel) {
        return repairsRecordModel;
    }
}
