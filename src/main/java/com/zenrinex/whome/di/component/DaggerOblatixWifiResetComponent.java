/*
 * Builds the object graph for OblatixWifiResetActivity and injects its presenter. An
 * OblatixNetConfigModel is created from the app's repository manager, Gson and Application. The
 * module turns it into the presenter's model and also provides the view. The presenter factory
 * combines both with the app's error handler, image loader and app manager. The model, the
 * module's model, the view and the presenter are each created once per component, on first demand.
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.OblatixWifiResetModule;
import com.zenrinex.whome.mvp.model.OblatixNetConfigModel;
import com.zenrinex.whome.mvp.presenter.OblatixWifiResetPresenter;
import com.zenrinex.whome.mvp.presenter.OblatixWifiResetPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.OblatixWifiResetActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires OblatixWifiResetActivity (camera reset): model, view and presenter are made once per component from
 * OblatixWifiResetModule and the services of the app component.
 */
public final class DaggerOblatixWifiResetComponent {
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    private Provider<OblatixWifiResetPresenter> presenter;

    private DaggerOblatixWifiResetComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // Used by both the model and the presenter, but uncached, so each use asks the app
        // component again.
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        // Built by a direct constructor call inside a memoized lambda; a null repository manager
        // or Gson from the app throws NullPointerException at that point.
        Provider<OblatixNetConfigModel> model = DoubleCheck.provider(() -> new OblatixNetConfigModel(
                Preconditions.checkNotNull(app.repositoryManager(), NULL_APP),
                Preconditions.checkNotNull(app.gson(), NULL_APP), application.get()));
        // builder.module is dereferenced only inside these lambdas, when the presenter is first
        // requested.
        this.presenter = DoubleCheck.provider(OblatixWifiResetPresenterFactory.create(
                DoubleCheck.provider(() -> builder.module.provideModel(model.get())),
                DoubleCheck.provider(() -> builder.module.provideView()),
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP), application,
                () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP),
                () -> Preconditions.checkNotNull(app.appManager(), NULL_APP)));
    }

    public void inject(OblatixWifiResetActivity activity) {
        // Repeated injects on the same component give the same presenter.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private OblatixWifiResetModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if either setter was skipped.
         */
        public DaggerOblatixWifiResetComponent build() {
            if (module == null) {
                throw new IllegalStateException(OblatixWifiResetModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOblatixWifiResetComponent(this);
        }

        public Builder oblatixWifiResetModule(OblatixWifiResetModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
