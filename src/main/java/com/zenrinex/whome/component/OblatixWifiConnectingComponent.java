/*
 * Builds the object graph for OblatixWifiConnectingActivity and injects its presenter. The builder
 * collects the screen's OblatixWifiConnectingModule and the app-wide AppComponent, and build()
 * refuses to run without both. initialize() then chains providers: the presenter depends on the
 * module's model and view, and the model depends on an OblatixDeviceAddModel built from the app's
 * repository manager, Gson and Application. Nothing is created until inject() asks for the
 * presenter, and after that the cached objects are reused for the life of this component.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.module.OblatixWifiConnectingModule;
import com.zenrinex.whome.mvp.model.OblatixDeviceAddModel;
import com.zenrinex.whome.mvp.presenter.OblatixWifiConnectingPresenter;
import com.zenrinex.whome.mvp.presenter.OblatixWifiConnectingPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.OblatixWifiConnectingActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Wires OblatixWifiConnectingActivity (Wi-Fi connecting): model, view and presenter are made once per component from
 * OblatixWifiConnectingModule and the services of the app component.
 */
public final class OblatixWifiConnectingComponent {
    /**
     * Message for the NullPointerException thrown when an AppComponent accessor returns null.
     */
    private static final String NULL_APP = "Cannot return null from a non-@Nullable component method";

    private Provider<OblatixWifiConnectingPresenter> presenter;

    private OblatixWifiConnectingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        final AppComponent app = builder.appComponent;
        // Not cached: each get() asks the app component again and throws NullPointerException if
        // it returns null.
        Provider<Application> application = () -> Preconditions.checkNotNull(app.application(), NULL_APP);
        // DoubleCheck memoizes this, so the model and its repository manager, Gson and Application
        // are fetched once, on first use.
        Provider<OblatixDeviceAddModel> model = DoubleCheck.provider(() -> new OblatixDeviceAddModel(
                Preconditions.checkNotNull(app.repositoryManager(), NULL_APP),
                Preconditions.checkNotNull(app.gson(), NULL_APP), application.get()));
        // The module is read from the builder inside these lambdas, so provideModel and
        // provideView run only when the presenter is first needed, not at build().
        this.presenter = DoubleCheck.provider(OblatixWifiConnectingPresenterFactory.create(
                DoubleCheck.provider(() -> builder.module.provideModel(model.get())),
                DoubleCheck.provider(() -> builder.module.provideView()),
                () -> Preconditions.checkNotNull(app.rxErrorHandler(), NULL_APP), application,
                () -> Preconditions.checkNotNull(app.imageLoader(), NULL_APP),
                () -> Preconditions.checkNotNull(app.appManager(), NULL_APP)));
    }

    public void inject(OblatixWifiConnectingActivity activity) {
        // The first call builds the whole chain; later calls on the same component hand over the
        // same presenter instance.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private OblatixWifiConnectingModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public OblatixWifiConnectingComponent build() {
            if (module == null) {
                throw new IllegalStateException(OblatixWifiConnectingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OblatixWifiConnectingComponent(this);
        }

        public Builder activityModule(OblatixWifiConnectingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
