/*
 * Activity-scoped model for a room's devices, all through the HomeApi Retrofit service. Room
 * status, panel button status and music player status are read through HomeCacheProviders, while
 * panel, music and property writes go straight to the service. Every method builds the service
 * Observable when it is called and passes it on with flatMap; the three reads route it through an
 * RxCache provider and unwrap the Reply. Room status follows the caller's noCache flag, whereas
 * both per-device reads always evict their entry first.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class DeviceListModel extends BaseModel implements RoomStatusContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public DeviceListModel(IRepositoryManager repositoryManager, Gson gson,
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
	public Observable<RoomStatusData> fetchRoomStatus(String homeId, boolean noCache) {
		// The getRoomDevices Observable is built now, but the cache provider decides whether it is
		// subscribed at all or a stored reply is used instead.
		Observable<RoomStatusData> cache = Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getRoomDevices(homeId))
        		.flatMap(new Function<Observable<RoomStatusData>, ObservableSource<RoomStatusData>>() {
					@Override
					public ObservableSource<RoomStatusData> apply(@NonNull Observable<RoomStatusData> upstream) throws Exception {
                        // Keys the cache by homeId, so each home's room status is stored apart.
                        // noCache set to true evicts that entry, so the upstream request is used.
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getRoomStatus(upstream, new DynamicKey(homeId),
                                        new io.rx_cache2.EvictDynamicKey(noCache))
                                .map(new Function<Reply<RoomStatusData>, RoomStatusData>() {
									@Override
									public RoomStatusData apply(@NonNull Reply<RoomStatusData> listReply) throws Exception {
										// Emits only the data, dropping the Reply's source
										// information.
										return listReply.getData() ;
									}
								}) ;
					}
				});
		return cache ;
	}

	@Override
	public Observable<PanelButtonStatusData> fetchPanelStatus(String deviceId) {
		final Observable<PanelButtonStatusData> cache =
				Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).invokePanelButton(deviceId,"getStatus"))
						.flatMap(new Function<Observable<PanelButtonStatusData>, ObservableSource<PanelButtonStatusData>>() {
							@Override
							public ObservableSource<PanelButtonStatusData> apply(@NonNull Observable<PanelButtonStatusData> upstream) throws Exception {
								// EvictDynamicKey(true) clears the entry for this deviceId on
								// every call, so a panel status is not served from an earlier
								// stored reply.
								return mRepositoryManager.obtainCacheService(HomeCacheProviders.class).getPanelButtonStatus(upstream,new DynamicKey(deviceId), new io.rx_cache2.EvictDynamicKey(true))
										.map(new Function<Reply<PanelButtonStatusData>, PanelButtonStatusData>() {
											@Override
											public PanelButtonStatusData apply(@NonNull Reply<PanelButtonStatusData> cache) throws Exception {
												return cache.getData() ;
											}
										});
							}
						});
		return cache;
	}

	@Override
	public Observable<BaseJson> sendPanelCommand(String deviceId, String newKey, String key) {
		// Calls invokeDeviceService with the constant "setStatus" followed by the caller's newKey
		// and then key; the BaseJson reply is not cached.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).invokeDeviceService(deviceId,"setStatus",newKey,key))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}

	@Override
	public Observable<MusicStatusData> fetchMusicStatus(String deviceId) {
		final Observable<MusicStatusData> cache =
				Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).queryServiceStatus(deviceId,"getPlayerStatus"))
						.flatMap(new Function<Observable<MusicStatusData>, ObservableSource<MusicStatusData>>() {
							@Override
							public ObservableSource<MusicStatusData> apply(@NonNull Observable<MusicStatusData> upstream) throws Exception {
								return mRepositoryManager.obtainCacheService(HomeCacheProviders.class).getMusicStatus(upstream,new DynamicKey(deviceId),new io.rx_cache2.EvictDynamicKey(true))
										.map(new Function<Reply<MusicStatusData>, MusicStatusData>() {
											@Override
											public MusicStatusData apply(@NonNull Reply<MusicStatusData> musicStatusDataReply) throws Exception {
												return musicStatusDataReply.getData();
											}
										});
							}
						});
		return cache ;
	}

	@Override
	public Observable<MusicStatusData> sendMusicCommand(String id, String newKey, String key) {
		// Unlike the other writes, this one emits MusicStatusData, built from invokeMusicService
		// with "setPlayerStatus", id, newKey and key; nothing is cached.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).invokeMusicService(id, "setPlayerStatus", newKey, key))
				.flatMap(new Function<Observable<MusicStatusData>, ObservableSource<MusicStatusData>>() {
					@Override
					public ObservableSource<MusicStatusData> apply(@NonNull Observable<MusicStatusData> upstream) throws Exception {
						return upstream;
					}
				});
	}

	@Override
	public Observable<BaseJson> sendCommand(String deviceId, String data) {
		// Forwards deviceId and the data string to setDeviceProps and emits its BaseJson reply
		// unchanged.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).setDeviceProps(deviceId,data))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}
}
