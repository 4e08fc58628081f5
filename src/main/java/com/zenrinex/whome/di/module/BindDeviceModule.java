/*
 * Binds the bind-device screen: it keeps the View given to its constructor and provides the
 * contract Model, an empty can-bind list, an EzBindDeviceAdapter built on the list instance Dagger
 * resolves, and a spacing decoration.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.BindDeviceModel;
import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class BindDeviceModule {
    private BindDeviceContract.View view;

    /**
     * 构建BindDeviceModule时,将BindDeviceContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public BindDeviceModule(BindDeviceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BindDeviceContract.Model provideModel(BindDeviceModel model) {
        return model;

    }

    @ActivityScope
    @Provides
    BindDeviceContract.View getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> provideCanBindList() {
        // Every call yields a new empty list, so sharing one list with the adapter relies on the
        // @ActivityScope binding.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    EzBindDeviceAdapter provideAdapter(List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> list) {
        return new EzBindDeviceAdapter(list);
    }

    @ActivityScope
    @Provides
    SpaceItemDecoration provideTransform() {
        // Needs the stored view to return a context; dip2px turns the 10 dp gap into pixels for
        // that display.
        return new SpaceItemDecoration(ArmsUtils.dip2px(view.getContext(), 10.0F));
    }
}
