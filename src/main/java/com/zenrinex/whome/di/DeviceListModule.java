/*
 * Dagger module that exposes the constructor's view, creates an empty RoomPanel list, wraps that
 * list in a RoomPanelAdapter, builds a spacing decoration from the view's context, and retypes
 * DeviceListModel as the contract model.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.DeviceListModel;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceListModule {

    private final RoomStatusContract.View2 view;

    public DeviceListModule (RoomStatusContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RoomStatusContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RoomPanelAdapter provideAdapter(List<RoomStatusData.RoomPanel> roomPanels) {
        return new RoomPanelAdapter(roomPanels);
    }

    @ActivityScope
    @Provides
    List<RoomStatusData.RoomPanel> provideRoomPanels() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    SpaceItemDecoration provideItemDecoration() {
        // The two spacings are 10 dp and 20 dp converted to pixels for the view's context; at a
        // density of 2.0 that gives 20 px and 40 px. The view must be non-null when this runs.
        return new SpaceItemDecoration(com.jess.arms.utils.ArmsUtils.dip2px(view.getContext(), 10.0F), com.jess.arms.utils.ArmsUtils.dip2px(view.getContext(), 20.0F));
    }

    @ActivityScope
    @Provides
    RoomStatusContract.Model provideModel(DeviceListModel model) {
        return model;
    }
}
