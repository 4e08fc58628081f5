/*
 * Supplies the camera list screen's objects. These are the view passed at construction, the model
 * under its contract type, an empty camera list, an adapter over that list and a row spacing.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.contract.MonitorListContract;
import com.zenrinex.whome.mvp.model.MonitorListModel;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.ui.adapter.MonitorListAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the camera list screen, its model, the one list the presenter fills and the adapter shows,
 * and the row spacing.
 */
@Module
public class MonitorListModule {
    private MonitorListContract.MonitorListView view;

    public MonitorListModule(MonitorListContract.MonitorListView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public MonitorListContract.MonitorListView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public MonitorListContract.Model provideModel(MonitorListModel model) {
        return model;
    }

    /**
     * The list starts empty. MonitorListComponent keeps one instance and gives it to both the
     * adapter and the presenter.
     */
    @ActivityScope
    @Provides
    public List<MonitorListData.Monitor> provideMonitorList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public MonitorListAdapter provideAdapter(List<MonitorListData.Monitor> list) {
        return new MonitorListAdapter(list);
    }

    /**
     * Converts 10 dp to pixels through the view's context, which gives about 20 px on a screen of
     * density 2. The view must have a context by the first call.
     */
    @ActivityScope
    @Provides
    public SpaceItemDecoration provideItemDecoration() {
        return new SpaceItemDecoration(ArmsUtils.dip2px(view.getContext(), 10.0F));
    }
}
