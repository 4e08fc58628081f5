/*
 * Binds MineFragment's five view fields and nine click handlers to the inflated layout, and undoes
 * this in unbind. The constructor looks up each id in the source view and assigns the field and/or
 * a click listener that calls the matching fragment method. Each view that gets a listener is kept
 * in a field, so unbind can remove the listeners and drop all references. After unbind, the
 * fragment's view fields are null, which refreshUserInfo in MineFragment guards against.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private MineFragment target;

    /**
     * Each field keeps one click target from the constructor, in order: avatar, person
     * information, help, settings, QR code, messages, repairs, home and customer service. unbind
     * needs these to detach their listeners.
     */
    private View view2131296541;
    private View view2131296629;
    private View view2131296627;
    private View view2131296597;
    private View view2131296586;
    private View view2131296631;
    private View view2131296647;
    private View view2131296628;
    private View view2131296626;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The required lookup throws if the id is absent or the view is not of the given type; the
        // description string names the field in that error.
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
        target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_housename, "field 'mTvHouseName'", TextView.class);
        // The avatar is both a field and a click target, so it is looked up once and then cast,
        // and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onAvatarClick'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", MaskImageView.class);
        view2131296541 = view;
        // Debouncing listeners collapse rapid repeated taps, so a double tap does not start the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.mTvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'mTvMsgNum'", TextView.class);
        target.mTvRepairsMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_repairs_num, "field 'mTvRepairsMsgNum'", TextView.class);
        // Layout rows used only for clicks are looked up without assigning a fragment field.
        view = Utils.findRequiredView(source, R.id.layout_mine_person_information, "method 'onPersonInformationClick'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPersonInformationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_help, "method 'onHelpAngFeedBackClick'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpAngFeedBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onSettingsClick'");
        view2131296597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSettingsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onQrCodeClick'");
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQrCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_msg, "method 'onMsgClick'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_repairs, "method 'onRepairsClick'");
        view2131296647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRepairsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_home, "method 'onHomeClick'");
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_customer_server, "method 'onCustomerServerClick'");
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCustomerServerClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind fails fast here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the bindings count as released even if a later step throws.
        this.target = null;

        // With these nulled, MineFragment.refreshUserInfo skips its view updates.
        target.mTvNickName = null;
        target.mTvHouseName = null;
        target.mIvAvatar = null;
        target.mTvMsgNum = null;
        target.mTvRepairsMsgNum = null;

        // Removing listeners stops the views from calling back into the fragment after unbinding.
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
    }
}
