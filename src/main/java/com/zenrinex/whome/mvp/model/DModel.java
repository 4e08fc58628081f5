/*
 * Activity-scoped model for three HomeApi requests: a room menu load that passes through an
 * RxCache provider, an AIUI entity query, and a device property write. The room menu request is
 * built at call time. flatMap then hands it to HomeCacheProviders.getRoomMenu, keyed by homeId,
 * which uses the eviction flag to decide between a stored reply and the upstream request. The
 * Reply wrapper is stripped before anything is emitted.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.HomeCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.AiuiEntityData;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class DModel extends BaseModel implements RoomMenuContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public DModel(IRepositoryManager repositoryManager, Gson gson,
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
	public Observable<RoomMenuData> fetchRoomMenu(String homeId, boolean noCache) {
		Observable<RoomMenuData> cache = Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).getRooms(homeId))
        		.flatMap(new Function<Observable<RoomMenuData>, ObservableSource<RoomMenuData>>() {
					@Override
					public ObservableSource<RoomMenuData> apply(@NonNull Observable<RoomMenuData> upstream) throws Exception {
                        // new DynamicKey(homeId) stores each home's menu apart from the others.
                        // EvictDynamicKey(noCache) set to true drops that home's entry first, so
                        // the upstream getRooms request is used.
                        return mRepositoryManager.obtainCacheService(HomeCacheProviders.class)
                                .getRoomMenu(upstream, new DynamicKey(homeId),
                                        new io.rx_cache2.EvictDynamicKey(noCache))
                                .map(new Function<Reply<RoomMenuData>, RoomMenuData>() {
									@Override
									public RoomMenuData apply(@NonNull Reply<RoomMenuData> listReply) throws Exception {
										// Only the payload is emitted; the Reply's record of where
										// the data came from is dropped.
										return listReply.getData() ;
									}
								}) ;
					}
				});
		return cache ;
	}

	@Override
	public Observable<AiuiEntityData> fetchEntities(String text, int type) {
		// Sends a fixed endpoint URL, the caller's text and type, and the constant "user", then
		// passes the resulting Observable through unchanged.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).queryAiuiEntity("http://aiui.example/entity",text,type,"user"))
				.flatMap(new Function<Observable<AiuiEntityData>, ObservableSource<AiuiEntityData>>() {
					@Override
					public ObservableSource<AiuiEntityData> apply(@NonNull Observable<AiuiEntityData> upstream) throws Exception {
						return upstream;
					}
				});
	}

	/**
	 * Writes device properties as the room panels do, uncached.
	 */
	@Override
	public Observable<BaseJson> sendCommand(String iotId, String props) {
		// The service Observable is returned directly, without the just/flatMap wrapping that the
		// other two methods use; subscribers see the same emissions either way.
		return mRepositoryManager.obtainRetrofitService(HomeApi.class).setDeviceProps(iotId, props);
	}
}
