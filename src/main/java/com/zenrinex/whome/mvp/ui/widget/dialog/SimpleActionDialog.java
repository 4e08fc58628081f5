/*
 * Builds a bottom-anchored, screen-wide dialog that lists plain text actions without check marks
 * and reports a choice or a cancel to one SimpleActionListener. The add and set methods fill the
 * items list shared with SimpleActionAdapter, and the methods that add or replace items then
 * notify it. The adapter draws each label and gives the first row its own background selector. A
 * row tap reports the item and then dismisses the dialog. The cancel view or the cover view
 * dismisses first and then reports the cancel.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.holder.CommonViewHolder;
import com.zenrinex.whome.mvp.ui.widget.NonScrollListView;

import java.util.ArrayList;

/**
 * 窗口底部的简单操作对话框
 */
public class SimpleActionDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private View cancelView = null;
    private NonScrollListView listView = null;
    private SimpleActionAdapter adapter = null;
    private SimpleActionListener listener = null;
    /**
     * The adapter wraps this same list, so any change must be followed by notifyDataSetChanged
     * before the list view shows it.
     */
    private ArrayList<SimpleActionItem> items = new ArrayList<>();

    public static class SimpleActionItem {
        public int value = 0;
        /**
         * Defaults to a boxed Integer 0, the same value addItem stores.
         */
        public Object data = 0;
        public String label = null;
    }

    public SimpleActionDialog(Activity context) {
        super(context, R.style.SkyActionDialog);

        initViews();
        configureWindow(context);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view and the cover view are handled; other clicks do nothing.
        if (v == cancelView || v.getId() == R.id.cover) {
            dismiss();
            if (null != listener) {
                listener.onDialogCancel(this);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != listener) {
            // position comes straight from the list view, whose rows map one to one onto items;
            // the callback runs before dismiss.
            listener.onItemSelected(this, items.get(position), position);
        }
        dismiss();
    }

    public void setListener(SimpleActionListener listener) {
        this.listener = listener;
    }

    public void addItemFromResource(int resId) {
        addItem(getContext().getString(resId));
    }

    public void addItem(String item) {
        addItemWithData(item, Integer.valueOf(0));
    }

    /**
     * The numeric value goes into value, while data keeps its default Integer 0.
     */
    public void addItemWithValue(int strResId, int value) {
        SimpleActionItem item = new SimpleActionItem();
        item.value = value;
        item.label = getContext().getString(strResId);

        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void addItemWithData(String item, Object data) {
        SimpleActionItem actionItem = new SimpleActionItem();

        actionItem.label = item;
        actionItem.data = data;

        items.add(actionItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces all items; each label gets value 0 and data 0, and an empty array leaves an empty
     * list.
     */
    public void setItems(String[] items) {
        this.items.clear();

        for (String item : items) {
            SimpleActionItem actionItem = new SimpleActionItem();
            actionItem.label = item;

            this.items.add(actionItem);
        }
        adapter.notifyDataSetChanged();
    }

    public void setItemsFromArray(int resId) {
        String[] items = getContext().getResources().getStringArray(resId);
        this.items.clear();

        for (String item : items) {
            SimpleActionItem actionItem = new SimpleActionItem();
            actionItem.label = item;

            this.items.add(actionItem);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the resource integers into data by index, only when the array length equals the item
     * count; for example, four items against a three-entry array change nothing.
     */
    public void setItemValues(int resId) {
        int[] values = getContext().getResources().getIntArray(resId);

        if (items.size() != values.length) return;

        for (int i = 0; i < items.size(); ++i) {
            items.get(i).data = values[i];
        }
    }

    /**
     * Relabels by index under the same length check, without refreshing the adapter.
     */
    public void setItemLabels(int resId) {
        String[] labels = getContext().getResources().getStringArray(resId);

        if (items.size() != labels.length) return;

        for (int i = 0; i < items.size(); ++i) {
            items.get(i).label = labels[i];
        }
    }

    public void clearItems() {
        this.items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports a selection without a tap or a dismiss; positions outside 0 to size-1 are ignored.
     */
    public void notifyItemSelected(int position) {
        if (position >= 0 && position < items.size()) {
            if (null != listener) {
                listener.onItemSelected(this, items.get(position), position);
            }
        }
    }

    private void initViews() {
        setContentView(LayoutInflater.
                from(getContext()).
                inflate(R.layout.sky_action_dialog, null, false)
        );

        adapter = new SimpleActionAdapter(getContext(), items);
        listView = findViewById(R.id.sky_action_dialog_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        cancelView = findViewById(R.id.sky_action_dialog_layout_cancel);
        cancelView.setOnClickListener(this);

        // Taps on the cover view go to onClick and are handled as a cancel.
        findViewById(R.id.cover).setOnClickListener(this);
    }

    private void configureWindow(Activity context) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = ArmsUtils.getScreenWidth(getContext());
        // Full screen width, with the window pinned to the bottom edge.
        lp.width = width;

        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface SimpleActionListener {
        void onDialogCancel(SimpleActionDialog dlg);
        void onItemSelected(SimpleActionDialog dlg, SimpleActionItem item, int position);
    }

    private class SimpleActionAdapter extends ArrayAdapter<SimpleActionItem> {

        public SimpleActionAdapter(Context context,ArrayList<SimpleActionItem> items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder holder = CommonViewHolder.obtain(getContext(),
                    convertView, parent, R.layout.sky_list_item_action, position);

            SimpleActionItem item = getItem(position);
            holder.setText(R.id.sky_action_item_text, item.label);

            int resId;
            // Row 0 uses the first-item selector and every later row uses the transparent
            // focusable background, so a row's background depends only on its position, even for a
            // reused view.
            if(position == 0){
                resId = R.drawable.action_first_bg_selector;
            }else{
                resId = R.drawable.focusable_bg_transparent;
            }
            holder.setBackgroundRes(resId);

            return holder.getRootView();
        }
    }
}
