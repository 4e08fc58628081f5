/*
 * Activity-scoped model with two HomeApi requests: creating a home from a request string and
 * renaming one by integer id. Each returns the service's BaseJson Observable through an identity
 * flatMap. Gson and Application are held until onDestroy clears them.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.CategoryContract;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class HomeAddModel extends BaseModel implements CategoryContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public HomeAddModel(IRepositoryManager repositoryManager, Gson gson,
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
	public Observable<BaseJson> fetchCategoryByName(String req) {
		// req is sent to createHome exactly as given; nothing here parses or builds it, so the
		// caller supplies its full content.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).createHome(req))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						// Returning upstream unchanged means errors from createHome reach the
						// subscriber as they are.
						return upstream;
					}
				});
	}

	@Override
	public Observable<BaseJson> fetchCategory(int parentId, String name) {
		// parentId and name go to renameHome in that order, and nothing else is sent.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).renameHome(parentId, name))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}
}
