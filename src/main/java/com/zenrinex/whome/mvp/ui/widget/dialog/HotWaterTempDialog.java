/*
 * Shows a full-screen dialog for choosing a hot water temperature with a BubbleSeekBar, drawn over
 * a blurred screenshot of the host activity. The constructor inflates and wires the views, then
 * sizes the window and makes the status bar transparent. The minus and plus buttons move the bar
 * by one step within its range, and the bar's progress is mirrored into the text label. Confirming
 * passes the progress and the caller's tag to the registered OnTemperatureConfirmListener before
 * dismissing. The screenshot bitmap is made on each show() and recycled on dismiss().
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.image.BlurUtils;
import com.zenrinex.whome.app.utils.image.ScreenshotUtils;
import com.zenrinex.whome.mvp.ui.fragment.DeviceListFragment;
import com.xw.repo.BubbleSeekBar;

public class HotWaterTempDialog extends Dialog implements View.OnClickListener {

    private final Activity activity;
    /**
     * Held next to its activity; the fragment must already be attached, because its activity is
     * both the dialog context and the screenshot source.
     */
    private final DeviceListFragment fragment;
    private View contentView;
    private ImageView backgroundImage;
    private TextView tempText;
    private ImageView subButton;
    private ImageView plusButton;
    private BubbleSeekBar seekBar;
    private ImageView okButton;
    private ImageView cancelButton;
    /**
     * Owned by this dialog: set in show() and recycled and cleared in dismiss(), so each
     * show/dismiss cycle takes a fresh screenshot.
     */
    private Bitmap backgroundBitmap;
    private OnTemperatureConfirmListener listener;
    /**
     * Opaque value from the caller, handed back unchanged in onConfirm so one listener can tell
     * which request was confirmed.
     */
    private Object tag;

    public HotWaterTempDialog(DeviceListFragment fragment) {
        super(fragment.getActivity(), R.style.SkyDialog);
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        initViews();
        initWindow();
        initSystemBars();
    }

    /**
     * 初始化弹窗
     */
    private void initWindow() {
        // MATCH_PARENT in both directions lets the blurred background image cover the whole screen
        // instead of a wrapped box.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 透明状态栏，内容延伸到状态栏下方
     */
    private void initSystemBars() {
        // From Lollipop on, content is laid out behind the status bar and the bar is painted
        // transparent; older versions can only ask for a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_device_window_hot_water_temp, null, false);
        this.setContentView(contentView);

        backgroundImage = contentView.findViewById(R.id.iv_background);
        tempText = contentView.findViewById(R.id.tv_temp_set);
        subButton = contentView.findViewById(R.id.iv_temp_sub);
        plusButton = contentView.findViewById(R.id.iv_temp_plus);
        seekBar = contentView.findViewById(R.id.seekbar_temp);
        okButton = contentView.findViewById(R.id.iv_temp_ok);
        cancelButton = contentView.findViewById(R.id.iv_device_window_cancel);

        subButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
                // Keeps the label equal to the bar's integer progress, which is the value later
                // reported as the temperature.
                tempText.setText(String.valueOf(i));
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float v) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

            }
        });
    }

    @Override
    public void show() {
        super.show();
        backgroundBitmap = ScreenshotUtils.takeScreenshot(activity);
        // The screenshot may be null; the fallback then fills the background with the same theme
        // colour that is used as the blur tint.
        if (backgroundBitmap != null) {
            backgroundImage.setImageBitmap(backgroundBitmap);
            BlurUtils.blur(getContext(), this.backgroundImage, 25.0F, getContext().getResources().getColor(R.color.main_theme_65));
        } else {
            backgroundImage.setBackgroundColor(getContext().getResources().getColor(R.color.main_theme_65));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The isRecycled check together with clearing the field makes a second dismiss() do
        // nothing to the bitmap.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_temp_sub:
                // Steps are guarded by the bar's own min and max, so repeated taps stop at the
                // limits instead of leaving the range.
                if (seekBar.getProgress() > seekBar.getMin()) {
                    seekBar.setProgress(seekBar.getProgress() - 1);
                }
                break;
            case R.id.iv_temp_ok:
                if (listener != null) {
                    // The listener is optional; without one, OK only closes the dialog, just as
                    // cancel does.
                    listener.onConfirm(seekBar.getProgress(), getTag());
                }
                dismiss();
                break;
            case R.id.iv_temp_plus:
                if (seekBar.getProgress() < seekBar.getMax()) {
                    seekBar.setProgress(seekBar.getProgress() + 1);
                }
                break;
            case R.id.iv_device_window_cancel:
                dismiss();
                break;
        }
    }

    public void setListener(OnTemperatureConfirmListener listener) {
        this.listener = listener;
    }

    public int getTemperature() {
        return seekBar.getProgress();
    }

    /**
     * Clamps to the bar's range before setting it: with a range of 30 to 75, an input of 80 sets
     * 75 and 10 sets 30.
     */
    public void setTemperature(int temperature) {
        if(temperature < seekBar.getMin()) {
            seekBar.setProgress(seekBar.getMin());
        } else if(temperature > seekBar.getMax()) {
            seekBar.setProgress(seekBar.getMax());
        } else {
            seekBar.setProgress(temperature);
        }
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
