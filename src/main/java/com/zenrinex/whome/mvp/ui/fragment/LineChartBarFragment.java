/*
 * Draws one environment reading as an indoor and outdoor line chart. newInstance stores the
 * reading type in the arguments, and initData reads it back, sets the unit symbol, configures a
 * chart that cannot be touched, asks the presenter to load data and clears the chart to its
 * no-data text. The presenter then calls showEnvChart. Each non-empty series becomes a filled
 * line, green for indoor and blue for outdoor.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.TimeAxisFormatter;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.component.DaggerLineChartBarComponent;
import com.zenrinex.whome.di.LineChartBarModule;
import com.zenrinex.whome.mvp.contract.EnvChartContract;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;
import com.zenrinex.whome.mvp.presenter.LineChartBarPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineChartBarFragment extends com.jess.arms.base.BaseFragment<LineChartBarPresenter> implements EnvChartContract.View2 {
    private static final String ARG_TYPE = "type";

    /**
     * Reading types accepted by newInstance; TYPE_CO2 has no branch in initData, so the symbol
     * view keeps its layout text.
     */
    public static final String TYPE_TEMP = "temp";
    public static final String TYPE_HUMI = "humi";
    public static final String TYPE_PM25 = "pm25";
    public static final String TYPE_CO2 = "co2";

    @BindView(R.id.line_chart)
    LineChart mChart;
    @BindView(R.id.tv_chart_symbol)
    TextView mTvSymbol;

    private String chartType;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * The type goes into the arguments rather than a field, so it survives when the system
     * recreates the fragment.
     */
    public static LineChartBarFragment newInstance(String chartType) {
        LineChartBarFragment fragment = new LineChartBarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, chartType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerLineChartBarComponent
                .builder()
                .setAppComponent(appComponent)
                .setLineChartBarModule(new LineChartBarModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_line_chart_bar, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires an instance created through newInstance, otherwise getArguments has no bundle
        // to read.
        chartType = getArguments().getString(ARG_TYPE);
        if (TYPE_TEMP.equals(chartType)) {
            mTvSymbol.setText(R.string.temp_symbol);
        } else if (TYPE_HUMI.equals(chartType)) {
            mTvSymbol.setText(R.string.humi_symbol);
        } else if (TYPE_PM25.equals(chartType)) {
            mTvSymbol.setText(R.string.pm25_symbol);
        }

        // setupChart must run before showEnvChart(null) so the no-data text and color are already
        // set. Until the presenter responds, that text is what the user sees.
        setupChart(mChart);

        refreshChart();
        showEnvChart(null);
    }

    public void refreshChart() {
        // Returns without loading when injection has not set the presenter.
        if (mPresenter == null) {
            return;
        }

        mPresenter.loadEnvChart(chartType, true);
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void showEnvChart(EnvChartListData chartData) {
        // Clears old entries first so that a reply without data never leaves the previous lines on
        // screen.
        mChart.clear();
        // A null payload, both series null, or both empty all give null data, so the no-data text
        // shows. One null and the other empty is treated the same way.
        if (chartData == null || chartData.data == null) {
            mChart.setData(null);
        } else if ((chartData.data.indoor == null || chartData.data.indoor.size() == 0)
                && (chartData.data.outdoor == null || chartData.data.outdoor.size() == 0)) {
            mChart.setData(null);
        } else {
            mChart.setData(createChartData(chartData.data.indoor, chartData.data.outdoor));
        }

        // The X axis animates over 1000 ms; the Y duration of 0 means the points appear at full
        // height at once.
        mChart.animateXY(1000, 0);
    }

    /**
     * Turns off every touch, zoom, drag and highlight so the chart is display-only, and hides the
     * legend, the right axis and the description.
     */
    private void setupChart(LineChart chart) {
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);

        // disable touch gestures
        chart.setTouchEnabled(false);

        // disable scaling and dragging
        chart.setDragEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        chart.setPinchZoom(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);

        // no legend
        chart.getLegend().setEnabled(false);
        // no right axis
        chart.getAxisRight().setEnabled(false);
        // no description text
        chart.getDescription().setEnabled(false);

        // The extra offsets move the plot 10 dp left and leave 15 dp below for the time labels,
        // which are pushed down by the X axis Y offset.
        chart.setExtraLeftOffset(-10);
        chart.setExtraBottomOffset(15);

        chart.setNoDataText(getString(R.string.no_chart_data));
        chart.setNoDataTextColor(Color.WHITE);

        XAxis xl = chart.getXAxis();
        xl.setAvoidFirstLastClipping(false);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        // The true flag forces exactly six evenly spaced labels instead of letting the chart
        // choose the count.
        xl.setLabelCount(6, true);
        xl.setDrawAxisLine(false);
        xl.setGridColor(getResources().getColor(R.color.dark_gray2));
        xl.setTextSize(10f);
        xl.setYOffset(15f);
        xl.setGridColor(getResources().getColor(R.color.line_chart_axis));
        xl.setTextColor(getResources().getColor(R.color.dark_gray2));
        xl.setValueFormatter(new TimeAxisFormatter());

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setXOffset(15f);
        leftAxis.setTextSize(10f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        // Each side gets padding of 20 percent of the data range: for values from 20 to 30 the
        // axis spans about 18 to 32.
        leftAxis.setSpaceTop(20f);
        leftAxis.setSpaceBottom(20f);
        leftAxis.setGridColor(getResources().getColor(R.color.line_chart_axis));
        leftAxis.setTextColor(getResources().getColor(R.color.dark_gray2));
    }

    /**
     * Indoor is added before outdoor, and a null or empty side is skipped. With only outdoor data
     * the result holds a single blue set. Fill alpha 60 of 255 keeps the area under each line
     * faint.
     */
    private LineData createChartData(
            List<EnvChartListData.ChartItem> indoorItems,
            List<EnvChartListData.ChartItem> outdoorItems
    ) {
        List<LineDataSet> dataSets = new ArrayList<>();

        LineDataSet dataSet = createDataSet(indoorItems);
        if (dataSet != null) {
            dataSet.setColor(getResources().getColor(R.color.line_chart_green));
            dataSet.setCircleColor(getResources().getColor(R.color.line_chart_green));
            dataSet.setFillColor(getResources().getColor(R.color.line_chart_green));
            dataSet.setFillAlpha(60);
            dataSet.setDrawFilled(true);
            dataSet.setLineWidth(1.5f);

            dataSets.add(dataSet);
        }

        dataSet = createDataSet(outdoorItems);
        if (dataSet != null) {
            dataSet.setColor(getResources().getColor(R.color.line_chart_blue));
            dataSet.setCircleColor(getResources().getColor(R.color.line_chart_blue));
            dataSet.setFillColor(getResources().getColor(R.color.line_chart_blue));
            dataSet.setFillAlpha(60);
            dataSet.setDrawFilled(true);
            dataSet.setLineWidth(1.5f);

            dataSets.add(dataSet);
        }

        // LineData takes an array of sets, so the list is copied into an array sized to match.
        LineDataSet[] lineDataSets = new LineDataSet[dataSets.size()];
        lineDataSets = dataSets.toArray(lineDataSets);

        return new LineData(lineDataSets);
    }

    private LineDataSet createDataSet(List<EnvChartListData.ChartItem> items) {
        // Returns null for a missing or empty list, and createChartData skips that set.
        if (items == null || items.size() == 0) {
            return null;
        }

        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            EnvChartListData.ChartItem item = items.get(i);
            // Null items are skipped, and an item that throws while building its entry is logged
            // and skipped. A list made only of nulls therefore yields a set with no entries, not
            // null.
            if (item != null) {
                try {
                    // clock becomes the x value that TimeAxisFormatter labels, and value becomes
                    // the y value.
                    entries.add(new Entry(item.clock, item.value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        LineDataSet set =  new LineDataSet(entries, "");
        set.setCircleRadius(3f);
        // The circle radius has no effect while circles are off; values and highlight lines are
        // hidden too.
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawHighlightIndicators(false);

        return set;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void killMyself() {

    }
}
