/*
 * Shows a modal dialog with a progress bar and a message, built from the sky_loading_dialog
 * layout; the static create() applies the loading style, sets the text and can show the dialog at
 * once.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrinex.whome.R;

public class LoadingDialog extends Dialog {

    private ProgressBar progressBar = null;
    private TextView messageText = null;

    public LoadingDialog(Context context) {
        super(context);
        initView();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Returns the dialog even when showNow is false, so the caller can show and dismiss it later.
     */
    public static LoadingDialog create(Context context, String message, boolean showNow) {
        LoadingDialog dialog = new LoadingDialog(context, R.style.SkyLoadingDialog);
        dialog.setMessage(message);
        if(showNow) {
            dialog.show();
        }
        return dialog;
    }

    public void setMessage(CharSequence message) {
        // The field is null if the layout has no view with the message id, and then the text is
        // silently dropped.
        if(messageText != null) {
            messageText.setText(message);
        }
    }

    public void setMessage(int resId) {
        if(messageText != null) {
            messageText.setText(resId);
        }
    }

    /**
     * Called by every constructor, so the message view exists before create() or a caller sets the
     * text.
     */
    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sky_loading_dialog, null, false);
        progressBar = contentView.findViewById(R.id.sky_loading_dialog_progress_bar);
        messageText = contentView.findViewById(R.id.sky_loading_dialog_text_message);
        this.setContentView(contentView);
    }
}
