/*
 * Builds its layout in code: title, message, single-line input and confirm button stacked
 * vertically inside 16 dp padding. It is made through create, which fills in the texts and can
 * show it at once. The confirm button stays hidden until setPositiveButton is called. That
 * button's listener decides whether the dialog closes, so it can read getInputText, reject an
 * entry and keep the dialog open.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrinex.whome.app.utils.ScreenUtils;

/**
 * Asks for a device's verify code: a title, an optional message, an input and a confirm button.
 */
public class VerifyCodeDialog extends Dialog {

    public interface OnConfirmListener {
        /**
         * Returns true when the dialog should close itself.
         */
        boolean onConfirm(VerifyCodeDialog dialog);
    }

    private final TextView titleText;
    private final TextView messageText;
    private final EditText inputText;
    private final Button positiveButton;

    public VerifyCodeDialog(Context context) {
        super(context);
        int padding = ScreenUtils.dpToPx(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        titleText = new TextView(context);
        messageText = new TextView(context);
        inputText = new EditText(context);
        inputText.setSingleLine();
        positiveButton = new Button(context);
        // Hidden so that a dialog with no confirm action shows no empty button.
        positiveButton.setVisibility(View.GONE);
        layout.addView(titleText);
        layout.addView(messageText);
        layout.addView(inputText);
        layout.addView(positiveButton);
        setContentView(layout);
    }

    /**
     * showNow false leaves show() to the caller.
     */
    public static VerifyCodeDialog create(Context context, String title, String message, String hint,
                                          boolean showNow) {
        VerifyCodeDialog dialog = new VerifyCodeDialog(context);
        dialog.titleText.setText(title);
        dialog.messageText.setText(message);
        // A null or empty message hides its row, so the input sits right under the title.
        dialog.messageText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.inputText.setHint(hint);
        if (showNow) {
            dialog.show();
        }
        return dialog;
    }

    public void setInputGravity(int gravity) {
        inputText.setGravity(gravity);
    }

    public void setPositiveButton(String text, final OnConfirmListener listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(v -> {
            // A null listener closes the dialog on every press. Otherwise a false return keeps it
            // open with the typed text left in place.
            if (listener == null || listener.onConfirm(VerifyCodeDialog.this)) {
                dismiss();
            }
        });
    }

    public String getInputText() {
        // Returns an empty string when nothing has been typed.
        return inputText.getText().toString();
    }
}
