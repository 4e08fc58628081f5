/*
 * Assembles GuideActivity's dependencies from GuideModule and the AppComponent. The constructor
 * only chains providers. AppComponent services feed GuideModelFactory, its model goes through the
 * module's model factory, and the module also supplies the view. GuidePresenterFactory combines
 * these with further AppComponent services. The presenter is first built when inject calls
 * presenterProvider.get(), and DoubleCheck then returns that same presenter on every later inject
 * through this component.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.GuideModule;
import com.zenrinex.whome.di.GuideModule_ProvideGuideModelFactory;
import com.zenrinex.whome.di.GuideModule_ProvideGuideViewFactory;
import com.zenrinex.whome.mvp.contract.HomeContract;
import com.zenrinex.whome.mvp.model.GuideModel;
import com.zenrinex.whome.mvp.model.GuideModelFactory;
import com.zenrinex.whome.mvp.presenter.GuidePresenter;
import com.zenrinex.whome.mvp.presenter.GuidePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.GuideActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires a GuideActivity to one GuidePresenter built from GuideModule and the AppComponent.
 */
public final class DaggerGuideComponent implements GuideComponent {
    private Provider<GuidePresenter> presenterProvider;

    private DaggerGuideComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        // These method references call appComponent anew on each get() and return its result as
        // is, with no caching.
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<Gson> gson = appComponent::gson;
        Provider<Application> application = appComponent::application;
        // Cached, so the model, and the value GuideModule builds from it, are made at most once
        // per component.
        Provider<GuideModel> model = DoubleCheck.provider(GuideModelFactory.create(repositoryManager, gson, application));
        // builder.guideModule is read now and held by the factory, so a later setter call on the
        // builder does not change this component.
        Provider<HomeContract.Model> contractModel = DoubleCheck.provider(GuideModule_ProvideGuideModelFactory.create(builder.guideModule, model));
        Provider<HomeContract.View2> view = DoubleCheck.provider(GuideModule_ProvideGuideViewFactory.create(builder.guideModule));
        Provider<RxErrorHandler> errorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<AppManager> appManager = appComponent::appManager;
        presenterProvider = DoubleCheck.provider(GuidePresenterFactory.create(contractModel, view, errorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(GuideActivity activity) {
        // A second activity injected by the same component receives the same presenter.
        ActivityMembersInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private GuideModule guideModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Returns the interface type; throws IllegalStateException naming whichever input was
         * never set, checking the module first.
         */
        public GuideComponent build() {
            if (guideModule == null) {
                throw new IllegalStateException(GuideModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGuideComponent(this);
        }

        public Builder guideModule(GuideModule guideModule) {
            // Null is rejected here with NullPointerException, before build.
            this.guideModule = Preconditions.checkNotNull(guideModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
