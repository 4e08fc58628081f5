/*
 * Binds the device-list screen under @ActivityScope. It keeps the View passed to its constructor
 * and provides the contract Model, an empty List<EZDeviceInfo>, an OblatixDeviceListAdapter built
 * on the list instance Dagger resolves, and a spacing decoration.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceListModel;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class OblatixDeviceListModule {
    private OblatixDeviceListContract.View view;

    /**
     * 构建EzvizDeviceListModule时,将EzvizDeviceListContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public OblatixDeviceListModule(OblatixDeviceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OblatixDeviceListContract.Model provideModel(OblatixDeviceListModel model) {
        return model;

    }

    @ActivityScope
    @Provides
    OblatixDeviceListContract.View getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<EZDeviceInfo> provideDeviceList() {
        // A new empty list on each call, so the adapter and other consumers share one list only
        // through the scoped binding.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    OblatixDeviceListAdapter provideAdapter(List<EZDeviceInfo> list) {
        return new OblatixDeviceListAdapter(list);
    }

    @ActivityScope
    @Provides
    public SpaceItemDecoration provideTransform() {
        // Needs the stored view to return its activity; dip2px converts the 10 dp gap into pixels
        // for that display.
        return new SpaceItemDecoration(ArmsUtils.dip2px(view.getActivity(), 10.0F));
    }

}
