// Stand-in for MVPArms (me.jessyan:arms) IPresenter: started with its view, destroyed with it.
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
