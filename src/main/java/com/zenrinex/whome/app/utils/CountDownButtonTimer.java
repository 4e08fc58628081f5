/*
 * Turns a TextView into a countdown button. While the timer ticks, the view cannot be clicked, is
 * marked selected and shows the seconds left. On finish it gets its label back and can be clicked
 * again.
 */
package com.zenrinex.whome.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonTimer extends CountDownTimer {

    private final TextView textView;

    public CountDownButtonTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setSelected(true);
        // Integer division truncates, so 59,500 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
        textView.setSelected(false);
    }
}
