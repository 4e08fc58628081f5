/*
 * Shows a vertical list of text rows built from a string-array resource and reports the tapped row
 * to a QualityListener. setItems replaces any earlier rows. Tapping a row closes the dialog and
 * then passes a QualityLevel whose quality is the row's index. A cancel (back key or outside
 * touch) goes to onCancel instead. Clicks and cancels read the listener field when they fire, so
 * the listener can be set before or after setItems.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrinex.whome.app.utils.ScreenUtils;

/**
 * List of video qualities; the position of the chosen entry is the quality value.
 */
public class QualityDialog extends Dialog {

    public interface QualityListener {
        void onCancel(QualityDialog dialog);

        /**
         * In every call made here, quality is the same number as level.quality.
         */
        void onQualitySelected(QualityDialog dialog, QualityLevel level, int quality);
    }

    /**
     * One entry of the list.
     */
    public static class QualityLevel {
        public final int quality;
        public final String name;

        public QualityLevel(int quality, String name) {
            this.quality = quality;
            this.name = name;
        }
    }

    private final LinearLayout listLayout;
    private QualityListener qualityListener;

    public QualityDialog(Context context) {
        super(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(listLayout);
        // With no listener set, a cancel only closes the dialog.
        setOnCancelListener(dialog -> {
            if (qualityListener != null) {
                qualityListener.onCancel(QualityDialog.this);
            }
        });
    }

    public void setQualityListener(QualityListener qualityListener) {
        this.qualityListener = qualityListener;
    }

    public void setItems(int arrayResId) {
        String[] names = getContext().getResources().getStringArray(arrayResId);
        // 16 dp turned into pixels for this display, used on all four sides of every row.
        int padding = ScreenUtils.dpToPx(getContext(), 16);
        // Clearing first makes a second call replace the rows rather than add to them.
        listLayout.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            // Example: an array of three names gives rows with qualities 0, 1 and 2 in array
            // order. An empty array leaves a dialog with no rows.
            final QualityLevel level = new QualityLevel(i, names[i]);
            TextView item = new TextView(getContext());
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so a row tap does not also
                // reach onCancel.
                dismiss();
                if (qualityListener != null) {
                    qualityListener.onQualitySelected(QualityDialog.this, level, level.quality);
                }
            });
            listLayout.addView(item);
        }
    }
}
