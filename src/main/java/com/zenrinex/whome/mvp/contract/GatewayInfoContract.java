/*
 * Contract for a gateway's detail screen. The model fetches the detector list or cancels the alarm
 * for one gateway serial, each as an Observable. The view hands out its defence value, its
 * empty-state layout and a Context.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

/**
 * An alarm gateway's detectors (detector/list) and one-key alarm cancel (detector/cancelAlarm).
 */
public interface GatewayInfoContract {
    interface GatewayInfoView extends IView {
        int getDefence();

        EmptyLayout getEmptyLayout();

        Context getContext();
    }

    interface GatewayInfoModel extends IModel {
        Observable<OblatixDetectorData> getDetectorList(String token, String gatewaySerial);

        /**
         * Takes only the gateway serial and no detector serial, so the cancel is requested for the
         * gateway as a whole.
         */
        Observable<OblatixBaseJson> cancelAlarm(String token, String gatewaySerial);
    }
}
