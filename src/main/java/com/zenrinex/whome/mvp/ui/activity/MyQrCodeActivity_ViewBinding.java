/*
 * Finds the avatar, nickname, home-name and QR views of MyQrCodeActivity, stores them in its
 * fields, and nulls them in unbind.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
    private MyQrCodeActivity target;

    @UiThread
    public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
        // Uses the window's decor view as the root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given type, naming the
        // field in the error.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", MaskImageView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
        target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'mTvHomeName'", TextView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQrCodeActivity target = this.target;
        // A repeated unbind throws here; the target reference is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no references to the four views.
        target.mIvAvatar = null;
        target.mTvNickName = null;
        target.mTvHomeName = null;
        target.mIvQrCode = null;
    }
}
