/*
 * Activity-scoped model with one request: it gets the HomeApi Retrofit service from the repository
 * manager and returns the Observable of BaseJson from its addFamily call. The injected Gson and
 * Application are held only until onDestroy clears them.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.endpoints.api.HomeApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class AddFamilyModel extends BaseModel implements NotifyContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public AddFamilyModel(IRepositoryManager repositoryManager, Gson gson,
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
	public Observable<BaseJson> fetchNotify(int familyId, String limit, String whiteList) {
		// The service method runs as soon as fetchNotify is called, and Observable.just wraps its
		// Observable. The flatMap then returns that Observable unchanged, so subscribers get
		// exactly the addFamily stream. familyId, limit and whiteList are passed through in that
		// order.
		return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).addFamily(familyId, limit, whiteList))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}
}
