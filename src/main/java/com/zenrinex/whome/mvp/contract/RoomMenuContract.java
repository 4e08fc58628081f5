package com.zenrinex.whome.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.AiuiEntityData;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

/**
 * Home id is a String here, unlike the int homeId of the security, device and home info contracts.
 * showResult tells Zenrinex results apart by isZenrinex.
 */
public interface RoomMenuContract {
    interface View2 extends IView {
        Activity getHostActivity();

        void showResult(boolean isZenrinex, boolean isSuccess, String data);

        void showTip(String message);

        void showRooms(List<RoomMenuData.Room> rooms);

        void setLoading(boolean loading);

        void showEmpty();

        boolean isEmpty();

        void finishLoading();

        RxPermissions getRxPermissions();

        boolean isVoiceDialogShowing();

        void refreshData();
    }

    interface Model extends IModel {
        Observable<RoomMenuData> fetchRoomMenu(String homeId, boolean hasDb);

        Observable<AiuiEntityData> fetchEntities(String homeId, int type);

        Observable<BaseJson> sendCommand(String iotId, String props);
    }
}
