/*
 * Declares RxCache providers for home-screen data, such as scenes, rooms, monitors, charts and
 * device lists. RxCache matches each method by its name. A caller passes the live network
 * Observable, often from HomeApi, together with a DynamicKey that keeps a separate cache entry per
 * key value, such as one per home. The EvictProvider decides whether to discard the stored entry
 * and fetch again. Each result arrives as a Reply that wraps the data along with the source it
 * came from.
 */
package com.zenrinex.whome.mvp.model.endpoints.cache;

import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.model.entity.HomePageData;
import com.zenrinex.whome.mvp.model.entity.HouseStatus;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

public interface HomeCacheProviders {
    /**
     * On a cache hit for this provider and key without eviction, RxCache emits the stored value;
     * otherwise it subscribes to the given Observable and stores what it emits.
     */
    Observable<Reply<HouseStatus>> getHouseStatus(Observable<HouseStatus> houseStatusData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<SceneData>> getSceneList(Observable<SceneData> sceneData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<RoomMenuData>> getRoomMenu(Observable<RoomMenuData> menuData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<RoomStatusData>> getRoomStatus(Observable<RoomStatusData> statusData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<MonitorListData>> getMonitorList(Observable<MonitorListData> statusData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<EnvChartListData>> getEnvChartList(Observable<EnvChartListData> statusData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<HomeListData>> getHomeList(Observable<HomeListData> homeListData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<SecurityDeviceData>> getSecurityDevices(Observable<SecurityDeviceData> deviceListData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<HomeInfoData>> getHomeInfo(Observable<HomeInfoData> homeInfoData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<HomePageData>> getHomePage(Observable<HomePageData> homePageData, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * Fed by a request such as HomeApi.invokePanelButton, whose reply type matches.
     */
    Observable<Reply<PanelButtonStatusData>> getPanelButtonStatus(Observable<PanelButtonStatusData> panelButtonStatusData,
                                                                  DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * Shares MusicStatusData with HomeApi.queryServiceStatus and invokeMusicService.
     */
    Observable<Reply<MusicStatusData>> getMusicStatus(Observable<MusicStatusData> musicStatusData, DynamicKey dynamicKey, EvictProvider evictProvider);

    Observable<Reply<DeviceManageData>> getDeviceManage(Observable<DeviceManageData> deviceManageData, DynamicKey dynamicKey, EvictProvider evictProvider);
}
