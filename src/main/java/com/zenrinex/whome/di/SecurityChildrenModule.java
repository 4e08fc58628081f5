/*
 * Dagger module for the security child device screen: it holds the view given to it and supplies
 * an empty child device list, an adapter built over that list plus the view's refreshing flag, a
 * divider decoration using the view's context, and SecurityChildrenModel under the
 * SecurityContract model type.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.app.utils.b.DividerItemDecoration;
import com.zenrinex.whome.mvp.contract.SecurityContract;
import com.zenrinex.whome.mvp.model.SecurityChildrenModel;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class SecurityChildrenModule {
    private final SecurityContract.View2 view;

    public SecurityChildrenModule(SecurityContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SecurityContract.View2 provideSecurityChildrenView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SecurityChildAdapter provideSecurityChildrenAdapter(List<SecurityDeviceData.DeviceInfo.ChildDevice> list) {
        // isRefreshing() is read once, when the adapter is built, and passed as a value; later
        // changes on the view do not alter this argument.
        return new SecurityChildAdapter(list, this.view.isRefreshing());
    }

    @ActivityScope
    @Provides
    List<SecurityDeviceData.DeviceInfo.ChildDevice> provideSecurityChildrenList() {
        return new ArrayList();
    }

    @ActivityScope
    @Provides
    DividerItemDecoration provideSecurityChildrenLayoutManager() {
        return new DividerItemDecoration(this.view.getContext(), 1);
    }

    @ActivityScope
    @Provides
    SecurityContract.Model provideSecurityChildrenContract(SecurityChildrenModel securityChildrenModel) {
        return securityChildrenModel;
    }
}
