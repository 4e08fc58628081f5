/*
 * Contract for home information: the model loads a home's members with a hasDb flag, fetches home
 * info and updates a member by id. The view shows a member, supplies its Context and an empty
 * layout, and can disable the set-current action.
 */
package com.zenrinex.whome.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface HomeInfoContract {
    interface View2 extends IView {
        EmptyLayout getEmptyLayout();

        void showMember(HomeInfoData.HomeMember data);

        Context getContext();

        void disableSetCurrent();
    }

    interface Model extends IModel {
        Observable<HomeInfoData> fetchHomeMembers(int homeId, boolean hasDb);

        Observable<BaseJson> fetchHomeInfo(int homeId);

        Observable<BaseJson> updateMember(int homeId, int id);
    }
}
