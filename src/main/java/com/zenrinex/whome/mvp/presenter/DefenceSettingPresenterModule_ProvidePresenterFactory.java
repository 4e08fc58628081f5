/*
 * Dagger factory that assembles a DefenceSettingPresenter. The constructor or the static create
 * stores six providers. Each get() call asks every provider for a value and passes the values to
 * the presenter's constructor. Whether two presenters share a model, view or error handler depends
 * on how those providers are scoped.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.DefenceSettingContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a DefenceSettingPresenter from six providers; every get() returns a new instance.
 */
public final class DefenceSettingPresenterModule_ProvidePresenterFactory implements Factory<DefenceSettingPresenter> {
    /**
     * These providers are called only inside get(), never when the factory is built, so no
     * dependency is resolved until a presenter is requested.
     */
    private final Provider<DefenceSettingContract.Model> modelProvider;
    private final Provider<DefenceSettingContract.View> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public DefenceSettingPresenterModule_ProvidePresenterFactory(Provider<DefenceSettingContract.Model> modelProvider, Provider<DefenceSettingContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        // The constructor only stores the providers; a null provider is not caught here and would
        // throw a NullPointerException when get() runs.
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DefenceSettingPresenter get() {
        // The arguments must follow the presenter constructor's order: model, view, error handler,
        // application, image loader, app manager.
        return new DefenceSettingPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(),
                applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static shortcut that takes the same arguments in the same order as the constructor.
     */
    public static Factory<DefenceSettingPresenter> create(Provider<DefenceSettingContract.Model> modelProvider,
            Provider<DefenceSettingContract.View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new DefenceSettingPresenterModule_ProvidePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }
}
