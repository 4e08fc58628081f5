/*
 * Activity-scoped model whose single request sends the caller's content string to
 * MainApi.submitFeedback and returns that call's BaseJson Observable. Gson and Application are
 * kept only until onDestroy clears them.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class FeedbackModel extends BaseModel implements WeatherContract.Model {

	private Gson gson;
    private Application application;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager, Gson gson,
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
	public Observable<BaseJson> fetchWeather(String content) {
		// The content string goes to submitFeedback unchanged and the service is called at once.
		// The identity flatMap returns its Observable, so subscribers get exactly that call's
		// reply or error.
		return Observable.just(mRepositoryManager.obtainRetrofitService(MainApi.class).submitFeedback(content))
				.flatMap(new Function<Observable<BaseJson>, ObservableSource<BaseJson>>() {
					@Override
					public ObservableSource<BaseJson> apply(@NonNull Observable<BaseJson> upstream) throws Exception {
						return upstream;
					}
				});
	}
}
