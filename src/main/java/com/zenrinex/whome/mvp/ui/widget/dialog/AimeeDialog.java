/*
 * Shows a full-width dialog pinned to the top of the screen with an icon, an optional hint line
 * and a message, plus an exit button that notifies an ExitListener before dismissing.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ScreenUtils;

public class AimeeDialog extends Dialog {
    private ImageView icon = null;
    private TextView tryText = null;
    private TextView messageView = null;
    private TextView exitButton = null;
    private ExitListener exitListener;

    public interface ExitListener {
        void onExit();
    }

    public AimeeDialog(Activity context) {
        super(context, R.style.TransparentDialog);

        initViews();
    }

    private void initViews() {
        setContentView(LayoutInflater.
                from(getContext()).
                inflate(R.layout.aimee_dialog, null, false)
        );

       icon = findViewById(R.id.iv_aimee);
       tryText = findViewById(R.id.tv_aimee_try_say);
       messageView = findViewById(R.id.tv_aimee_msg);
       exitButton = findViewById(R.id.btn_aimee_exit);
       // The listener runs before dismiss; with no listener set, the button only dismisses.
       exitButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if(exitListener != null){
                   exitListener.onExit();
               }

               dismiss();
           }
       });

       // Back dismisses the dialog, while touches outside it are ignored.
       setCancelable(true);
       setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();

        // Window layout is applied after super.show() on every show, setting full screen width and
        // top gravity.
        configureWindow();
    }

    private void configureWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = ScreenUtils.getScreenWidth(getContext());
        lp.width = width;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.TOP);
        // While this dialog has focus, hardware volume keys adjust the music stream.
        getWindow().setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void setTryVisible(boolean visible){
        // GONE removes the hint's space from the layout.
        tryText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message){
        messageView.setText(message);
    }
}
