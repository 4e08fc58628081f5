/*
 * Wires the About screen: AboutComponentBuilder collects an AboutModule and an AppComponent, and
 * build() checks that both are present. initialize then links them into providers for the
 * AboutModel, the SettingsContract model and view, and the AboutPresenter. App-wide objects come
 * from the AppComponent through small adapter classes that query it on every get(). The model,
 * contract model, view and presenter are wrapped in DoubleCheck, so each is built once per
 * component. The required order is builder(), both setters, build(), then inject(AboutActivity),
 * which hands the cached presenter to the activity.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.AboutModule;
import com.zenrinex.whome.di.AboutModule_ProvideViewFactory;
import com.zenrinex.whome.mvp.contract.SettingsContract;
import com.zenrinex.whome.mvp.model.AboutModel;
import com.zenrinex.whome.mvp.model.AboutModelFactory;
import com.zenrinex.whome.mvp.presenter.AboutPresenter;
import com.zenrinex.whome.mvp.presenter.AboutPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.AboutActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All ten provider fields are assigned once, in initialize, which only the private constructor
 * calls. The constructor is reached only through build() after its null checks, so no field is
 * null once a component exists.
 */
public final class AboutComponentImpl implements AboutComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<AboutModel> aboutModelProvider;
  
  private Provider<SettingsContract.Model> modelProvider;
  
  private Provider<SettingsContract.View2> viewProvider;
  
  private Provider<RxErrorHandler> errorHandlerProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<AboutPresenter> presenterProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<Application> applicationProvider;
  
  private AboutComponentImpl(AboutComponentBuilder aboutComponentBuilder) {
    initialize(aboutComponentBuilder);
  }
  
  /**
   * Each call returns a new, empty builder with only its own fields, so components built from
   * separate builders keep separate cached presenters.
   */
  public static AboutComponentBuilder builder() {
    return new AboutComponentBuilder();
  }
  
  /**
   * Fields are assigned in dependency order. The repository, Gson and Application adapters exist
   * before the AboutModel factory receives them, and the model and view providers exist before the
   * presenter factory does. Moving a line above a provider it reads would hand that factory a null
   * field. DoubleCheck defers construction, so nothing is built here.
   */
  private void initialize(final AboutComponentBuilder aboutComponentBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(aboutComponentBuilder.appComponent);
    this.gsonProvider = new GsonProvider(aboutComponentBuilder.appComponent);
    this.applicationProvider = new ApplicationProvider(aboutComponentBuilder.appComponent);
    // Once DoubleCheck wraps it, the first get() builds the AboutModel and each later get() on
    // this component returns that same object. Locking ensures that concurrent first calls still
    // yield one instance.
    this.aboutModelProvider = DoubleCheck.provider(AboutModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Fully qualified because the simple name AboutModelFactory is already imported from the
    // mvp.model package; this factory takes the module plus the cached AboutModel provider.
    this.modelProvider = DoubleCheck.provider(com.zenrinex.whome.di.AboutModelFactory.create(aboutComponentBuilder.aboutModule, aboutModelProvider));
    this.viewProvider = DoubleCheck.provider(AboutModule_ProvideViewFactory.create(aboutComponentBuilder.aboutModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(aboutComponentBuilder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(aboutComponentBuilder.appComponent);
    this.appManagerProvider = new AppManagerProvider(aboutComponentBuilder.appComponent);
    // Arguments follow the factory's parameter order: model, view, error handler, Application,
    // image loader, app manager. applicationProvider is the same adapter the model factory
    // received.
    this.presenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  @Override
  public void inject(final AboutActivity aboutActivity) {
    injectActivity(aboutActivity);
  }
  
  /**
   * Returns the activity it was given. Because presenterProvider caches, a second AboutActivity
   * injected through this same component receives the presenter the first one got.
   */
  private AboutActivity injectActivity(final AboutActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  /**
   * Adapts an AppComponent accessor to a Provider without caching: each get() calls instance(),
   * which queries the AppComponent again. If that query returns null, it throws
   * NullPointerException with the fixed message. The five adapter classes after this one repeat
   * the pattern for their own accessors.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;
    
    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public IRepositoryManager instance() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public IRepositoryManager get() {
      return this.instance();
    }
  }
  
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;
    
    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public Gson instance() {
      return Preconditions.checkNotNull(appComponent.gson(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public Gson get() {
      return this.instance();
    }
  }
  
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;
    
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public Application instance() {
      return Preconditions.checkNotNull(appComponent.application(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public Application get() {
      return this.instance();
    }
  }
  
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;
    
    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public RxErrorHandler instance() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public RxErrorHandler get() {
      return this.instance();
    }
  }
  
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;
    
    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public ImageLoader instance() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public ImageLoader get() {
      return this.instance();
    }
  }
  
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;
    
    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    public AppManager instance() {
      return Preconditions.checkNotNull(appComponent.appManager(),"Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public AppManager get() {
      return this.instance();
    }
  }
  
  /**
   * Setters reject null at once through checkNotNull, so a null field here means only that its
   * setter was never called. Calling a setter twice keeps the last value.
   */
  public static final class AboutComponentBuilder {
    private AboutModule aboutModule;
    
    private AppComponent appComponent;
    
    private AboutComponentBuilder() {
    }
    
    /**
     * When both inputs are missing, the exception names AboutModule, because that check runs
     * first.
     */
    public AboutComponent build() {
      if(aboutModule == null)  {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null)  {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AboutComponentImpl(this);
    }
    
    public AboutComponentBuilder aboutModule(final AboutModule aboutModule) {
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }
    
    public AboutComponentBuilder appComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
