/*
 * Logs the user out. The stored account loses its token and its login flag, MainActivity is
 * started with FLAG_ACTIVITY_CLEAR_TOP and a logout marker extra, and an account-updated broadcast
 * is sent through JPushReceiver. No network request is made.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.ActivityContract;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.receiver.JPushReceiver;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingsPresenter extends BasePresenter<ActivityContract.Model, ActivityContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    @Inject
    public SettingsPresenter(ActivityContract.Model model, ActivityContract.View2 rootView
            , RxErrorHandler errorHandler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void logout() {
        AccountDao dao = new AccountDao(application);
        // getBean must return the stored account; a null bean would throw at setToken.
        AccountBean bean = dao.getBean();

        bean.setToken(null);
        bean.setLogin(false);
        // The cleared account is persisted before navigation and before the broadcast.
        dao.createOrUpdateBean(bean);
        Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both the key and the value are plain strings, so whatever reads this extra must match
        // them exactly.
        intent.putExtra("extra.TYPE", "logout");
        appManager.startActivity(intent);
        JPushReceiver.sendAccountUpdatedBroadcast();
    }
}
