/*
 * Empty view and model pair for the panel screen's MVP wiring.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PanelContract {
    interface View2 extends IView {

    }

    interface Model extends IModel {

    }
}
