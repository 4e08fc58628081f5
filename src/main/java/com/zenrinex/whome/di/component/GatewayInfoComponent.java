/*
 * Builds what GatewayInfoActivity needs from a GatewayInfoModule and an AppComponent, and puts it
 * into the activity when inject is called. Each activity-level object sits behind DoubleCheck, so
 * it is made on the first get and then reused for the life of this component. The app services are
 * fetched from the AppComponent again on every get. The detector list is made once and shared, so
 * the presenter and the adapter hold the same list instance.
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.di.module.GatewayInfoModule;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract;
import com.zenrinex.whome.mvp.model.GatewayInfoModel;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.presenter.GatewayInfoPresenter;
import com.zenrinex.whome.mvp.presenter.GatewayInfoPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.GatewayInfoActivity;
import com.zenrinex.whome.mvp.ui.activity.GatewayInfoActivity_MembersInjector;
import com.zenrinex.whome.mvp.ui.adapter.RelevanceDeviceListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires GatewayInfoActivity: model, view, presenter, the detector list, its adapter and row spacing
 * are made once per component from GatewayInfoModule and the services of the app component.
 */
public final class GatewayInfoComponent {
    private Provider<GatewayInfoContract.GatewayInfoModel> model;
    private Provider<GatewayInfoContract.GatewayInfoView> view;
    private Provider<GatewayInfoPresenter> presenter;
    private Provider<List<OblatixDetectorData.OblatixDetector>> detectors;
    private Provider<RelevanceDeviceListAdapter> adapter;
    private Provider<SpaceItemDecoration> itemDecoration;

    private GatewayInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // These providers are not memoized. A null from the AppComponent throws
        // NullPointerException with NULL_APP when get runs, not when the component is built.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // The concrete model is built from the repository manager, Gson and Application, and the
        // module returns it under the contract type.
        this.model = DoubleCheck.provider(() -> builder.module.provideModel(
                new GatewayInfoModel(repositoryManager.get(), gson.get(), application.get())));
        this.view = DoubleCheck.provider(() -> builder.module.provideView());
        this.detectors = DoubleCheck.provider(() -> builder.module.provideDetectorList());
        // The lambda reads the detectors field only when it runs, so the adapter wraps the same
        // list the presenter is given.
        this.adapter = DoubleCheck.provider(() -> builder.module.provideAdapter(detectors.get()));
        this.itemDecoration = DoubleCheck.provider(() -> builder.module.provideItemDecoration());
        // This line must stay last. Unlike the lambdas above, create receives the provider fields
        // as they are at this moment, so any field assigned after this line would reach the
        // factory as null.
        this.presenter = DoubleCheck.provider(GatewayInfoPresenterFactory.create(model, view, errorHandler,
                application, imageLoader, appManager, adapter, detectors));
    }

    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    /**
     * Getting the presenter first builds the model, view, detectors and adapter. The adapter
     * injected next is therefore the one the presenter already holds.
     */
    public void inject(GatewayInfoActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
        GatewayInfoActivity_MembersInjector.injectAdapter(activity, adapter.get());
        // The spacing is computed from the module view's context on this first get.
        GatewayInfoActivity_MembersInjector.injectItemDecoration(activity, itemDecoration.get());
    }

    public static final class Builder {
        private GatewayInfoModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before appComponent, and the IllegalStateException names the first
         * class that is missing.
         */
        public GatewayInfoComponent build() {
            if (module == null) {
                throw new IllegalStateException(GatewayInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GatewayInfoComponent(this);
        }

        public Builder module(GatewayInfoModule module) {
            // A null argument throws NullPointerException at once, and calling this again replaces
            // the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
