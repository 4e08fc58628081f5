/*
 * Implements FeedbackComponent, the object graph behind FeedbackActivity. Six small nested
 * Provider classes forward to the AppComponent with null checks and no caching. initialize()
 * stacks them under DoubleCheck-cached providers for the FeedbackModel, the module's contract
 * model and view, and finally the FeedbackPresenter. inject() pulls only the presenter, and the
 * first call builds everything it depends on. FeedbackComponentBuilder requires both a
 * FeedbackModule and an AppComponent before build().
 */
package com.zenrinex.whome.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.component.FeedbackComponent;
import com.zenrinex.whome.di.FeedbackModule;
import com.zenrinex.whome.di.FeedbackViewFactory;
import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.model.FeedbackModel;
import com.zenrinex.whome.mvp.presenter.FeedbackPresenter;
import com.zenrinex.whome.mvp.presenter.FeedbackPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.FeedbackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Object graph for FeedbackActivity: shared services come from AppComponent, screen objects come
 * from FeedbackModule, and each screen object is made once per component.
 */
public final class FeedbackComponentImpl implements FeedbackComponent {
  /**
   * Provider fields are assigned once in initialize() and not changed afterwards.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FeedbackModel> feedbackModelProvider;

  private Provider<WeatherContract.Model> modelProvider;

  private Provider<WeatherContract.View2> viewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FeedbackPresenter> presenterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Application> applicationProvider;

  private FeedbackComponentImpl(FeedbackComponentBuilder builder) {
    initialize(builder);
  }

  public static FeedbackComponentBuilder builder() {
    return new FeedbackComponentBuilder();
  }

  /**
   * Order matters: each create call receives the current value of a provider field, so a field
   * must be assigned before it is passed on, or the factory would hold null.
   */
  private void initialize(final FeedbackComponentBuilder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Fully qualified because a second FeedbackModelFactory lives in the di package; this one
    // builds the concrete model from the three app services.
    this.feedbackModelProvider = DoubleCheck.provider(com.zenrinex.whome.mvp.model.FeedbackModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module turns the concrete model into the WeatherContract.Model type that the presenter
    // factory takes.
    this.modelProvider = DoubleCheck.provider(com.zenrinex.whome.di.FeedbackModelFactory.create(builder.feedbackModule, feedbackModelProvider));
    this.viewProvider = DoubleCheck.provider(FeedbackViewFactory.create(builder.feedbackModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.presenterProvider = DoubleCheck.provider(FeedbackPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(final FeedbackActivity feedbackActivity) {
    // The first call builds model, view and presenter; later injects on the same component receive
    // the same presenter.
    ActivityMembersInjector.injectPresenter(feedbackActivity, presenterProvider.get());
  }

  /**
   * Each nested provider calls its AppComponent accessor on every get(); nothing is stored here,
   * so any caching depends on the app component itself.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the app component becomes a NullPointerException carrying this message when
      // get() runs, not at build().
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application is requested by both the model factory and the presenter factory, and each request
   * asks the app component separately.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately and returns the builder
   * for chaining.
   */
  public static final class FeedbackComponentBuilder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private FeedbackComponentBuilder() {
    }

    /**
     * Returns the interface type, so callers see only FeedbackComponent; a missing input throws
     * IllegalStateException naming its class.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponentImpl(this);
    }

    public FeedbackComponentBuilder feedbackModule(final FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public FeedbackComponentBuilder appComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
