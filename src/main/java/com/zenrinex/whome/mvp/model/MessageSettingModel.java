/*
 * Loads the message category list through a shared RxCache entry and switches single categories on
 * or off through MainApi. The list call goes through MainCacheProviders under the same fixed key
 * that MessageCategoryModel uses. The enable and disable calls return their BaseJson replies
 * uncached. Neither toggle evicts the cached list, so a caller that wants to see the new state
 * must fetch again with refresh set to true.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MessageListContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.MainCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

@ActivityScope
public class MessageSettingModel extends BaseModel implements MessageListContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MessageSettingModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<MsgClassifyListData> fetchMsgClassifyList(boolean refresh) {
        // Observable.just takes the request that getMessageCategories has already built. flatMap
        // then wraps it with the cache lookup, so the server is asked only on a cache miss or an
        // eviction.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getMessageCategories())
                .flatMap(new Function<Observable<MsgClassifyListData>, ObservableSource<MsgClassifyListData>>() {
                    @Override
                    public ObservableSource<MsgClassifyListData> apply(@NonNull Observable<MsgClassifyListData> listObservable) throws Exception {
                        // Uses the same provider method and constant key as MessageCategoryModel,
                        // so a refresh here evicts the entry that model also reads. The Reply is
                        // then mapped to its data.
                        return mRepositoryManager.obtainCacheService(MainCacheProviders.class)
                                .getMessageCategories(listObservable, new DynamicKey("MessageCategorys"), new EvictDynamicKey(refresh))
                                .map(messageListDataReply -> messageListDataReply.getData());
                    }
                });
    }

    @Override
    public Observable<BaseJson> fetchMessageDetail(int id) {
        // Sends enableMessageCategory for the given category id and returns the raw BaseJson
        // reply.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).enableMessageCategory(id))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }

    @Override
    public Observable<BaseJson> deleteMessage(int id) {
        // Sends disableMessageCategory for the id. Like the enable call, it leaves the cached
        // category list untouched.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).disableMessageCategory(id))
                .flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
                    @Override
                    public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> data) throws Exception {
                        return data;
                    }
                });
    }
}
