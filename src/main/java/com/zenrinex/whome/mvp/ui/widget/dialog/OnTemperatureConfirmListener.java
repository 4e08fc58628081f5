/*
 * Callback that delivers a confirmed temperature and the dialog's tag.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

public interface OnTemperatureConfirmListener {

    void onConfirm(int temperature, Object tag);
}
