package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.RepairsRecordModel;
import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the repairs-record screen: the given view, its adapter, the record list, a divider
 * decoration and the model.
 */
@Module
public class RepairsRecordModule {
    private final RepairsListContract.View2 view;

    public RepairsRecordModule(RepairsListContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    RepairsListContract.View2 provideRepairsRecordView() {
        return this.view;
    }

    @a_2
    @Provides
    RepairsAdapter provideRepairsRecordAdapter(List<RepairsListData.RepairsData> list) {
        return new RepairsAdapter(list);
    }

    @a_2
    @Provides
    List<RepairsListData.RepairsData> provideRepairsRecordList() {
        // Each call returns a new empty list.
        return new ArrayList();
    }

    @a_2
    @Provides
    DividerItemDecoration provideRecordLayoutManager() {
        // The view's context is read at provision time, not when the module is constructed.
        return new DividerItemDecoration(this.view.getContext7(), 1);
    }

    @a_2
    @Provides
    RepairsListContract.Model provideRepairsRecordContract(RepairsRecordModel repairsRecordModel) {
        return repairsRecordModel;
    }
}
