/*
 * Butter Knife style binder for DetectorSettingActivity. It fills seven views into the activity's
 * fields and routes taps on the defence row and the bind camera row to the activity's handlers.
 * The constructor resolves each id under the given root and fails if a view is missing or has the
 * wrong type. It keeps the two row views so unbind can detach their listeners. unbind nulls the
 * fields and listeners and may run only once.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;

public class DetectorSettingActivity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value there means the bindings are already gone.
     */
    private DetectorSettingActivity target;

    /**
     * Held only so unbind can remove the click listeners it set.
     */
    private View defenceLayout;
    private View bindCameraLayout;

    @UiThread
    public DetectorSettingActivity_ViewBinding(DetectorSettingActivity target) {
        // Defaults the root to the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetectorSettingActivity_ViewBinding(final DetectorSettingActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the lookup or type check
        // fails.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvName'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'mTvSn'", TextView.class);
        target.mTvDefence = Utils.findRequiredViewAsType(source, R.id.tv_security_defence, "field 'mTvDefence'", TextView.class);
        target.mTvBindGateway = Utils.findRequiredViewAsType(source, R.id.tv_bind_gateway, "field 'mTvBindGateway'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_detector_status, "field 'mTvStatus'", TextView.class);
        target.mTvBindCamera = Utils.findRequiredViewAsType(source, R.id.tv_bind_camera, "field 'mTvBindCamera'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_security_defence_setting, "method 'onDefenceClick'");
        defenceLayout = view;
        // Debouncing drops rapid repeat taps, so a quick double tap opens the defence screen only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDefenceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_bind_camera, "method 'onBindCameraClick'");
        bindCameraLayout = view;
        // Also debounced, which keeps a double tap from stacking two bind camera screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindCameraClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the field be cleared before the activity's fields are
        // reset.
        DetectorSettingActivity target = this.target;
        // A second unbind finds a null target and throws instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvIcon = null;
            target.mTvName = null;
            target.mTvSn = null;
            target.mTvDefence = null;
            target.mTvBindGateway = null;
            target.mTvStatus = null;
            target.mTvBindCamera = null;
            // Detaching the listeners stops the row views from calling the activity after
            // unbinding.
            defenceLayout.setOnClickListener(null);
            defenceLayout = null;
            bindCameraLayout.setOnClickListener(null);
            bindCameraLayout = null;
        }
    }
}
