package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.MyHomeModel;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class MyHomeModule {
    private final HomeListContract.View2 view;

    /**
     * 构建MyHomeModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MyHomeModule(HomeListContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeListContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeItemAdapter provideHomeListAdapter(List<HomeListData.HomeItem> list) {
        // Uses view.getContext() at provision time. With ActivityScope, the adapter and the
        // injected HomeItem list refer to one ArrayList per scoped component.
        return new HomeItemAdapter(view.getContext(), list);
    }

    @ActivityScope
    @Provides
    List<HomeListData.HomeItem> provideHomeList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    HomeListContract.Model provideModel(MyHomeModel model) {
        return model;
    }

}
