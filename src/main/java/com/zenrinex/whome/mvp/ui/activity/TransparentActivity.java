/*
 * Activity whose entire content is one plain view; a tap anywhere on it finishes the activity.
 * touchArea stays null until onCreate creates it.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class TransparentActivity extends AppCompatActivity implements View.OnClickListener {
  protected View touchArea = null;

  @Override
  public void onClick(View v) {
    // Clicks from any view other than the full-screen area are ignored.
    if (v == touchArea) {
      finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    touchArea = new View(this);
    touchArea.setOnClickListener(this);
    setContentView(touchArea);
  }
}
