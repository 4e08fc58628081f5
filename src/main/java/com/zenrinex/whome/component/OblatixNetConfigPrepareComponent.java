/*
 * Hands an OblatixNetConfigPrepareActivity one presenter, built on the first inject from the
 * module and app services. The model and the module's model and view are cached, as is the
 * presenter. The error handler, image loader and app manager lambdas stay uncached. Call the
 * Builder setters, then build, then inject.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.OblatixNetConfigPrepareModule;
import com.zenrinex.whome.mvp.model.OblatixNetConfigModel;
import com.zenrinex.whome.mvp.presenter.OblatixNetConfigPreparePresenter;
import com.zenrinex.whome.mvp.presenter.OblatixNetConfigPreparePresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.OblatixNetConfigPrepareActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires OblatixNetConfigPrepareActivity (Wi-Fi setup preparation): model, view and presenter are made once per component from
 * OblatixNetConfigPrepareModule and the services of the app component.
 */
public final class OblatixNetConfigPrepareComponent {
    /**
     * Message for the NullPointerException raised when the app component returns null.
     */
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    /**
     * The only retained provider; the rest exist only inside the presenter chain.
     */
    private Provider<OblatixNetConfigPreparePresenter> presenter;

    private OblatixNetConfigPrepareComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only build reaches here, so module and appComponent are non-null. No object is created until
     * presenter.get().
     */
    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // Uncached; shared by the model and the presenter, and each get() asks app again.
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        // Cached, so the repository manager, Gson and application are read only once, when the
        // model is first built. A null from any of them throws NullPointerException at that point.
        Provider<OblatixNetConfigModel> model = DoubleCheck.provider(() -> new OblatixNetConfigModel(
                Preconditions.checkNotNull(app.repositoryManager(), NULL_APP),
                Preconditions.checkNotNull(app.gson(), NULL_APP), application.get()));
        // Both module calls read builder.module when first evaluated and are cached. The last
        // three lambdas are read fresh each time the presenter factory calls them.
        this.presenter = DoubleCheck.provider(OblatixNetConfigPreparePresenterFactory.create(
                DoubleCheck.provider(() -> builder.module.provideModel(model.get())),
                DoubleCheck.provider(() -> builder.module.provideView()),
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP), application,
                () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP),
                () -> Preconditions.checkNotNull(app.appManager(), NULL_APP)));
    }

    /**
     * The presenter is cached, so repeated injects share one presenter.
     */
    public void inject(OblatixNetConfigPrepareActivity activity) {
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private OblatixNetConfigPrepareModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever required value was never set.
         */
        public OblatixNetConfigPrepareComponent build() {
            if (module == null) {
                throw new IllegalStateException(OblatixNetConfigPrepareModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OblatixNetConfigPrepareComponent(this);
        }

        /**
         * A null argument throws NullPointerException immediately; a later call replaces the
         * module.
         */
        public Builder activityModule(OblatixNetConfigPrepareModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
