/*
 * Empty model and view pair for the settings screen's MVP wiring.
 */
package com.zenrinex.whome.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SettingsContract {
    interface Model extends IModel {

    }

    interface View2 extends IView {

    }
}
