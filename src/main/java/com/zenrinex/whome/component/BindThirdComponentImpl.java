/*
 * Implements BindThirdComponent: it turns a BindThirdModule and an AppComponent into providers and
 * injects the resulting BindThirdPresenter into BindThirdActivity. AppComponent-backed adapters
 * supply the repository manager, Gson, Application, error handler, image loader and app manager,
 * querying the AppComponent on each request. The BindThirdModel, the AccountContract model and
 * view, and the presenter sit behind DoubleCheck, so each is created once and then reused. Callers
 * go through builder(), set both inputs, call build(), then inject.
 */
package com.zenrinex.whome.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zenrinex.whome.base.ActivityMembersInjector;
import com.zenrinex.whome.di.BindThirdModule;
import com.zenrinex.whome.di.BindThirdViewFactory;
import com.zenrinex.whome.mvp.contract.AccountContract;
import com.zenrinex.whome.mvp.model.BindThirdModel;
import com.zenrinex.whome.mvp.model.BindThirdModelFactory;
import com.zenrinex.whome.mvp.presenter.BindThirdPresenter;
import com.zenrinex.whome.mvp.presenter.BindThirdPresenterFactory;
import com.zenrinex.whome.mvp.ui.activity.BindThirdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The provider fields form the graph: initialize fills all ten from the builder, and
 * injectActivity reads only presenterProvider. The rest are reached through the presenter factory
 * that holds them.
 */
public final class BindThirdComponentImpl implements BindThirdComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  
  private Provider<BindThirdModel> bindThirdModelProvider;
  
  private Provider<AccountContract.Model> modelProvider;
  
  private Provider<AccountContract.View2> viewProvider;
  
  private Provider<RxErrorHandler> errorHandlerProvider;
  
  private Provider<AppManager> appManagerProvider;
  
  private Provider<BindThirdPresenter> presenterProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<ImageLoader> imageLoaderProvider;
  
  private Provider<Application> applicationProvider;
  
  private BindThirdComponentImpl(BindThirdComponentBuilder bindThirdComponentBuilder) {
    initialize(bindThirdComponentBuilder);
  }
  
  /**
   * Returns a new builder each time; components from different builders hold independent cached
   * model, view and presenter instances.
   */
  public static BindThirdComponentBuilder builder() {
    return new BindThirdComponentBuilder();
  }
  
  /**
   * Each line may read only fields assigned above it, since factories capture the field values
   * passed to them. bindThirdModelProvider precedes the AccountContract model factory, and
   * modelProvider and viewProvider precede the presenter factory. DoubleCheck makes every cached
   * provider lazy, so nothing is constructed until the first get().
   */
  private void initialize(final BindThirdComponentBuilder bindThirdComponentBuilder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(bindThirdComponentBuilder.appComponent);
    this.gsonProvider = new GsonProvider(bindThirdComponentBuilder.appComponent);
    this.applicationProvider = new ApplicationProvider(bindThirdComponentBuilder.appComponent);
    // The BindThirdModel is created on the first get() from the repository manager, Gson and
    // Application, and the same instance is returned afterwards, even under concurrent first
    // calls.
    this.bindThirdModelProvider = DoubleCheck.provider(BindThirdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The di-package BindThirdModelFactory is written in full because the imported class of that
    // name belongs to mvp.model; it pairs the module with the cached BindThirdModel.
    this.modelProvider = DoubleCheck.provider(com.zenrinex.whome.di.BindThirdModelFactory.create(bindThirdComponentBuilder.bindThirdModule, bindThirdModelProvider));
    // The AccountContract view is supplied by BindThirdModule and cached, so it is created at most
    // once per component.
    this.viewProvider = DoubleCheck.provider(BindThirdViewFactory.create(bindThirdComponentBuilder.bindThirdModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(bindThirdComponentBuilder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(bindThirdComponentBuilder.appComponent);
    this.appManagerProvider = new AppManagerProvider(bindThirdComponentBuilder.appComponent);
    // Parameters go in the factory's fixed order: model, view, error handler, Application, image
    // loader, app manager. Swapping two providers of different types would not compile against the
    // factory's signature.
    this.presenterProvider = DoubleCheck.provider(BindThirdPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }
  
  @Override
  public void inject(final BindThirdActivity bindThirdActivity) {
    injectActivity(bindThirdActivity);
  }
  
  /**
   * Returns the same activity. After the first call, presenterProvider.get() yields the cached
   * presenter, so every BindThirdActivity injected by this component shares it.
   */
  private BindThirdActivity injectActivity(final BindThirdActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
  
  /**
   * A non-caching bridge from AppComponent.repositoryManager() to Provider: get() delegates to
   * instance(), which throws NullPointerException with the given message on a null result. The
   * next five classes are the same bridge for the other AppComponent accessors.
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
   * Both fields start null; the setters accept only non-null values via checkNotNull and return
   * this, so calls can be chained before build().
   */
  public static final class BindThirdComponentBuilder {
    private BindThirdModule bindThirdModule;
    
    private AppComponent appComponent;
    
    private BindThirdComponentBuilder() {
    }
    
    /**
     * The module is checked first, so a builder with nothing set fails naming BindThirdModule; a
     * builder with only the module set fails naming AppComponent.
     */
    public BindThirdComponent build() {
      if(bindThirdModule == null)  {
        throw new IllegalStateException(BindThirdModule.class.getCanonicalName() + " must be set");
      }
      if(appComponent == null)  {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BindThirdComponentImpl(this);
    }
    
    public BindThirdComponentBuilder bindThirdModule(final BindThirdModule bindThirdModule) {
      this.bindThirdModule = Preconditions.checkNotNull(bindThirdModule);
      return this;
    }
    
    public BindThirdComponentBuilder appComponent(final AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
