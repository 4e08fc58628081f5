/*
 * Hands an OblatixDeviceAddActivity one presenter, built lazily from a chain of providers. Call
 * order is Builder setters, then build, then inject. The model, its module wrapper, the view and
 * the presenter are cached with DoubleCheck. The six app-service lambdas are not cached and query
 * the app component on each get().
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.OblatixDeviceAddModule;
import com.zenrinex.whome.di.module.OblatixDeviceAddViewFactory;
import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceAddModel;
import com.zenrinex.whome.mvp.presenter.OblatixDeviceAddPresenter;
import com.zenrinex.whome.mvp.presenter.OblatixDeviceAddPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceAddActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OblatixDeviceAddActivity from OblatixDeviceAddModule's factories and the app
 * component's services; everything is made once per component.
 */
public final class OblatixDeviceAddComponent {
    /**
     * Message for the NullPointerException thrown when the app component returns null from any of
     * the service lambdas below.
     */
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    /**
     * Only the presenter provider is kept. Every other provider lives on only as a reference
     * captured inside this chain.
     */
    private Provider<OblatixDeviceAddPresenter> presenter;

    private OblatixDeviceAddComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only build reaches the constructor, so module and appComponent are non-null here. Nothing is
     * created yet; the whole chain is built on the first presenter.get().
     */
    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // Lambdas with no caching: each get() calls app again, so a null result throws only when a
        // provider is actually read.
        Provider<IRepositoryManager> repositoryManager = () -> Preconditions.checkNotNull(app.repositoryManager(), NULL_APP);
        Provider<Gson> gson = () -> Preconditions.checkNotNull(app.gson(), NULL_APP);
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        Provider<RxErrorHandler> errorHandler = () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP);
        Provider<ImageLoader> imageLoader = () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP);
        Provider<AppManager> appManager = () -> Preconditions.checkNotNull(app.appManager(), NULL_APP);
        // Cached, so the wrapped model below always sees one model instance. Two factories share
        // the simple name OblatixDeviceAddModelFactory, one in the model package and one in the
        // module package, so both are fully qualified.
        Provider<OblatixDeviceAddModel> addModel = DoubleCheck.provider(
                com.zenrinex.whome.mvp.model.OblatixDeviceAddModelFactory.create(repositoryManager, gson, application));
        Provider<OblatixDeviceAddContract.Model> model = DoubleCheck.provider(
                com.zenrinex.whome.di.module.OblatixDeviceAddModelFactory.create(builder.module, addModel));
        Provider<OblatixDeviceAddContract.View> view = DoubleCheck.provider(OblatixDeviceAddViewFactory.create(builder.module));
        // The first get() builds the model, view and presenter and reads the app services; a null
        // service therefore throws during inject, not during build.
        this.presenter = DoubleCheck.provider(OblatixDeviceAddPresenterFactory.create(model, view, errorHandler,
                application, imageLoader, appManager));
    }

    /**
     * The presenter is cached, so each activity injected with this component gets the same
     * presenter object.
     */
    public void inject(OblatixDeviceAddActivity activity) {
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private OblatixDeviceAddModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was skipped.
         */
        public OblatixDeviceAddComponent build() {
            if (module == null) {
                throw new IllegalStateException(OblatixDeviceAddModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OblatixDeviceAddComponent(this);
        }

        /**
         * A null argument throws NullPointerException right away; calling a setter again keeps the
         * later value.
         */
        public Builder activityModule(OblatixDeviceAddModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
