package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.HomeInfoModel;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeInfoModule {
    private final HomeInfoContract.View2 view;

    public HomeInfoModule(HomeInfoContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    HomeInfoContract.View2 provideView() {
        return view;
    }

    /**
     * Wraps the list passed in rather than making one, so the adapter shares that list with
     * anything else given it. view.getContext() is read when this method is called.
     */
    @com.jess.arms.di.scope.ActivityScope
    @Provides
    HomeMemberAdapter provideMemberAdapter(List<HomeInfoData.HomeMember> list) {
        return new HomeMemberAdapter(view.getContext(), list);
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    List<HomeInfoData.HomeMember> provideMemberList() {
        // Returns a new empty list on every call. Sharing one list requires caching around this
        // method.
        return new ArrayList<>();
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    HomeInfoContract.Model provideModel(HomeInfoModel model) {
        return model;
    }

}
