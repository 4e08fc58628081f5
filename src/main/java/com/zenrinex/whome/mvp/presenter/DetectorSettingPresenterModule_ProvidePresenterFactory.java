/*
 * Dagger factory that assembles a DetectorSettingPresenter. The constructor or create keeps six
 * providers. Only get() calls them, once each, and hands the results to the presenter's
 * constructor. The providers' own scoping decides whether the model, view, error handler,
 * application, image loader or app manager are shared between presenters.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.DetectorSettingContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DetectorSettingPresenter from six providers; every get() returns a new instance.
 */
public final class DetectorSettingPresenterModule_ProvidePresenterFactory implements Factory<DetectorSettingPresenter> {
    /**
     * Nothing is fetched when these fields are set; each provider is first called inside get().
     */
    private final Provider<DetectorSettingContract.Model> modelProvider;
    private final Provider<DetectorSettingContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public DetectorSettingPresenterModule_ProvidePresenterFactory(Provider<DetectorSettingContract.Model> modelProvider, Provider<DetectorSettingContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // A null provider is accepted here and fails with a NullPointerException only when get()
        // dereferences it.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DetectorSettingPresenter get() {
        // The argument order is fixed by DetectorSettingPresenter's constructor: model, view,
        // error handler, application, image loader, app manager.
        return new DetectorSettingPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Does the same as the constructor, with the same argument order.
     */
    public static Factory<DetectorSettingPresenter> create(Provider<DetectorSettingContract.Model> modelProvider,
            Provider<DetectorSettingContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DetectorSettingPresenterModule_ProvidePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
