/*
 * Sets LineChartBarFragment's chart and symbol text fields from the inflated layout, failing if
 * either id is missing, and clears both on unbind.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zenrinex.whome.R;

public class LineChartBarFragment_ViewBinding implements Unbinder {
  private LineChartBarFragment target;

  @UiThread
  public LineChartBarFragment_ViewBinding(LineChartBarFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_chart_symbol, "field 'mTvSymbol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartBarFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mTvSymbol = null;
  }
}
