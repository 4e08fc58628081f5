/*
 * Contract for scenes and the home page. For a group id, the model fetches the scene list and the
 * home page, each with a hasDb flag, and updates a scene with a name. It also fetches scene info
 * and scene detail by id. The view shows the list, one scene or the home page, tracks loading, and
 * supplies a child FragmentManager and its host Activity.
 */
package com.zenrinex.whome.mvp.contract;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomePageData;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.Observable;

import java.util.List;

public interface SceneContract {
    interface View2 extends IView {

        FragmentManager getChildFragmentManager();

        Activity getHostActivity();

        void showSceneList(List<SceneData.SceneInfo> sceneList);
        void showSceneInfo(SceneData.SceneInfo sceneInfo);
        void showHomePage(HomePageData.HomePageParams params, boolean isConfig);

        void setLoading(boolean loading);

        void finishRequest();
    }

    interface Model extends IModel {
        Observable<BaseJson> fetchSceneInfo(String sceneId);
        Observable<SceneData> fetchSceneList(String groupId, boolean hasDb);
        /**
         * Scene detail comes back as StringData, while scene info comes back as BaseJson.
         */
        Observable<StringData> fetchSceneDetail(String id);
        Observable<HomePageData> fetchHomePage(String groupId, boolean hasDb);
        Observable<BaseJson> updateScene(String groupId, String name);
    }
}
