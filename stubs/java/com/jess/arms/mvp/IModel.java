// Stand-in for MVPArms (me.jessyan:arms) IModel: a presenter's data source.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
