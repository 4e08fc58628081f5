/*
 * Supplies the objects GatewayInfoComponent memoizes for the gateway screen. These are the view
 * passed at construction, the model under its contract type, an empty detector list, an adapter
 * over that list and a row spacing.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract;
import com.zenrinex.whome.mvp.model.GatewayInfoModel;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.ui.adapter.RelevanceDeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the gateway screen, its model, the detector list the presenter fills and the adapter
 * shows, and the row spacing.
 */
@Module
public class GatewayInfoModule {
    private GatewayInfoContract.GatewayInfoView view;

    public GatewayInfoModule(GatewayInfoContract.GatewayInfoView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public GatewayInfoContract.GatewayInfoView provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public GatewayInfoContract.GatewayInfoModel provideModel(GatewayInfoModel model) {
        return model;
    }

    /**
     * The list starts empty. GatewayInfoComponent keeps one instance and gives it to both the
     * adapter and the presenter.
     */
    @ActivityScope
    @Provides
    public List<OblatixDetectorData.OblatixDetector> provideDetectorList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    public RelevanceDeviceListAdapter provideAdapter(List<OblatixDetectorData.OblatixDetector> list) {
        return new RelevanceDeviceListAdapter(list);
    }

    /**
     * Converts 10 dp to pixels through the view's context, which gives about 20 px on a screen of
     * density 2. The view must already have a context when this is first called.
     */
    @ActivityScope
    @Provides
    public SpaceItemDecoration provideItemDecoration() {
        return new SpaceItemDecoration(ArmsUtils.dip2px(view.getContext(), 10.0F));
    }
}
