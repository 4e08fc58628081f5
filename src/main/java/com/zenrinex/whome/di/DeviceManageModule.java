/*
 * Dagger module that returns the constructor's view, creates an empty DeviceInfo list, builds a
 * DeviceManageAdapter from the view's context and that list, and retypes DeviceManageModel as the
 * contract model, each provider marked ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.DeviceManageModel;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceManageModule {

    private final DeviceManageContract.View2 view;

    public DeviceManageModule (DeviceManageContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceManageContract.View2 provideView() {
        return this.view;
    }

    /**
     * Calls view.getContext(), so the view must be non-null when the adapter is built. The
     * adapter gets the list instance passed in.
     */
    @ActivityScope
    @Provides
    DeviceManageAdapter provideAdapter(List<DeviceManageData.DeviceInfo> deviceInfos) {
        return new DeviceManageAdapter(view.getContext(), deviceInfos);
    }

    @ActivityScope
    @Provides
    List<DeviceManageData.DeviceInfo> provideDeviceInfos() {
        // Starts empty, and each direct call returns a distinct new list, so sharing one list
        // between the adapter and other code depends on the component reusing this scoped binding.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    DeviceManageContract.Model provideModel(DeviceManageModel model) {
        return model;
    }
}
