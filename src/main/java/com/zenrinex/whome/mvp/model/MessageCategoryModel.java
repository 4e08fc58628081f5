/*
 * Loads the message category list from MainApi and caches it through the RxCache
 * MainCacheProviders store under one fixed key. MessageSettingModel uses the same provider method
 * and the same key, so both read and refresh one shared entry. The Reply wrapper is unwrapped, so
 * callers get MsgClassifyListData.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.MsgClassifyContract;
import com.zenrinex.whome.mvp.model.endpoints.cache.MainCacheProviders;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.MsgClassifyListData;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

@ActivityScope
public class MessageCategoryModel extends BaseModel implements MsgClassifyContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public MessageCategoryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<MsgClassifyListData> fetchMsgClassify(boolean refresh) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).getMessageCategories())
                .flatMap(new Function<Observable<MsgClassifyListData>, ObservableSource<MsgClassifyListData>>() {
                    @Override
                    public ObservableSource<MsgClassifyListData> apply(@NonNull Observable<MsgClassifyListData> listObservable) throws Exception {
                        // The key is a constant string, so every call hits the same entry. A
                        // refresh value of true evicts that entry, which also clears what
                        // MessageSettingModel reads. Otherwise the stored list is reused.
                        return mRepositoryManager.obtainCacheService(MainCacheProviders.class)
                                .getMessageCategories(listObservable, new DynamicKey("MessageCategorys"), new EvictDynamicKey(refresh))
                                .map(messageListDataReply -> messageListDataReply.getData());
                    }
                });
    }
}
