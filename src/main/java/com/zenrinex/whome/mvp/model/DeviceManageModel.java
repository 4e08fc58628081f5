/*
 * Activity-scoped model for a home's device list and for removing one device, both through the
 * HomeApi Retrofit service. The list read routes the getDeviceList Observable through
 * HomeCacheProviders.getDeviceManage and unwraps the Reply. Removal passes the deleteDeviceByIotId
 * Observable through unchanged and is not cached.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.DeviceManageData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class DeviceManageModel extends BaseModel implements DeviceManageContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public DeviceManageModel(IRepositoryManager repositoryManager, Gson gson,
                           Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    	this.gson = null;
        this.application = null;
    }

	@Override
	public Observable<DeviceManageData> fetchDevices(int homeId, boolean noCache) {
		Observable<DeviceManageData> cache = Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getDeviceList(homeId))
				.flatMap(new Function<Observable<DeviceManageData>, ObservableSource<DeviceManageData>>() {
					@Override
					public ObservableSource<DeviceManageData> apply(@NonNull Observable<DeviceManageData> upstream) throws Exception {
						// The key is prefixed, so homeId 7 is cached under "device_manage_list_7"
						// and each home gets its own entry. noCache set to true evicts that entry
						// before reading, so getDeviceList is used.
						return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
								.getDeviceManage(upstream, new DynamicKey("device_manage_list_"+homeId),
										new io.rx_cache2.EvictDynamicKey(noCache))
								.map(new Function<Reply<DeviceManageData>, DeviceManageData>() {
									@Override
									public DeviceManageData apply(@NonNull Reply<DeviceManageData> listReply) throws Exception {
										// Only the Reply's data is emitted; its source details are
										// dropped.
										return listReply.getData();
									}
								}) ;
					}
				});
		return cache ;
	}

	@Override
	public Observable<BaseJson> removeDevice(String deviceId) {
		// This call does not evict the cached device list, so only a later fetchDevices with
		// noCache set to true is sure to reread the list after a removal.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).deleteDeviceByIotId(deviceId))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}
}
