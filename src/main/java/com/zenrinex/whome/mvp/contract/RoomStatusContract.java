/*
 * Contract for the room status screen. The model loads a room's panels with a hasDb flag, reads
 * music and panel button status, and sends music, device and panel commands. The view receives
 * refreshed panels and status updates, and reports whether it is visible or refreshing.
 * sendMusicCommand returns MusicStatusData, so the view can update music state straight from a
 * command's reply, while the other commands return a plain BaseJson.
 */
package com.zenrinex.whome.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

import java.util.List;

public interface RoomStatusContract {
    interface View2 extends IView {
        Activity getHostActivity();
        Activity getActivity();
        boolean isVisible();
        void refreshRoom();
        EmptyLayout getEmptyLayout();
        boolean isRefreshing();
        void refreshPanels(List<RoomStatusData.RoomPanel> roomPanels);
        void updatePanelStatus(PanelButtonStatusData panelButtonStatusData);
        void updateMusicStatus(MusicStatusData musicStatusData);
        Context getContext();
    }

    interface Model extends IModel {
        Observable<RoomStatusData> fetchRoomStatus(String roomId, boolean hasDb);
        Observable<MusicStatusData> fetchMusicStatus(String roomId);
        Observable<MusicStatusData> sendMusicCommand(String id, String command, String strength);
        Observable<PanelButtonStatusData> fetchPanelStatus(String panelId);
        Observable<BaseJson> sendCommand(String id, String command);
        /**
         * Unlike sendCommand, this call also carries the room id.
         */
        Observable<BaseJson> sendPanelCommand(String roomId, String id, String command);
    }
}
