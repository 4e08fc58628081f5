/*
 * Builds one reusable dialog whose layout switches between alert, confirm, loading, progress, text
 * input, list and custom-view forms, driven by a Params object. The constructors inflate the
 * layout and bind every child view and the item adapter, but nothing is shown or configured until
 * setParams or showWithParams stores a Params and updateViews turns each section on or off for
 * that type. The static show helpers build a Params, create the dialog with the SkyRichDialog
 * style and apply it, optionally showing it at once. Button clicks go through optional listeners
 * that decide whether the dialog closes, and list clicks update the checked flags of the shared
 * items list before reporting to an item listener.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ResourceUtils;
import com.zenrinex.whome.app.utils.KeyboardUtils;
import com.zenrinex.whome.mvp.ui.widget.NonScrollListView;

import java.util.ArrayList;

/**
 * The type constants pick which sections updateViews shows, and the list constants pick how
 * onItemClick changes the checked flags of the items.
 */
public class RichDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final int TYPE_ALERT = 0;
    public static final int TYPE_CONFIRM = 1;
    public static final int TYPE_LOADING = 2;
    public static final int TYPE_PROGRESS = 3;
    public static final int TYPE_INPUT = 4;
    public static final int TYPE_LIST = 5;
    public static final int TYPE_CUSTOM = 6;

    public static final int LIST_SINGLE_CLICK = 0;
    public static final int LIST_SINGLE_CHOICE = 1;
    public static final int LIST_MULTI_CHOICE = 2;

    /**
     * String.format pattern that turns a progress number into a percent label, so 42 becomes
     * "42%".
     */
    private static final String PROGRESS_FORMAT = "%d%%";
    /**
     * Wait in milliseconds before a delayed dismissSafely call closes the dialog.
     */
    private static final int DISMISS_DELAY_MS = 300;

    /**
     * Backing store for the list rows; the adapter is built on this same list, so changes here
     * show in the list view once the adapter is notified.
     */
    private final ArrayList<ListItem> items = new ArrayList<>();

    /**
     * Stays null until setParams or showWithParams, and while it is null the setters that write
     * into it do nothing.
     */
    private Params params = null;
    private ItemAdapter adapter = null;
    private PositiveListener positiveListener = null;
    private NegativeListener negativeListener = null;
    /**
     * Called after a row click in every list mode, and from checkItem when a different row gets
     * checked with the dismiss flag set.
     */
    private ItemCheckListener itemClickListener = null;

    private TextView titleView = null;
    private TextView messageView = null;
    private TextView progressInfoView = null;
    private TextView progressValueView = null;
    private EditText editor = null;
    private ProgressBar loadingBar = null;
    private ProgressBar progressBar = null;
    private LinearLayout progressLayout = null;
    private NonScrollListView listView = null;
    private LinearLayout customLayout = null;
    private View paddingView = null;
    private Button positiveButton = null;
    private Button negativeButton = null;

    /**
     * Each constructor inflates and binds the views at once, so the view getters return real views
     * before any Params is applied.
     */
    public RichDialog(Context context) {
        super(context);
        initViews();
    }

    public RichDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public RichDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    /**
     * Alert form with an OK button only: negativeText is null, so updateViews hides the cancel
     * button and the padding view between the buttons.
     */
    public static RichDialog showAlert(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_ALERT;
        params.title = title;
        params.message = message;
        params.positiveText = context.getResources().getString(R.string.ok);
        params.negativeText = null;
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Same layout path as showAlert but with both OK and Cancel labels; the type stays TYPE_ALERT,
     * which updateViews treats the same way as TYPE_CONFIRM.
     */
    public static RichDialog showConfirm(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_ALERT;
        params.title = title;
        params.message = message;
        params.positiveText = context.getResources().getString(R.string.ok);
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Resolves nothing itself; it hands the resource ids to showConfirm, so the result has both OK
     * and Cancel buttons and type TYPE_CONFIRM.
     */
    public static RichDialog showAlert(Context context, int titleRes, int messageRes, boolean show) {
        return showConfirm(context, titleRes, messageRes, show);
    }

    public static RichDialog showQuestion(Context context, String title, String message, boolean show) {
        return showQuestion2(context, title, message, show);
    }

    public static RichDialog showConfirm(Context context, int titleRes, int messageRes, boolean show) {
        String title = ResourceUtils.getStringById(context, titleRes);
        String message = ResourceUtils.getStringById(context, messageRes);
        return showQuestion2(context, title, message, show);
    }

    /**
     * TYPE_CONFIRM dialog with OK and Cancel; the resource-id overloads of showConfirm and
     * showAlert and showQuestion all end up here.
     */
    public static RichDialog showQuestion2(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_CONFIRM;
        params.title = title;
        params.message = message;
        params.positiveText = context.getResources().getString(R.string.ok);
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    public static RichDialog showLoading(Context context, int titleRes, int messageRes, boolean show) {
        String title = ResourceUtils.getStringById(context, titleRes);
        String message = ResourceUtils.getStringById(context, messageRes);
        return showLoading(context, title, message, show);
    }

    /**
     * Loading form has no buttons and cannot be closed by touching outside, so the caller has to
     * dismiss it in code, for example with dismissSafely.
     */
    public static RichDialog showLoading(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_LOADING;
        params.title = title;
        params.message = message;
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        dialog.setCanceledOnTouchOutside(false);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    public static RichDialog showProgress(Context context, int titleRes, int messageRes, boolean show) {
        String title = ResourceUtils.getStringById(context, titleRes);
        String message = ResourceUtils.getStringById(context, messageRes);
        return showProgress(context, title, message, show);
    }

    /**
     * Progress form always shows the Cancel button, and with no NegativeListener set a Cancel
     * click cancels and dismisses the dialog; setProgress updates the bar while it is open.
     */
    public static RichDialog showProgress(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_PROGRESS;
        params.title = title;
        params.message = message;
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The hint is looked up by resource name rather than id, unlike the title and message.
     */
    public static RichDialog showInput(Context context, int titleRes, int messageRes, String hintName, boolean show) {
        String title = ResourceUtils.getStringById(context, titleRes);
        String message = ResourceUtils.getStringById(context, messageRes);
        String hint = ResourceUtils.getStringByName(context, hintName);
        return showInput(context, title, message, hint, show);
    }

    public static RichDialog showInput(Context context, String title, String message, String inputHint, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_INPUT;
        params.title = title;
        params.message = message;
        params.inputHint = inputHint;
        params.positiveText = context.getResources().getString(R.string.ok);
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        // Focuses the editor and asks KeyboardUtils to show the keyboard before the dialog itself
        // is shown.
        dialog.focusEditor();
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    public static RichDialog showSingleClickList(Context context, int titleRes, int messageRes, boolean show) {
        String title = ResourceUtils.getStringById(context, titleRes);
        String message = ResourceUtils.getStringById(context, messageRes);
        return showSingleClickList(context, title, message, show);
    }

    /**
     * A single-click list only has a Cancel button; rows are added after this call, and show
     * returns without displaying anything while the items list is empty, so pass show as false and
     * add items first.
     */
    public static RichDialog showSingleClickList(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_LIST;
        params.listMode = RichDialog.LIST_SINGLE_CLICK;
        params.title = title;
        params.message = message;
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        dialog.setCanceledOnTouchOutside(true);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Delegates to showSingleClickList, so it builds exactly the same single-click list dialog as
     * that method.
     */
    public static RichDialog showSingleClickList2(Context context, int titleRes, int messageRes, boolean show) {
        String title = ResourceUtils.getStringById(context, titleRes);
        String message = ResourceUtils.getStringById(context, messageRes);
        return showSingleClickList(context, title, message, show);
    }

    /**
     * Like showSingleClickList, but rows show a radio button and a click checks only the tapped
     * row.
     */
    public static RichDialog showRadioList(Context context, String title, String message, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_LIST;
        params.listMode = RichDialog.LIST_SINGLE_CHOICE;
        params.title = title;
        params.message = message;
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        dialog.setCanceledOnTouchOutside(true);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * setCustomView runs after showWithParams has made the custom section visible; the given view
     * replaces anything already in that section.
     */
    public static RichDialog showCustom(Context context, String title, String message, View customView, boolean show) {
        RichDialog.Params params = new RichDialog.Params();
        params.type = RichDialog.TYPE_CUSTOM;
        params.title = title;
        params.message = message;
        params.positiveText = context.getResources().getString(R.string.ok);
        params.negativeText = context.getResources().getString(R.string.cancel);
        final RichDialog dialog = new RichDialog(context, R.style.SkyRichDialog);
        dialog.showWithParams(params);
        dialog.setCustomView(customView);
        dialog.setCanceledOnTouchOutside(true);
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Ignored while params is null; the text is stored in Params and shown through updateViews
     * rather than passed to the base Dialog.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (params != null) {
            params.title = title != null
                    ? title.toString()
                    : null;
            updateViews();
        }
    }

    @Override
    public void setTitle(int titleRes) {
        if (params != null) {
            params.title = ResourceUtils.getStringById(getContext(), titleRes);
            updateViews();
        }
    }

    /**
     * Reads params.type, so a Params must be set first; a list dialog with no rows is not shown at
     * all and the call returns silently.
     */
    @Override
    public void show() {
        if ((params.type == TYPE_LIST) && items.isEmpty()) {
            return;
        }
        super.show();

        // Window attributes are set after super.show; the width is 78.8% of the screen, so a 1080
        // px wide screen gives a dialog 851 px wide.
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (com.jess.arms.utils.ArmsUtils.getScreenWidth(getContext()) * 0.788f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * A listener returning true keeps the dialog open, for example to reject bad input; returning
     * false, or having no listener, dismisses it.
     */
    @Override
    public void onClick(View view) {
        if (view == this.positiveButton) {
            if (!firePositive()) {
                dismiss();
            }
        } else if (view == this.negativeButton) {
            if (!fireNegative()) {
                dismiss();
            }
        }
    }

    /**
     * Does nothing while params is null; the switch updates the checked flags for the list mode,
     * then the item listener, if any, is told which row was tapped.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (params != null) {
            switch (params.listMode) {
                // checkItem is called with dismiss false, so it never fires the listener itself;
                // the single call below does, and it still runs after dismiss has closed the
                // dialog.
                case LIST_SINGLE_CLICK:
                    checkItem(position, false);
                    if (params.dismissOnClick) {
                        dismiss();
                    }
                    break;

                // Unchecks every other row, so at most one stays checked; with three rows and a
                // click on row 2 the flags become false, false, true.
                case LIST_SINGLE_CHOICE:
                    for (int i = 0; i < items.size(); i++) {
                        ListItem item = items.get(i);
                        item.checked = (i == position);
                    }
                    adapter.notifyDataSetChanged();
                    if (params.dismissOnClick) {
                        dismiss();
                    }
                    break;

                // Toggles only the tapped row and never dismisses, whatever dismissOnClick says,
                // so several rows can be checked.
                case LIST_MULTI_CHOICE:
                    ListItem item = adapter.getItem(position);
                    item.checked = !item.checked;
                    adapter.notifyDataSetChanged();
                    break;
            }

            if (itemClickListener != null) {
                ListItem item = adapter.getItem(position);
                itemClickListener.onItemChecked(item, position);
            }
        }
    }

    public Params getParams() {
        return params;
    }

    /**
     * The stored object is used directly, so later edits to it appear at the next updateViews
     * call.
     */
    public void setParams(Params params) {
        this.params = params;
        updateViews();
    }

    public void setMessage(CharSequence message) {
        if (params != null) {
            params.message = message != null
                    ? message.toString()
                    : null;
            updateViews();
        }
    }

    public void setMessage(int messageRes) {
        if (params != null) {
            params.message = ResourceUtils.getStringById(getContext(), messageRes);
            updateViews();
        }
    }

    /**
     * Both labels are replaced together; a null label hides its button for the alert, confirm,
     * list and custom types.
     */
    public void setButtonTexts(int positiveRes, int negativeRes) {
        if (params != null) {
            params.positiveText = ResourceUtils.getStringById(getContext(), positiveRes);
            params.negativeText = ResourceUtils.getStringById(getContext(), negativeRes);
            updateViews();
        }
    }

    public void setButtonTexts(String positiveText, String negativeText) {
        if (params != null) {
            params.positiveText = positiveText;
            params.negativeText = negativeText;
            updateViews();
        }
    }

    /**
     * Sets the label and the listener together and refreshes the buttons; ignored while params is
     * null.
     */
    public void setPositiveButton(String text, PositiveListener listener) {
        if (params != null) {
            params.positiveText = text;
            positiveListener = listener;
            updateViews();
        }
    }

    public void setNegativeButton(String text, NegativeListener listener) {
        if (params != null) {
            params.negativeText = text;
            negativeListener = listener;
            updateViews();
        }
    }

    public void setItemClickListener(ItemCheckListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Wraps the listener so it receives this dialog; passing null removes any cancel listener
     * already set.
     */
    public void setCancelListener(final CancelListener listener) {
        if (listener != null) {
            this.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onCancel2(RichDialog.this);
                }
            });
        } else {
            this.setOnCancelListener(null);
        }
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * Applied straight to the message view, so it works before any Params is set.
     */
    public void setMessageGravity(int gravity) {
        this.messageView.setGravity(gravity);
    }

    /**
     * Stored only; rows pick up the new gravity the next time the adapter builds their views.
     */
    public void setItemGravity(int gravity) {
        if (params != null) {
            params.itemGravity = gravity;
        }
    }

    /**
     * Used by onItemClick in the single-click and single-choice modes only; multi-choice never
     * dismisses on a click.
     */
    public void setDismissOnClick(boolean dismissOnClick) {
        if (params != null) {
            params.dismissOnClick = dismissOnClick;
        }
    }

    /**
     * The bar, info text and percent label are set together, so a call with 42 shows "42%".
     */
    public void setProgress(String info, int progress) {
        this.progressBar.setProgress(progress);
        this.progressInfoView.setText(info);
        this.progressValueView.setText(String.format(PROGRESS_FORMAT, progress));
    }

    public int getProgress() {
        return this.progressBar.getProgress();
    }

    /**
     * Returns the progress section to zero with no info text, showing "0%".
     */
    public void resetProgress() {
        this.progressBar.setProgress(0);
        this.progressInfoView.setText(null);
        this.progressValueView.setText(String.format(PROGRESS_FORMAT, 0));
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public EditText getEditor() {
        return editor;
    }

    /**
     * Works on the editor even when it is hidden, since the input view exists for every dialog
     * type.
     */
    public void focusEditor() {
        editor.setFocusable(true);
        editor.requestFocus();
        KeyboardUtils.showKeyboard(getContext(), editor);
    }

    public String getInputText() {
        return editor.getText().toString();
    }

    public void setInputText(String text) {
        editor.setText(text);
    }

    /**
     * all selects the whole text; otherwise toEnd puts the cursor after the last character, and
     * with both false the selection is left as it is.
     */
    public void selectEditorText(boolean all, boolean toEnd) {
        if (all) {
            editor.setSelection(0, editor.length());
        } else {
            if (toEnd) {
                editor.setSelection(editor.length(), editor.length());
            }
        }
    }

    public void setEditorSelection(int from, int to) {
        editor.setSelection(from, to);
    }

    public boolean isInputEmpty() {
        return editor.length() == 0;
    }

    /**
     * The addItem forms append to items without notifying the adapter, so rows added after the
     * list is drawn appear only once the list redraws.
     */
    public void addItem(int id, int textRes, boolean checked) {
        addItem(id, ResourceUtils.getStringById(getContext(), textRes), checked);
    }

    public void addItem(int id, String text, boolean checked) {
        ListItem item = new ListItem();
        item.id = id;
        item.text = text;
        item.checked = checked;
        items.add(item);
    }

    public void addItem(ListItem item) {
        items.add(item);
    }

    public void addItem(String text) {
        ListItem item = new ListItem();
        item.text = text;
        items.add(item);
    }

    /**
     * Replaces the rows and refreshes the list; a null argument leaves the current rows in place.
     */
    public void setItems(ArrayList<ListItem> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyItemsChanged();
        }
    }

    /**
     * Appends rows rather than replacing them and does not refresh the list; ids stay 0 and
     * nothing is checked.
     */
    public void setItems(String[] texts) {
        if (texts != null) {
            for (String text : texts) {
                ListItem item = new ListItem();
                item.text = text;
                items.add(item);
            }
        }
    }

    public void clearItems() {
        items.clear();
    }

    /**
     * Returns the id of the first checked row; rows added by text alone carry id 0, so only -1
     * means no row is checked.
     */
    public int getCheckedValue() {
        for (ListItem item : items) {
            if (item.checked) {
                return item.id;
            }
        }
        return -1;
    }

    /**
     * Out-of-range indexes do nothing; otherwise only the given row ends up checked, and the list
     * is not redrawn by this method.
     */
    public void checkItem(int index, boolean dismiss) {
        if ((index >= 0) && (index < items.size())) {
            // Holds the last row that was checked before this call, so the listener fires only
            // when the check actually moves; with row 1 checked, checkItem(2, true) reports row 2,
            // but checkItem(1, true) reports nothing.
            int indexChecked = -1;
            for (int i = 0; i < items.size(); i++) {
                ListItem item = items.get(i);
                if (item.checked) {
                    indexChecked = i;
                }
                item.checked = (i == index);
            }

            if (dismiss && (indexChecked != index) && (itemClickListener != null)) {
                ListItem item = adapter.getItem(index);
                itemClickListener.onItemChecked(item, index);
            }
        }
    }

    /**
     * The get-checked methods return the first checked row in list order, which matters in
     * multi-choice mode where several can be checked.
     */
    public int getCheckedIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).checked) {
                return i;
            }
        }
        return -1;
    }

    public ListItem getCheckedItem() {
        for (ListItem item : items) {
            if (item.checked) {
                return item;
            }
        }
        return null;
    }

    public String getCheckedText() {
        for (ListItem item : items) {
            if (item.checked) {
                return item.text;
            }
        }
        return null;
    }

    public LinearLayout getCustomLayout() {
        return customLayout;
    }

    /**
     * setCustomView keeps at most one child in the custom section, so this returns that view or
     * null.
     */
    public View getCustomView() {
        return (customLayout.getChildCount() > 0)
                ? customLayout.getChildAt(0)
                : null;
    }

    public void setCustomView(View customView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.customLayout.removeAllViews();
        this.customLayout.addView(customView, layoutParams);
    }

    /**
     * Skips the dismiss when the owning activity is finishing; in the delayed form the check runs
     * when the posted task runs, 300 ms later, on the calling thread's looper.
     */
    public void dismissSafely(boolean delayed) {
        if (delayed) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityFinishing()) {
                        dismiss();
                    }
                }
            }, DISMISS_DELAY_MS);
        } else {
            if (!isActivityFinishing()) {
                dismiss();
            }
        }
    }

    /**
     * Null Params are ignored, leaving the earlier Params in place.
     */
    public void showWithParams(Params params) {
        if (params != null) {
            setParams(params);
            updateViews();
        }
    }

    /**
     * Views are found by resource name through ResourceUtils; the adapter is created on the items
     * list before it is attached, and both buttons route their clicks to onClick.
     */
    private void initViews() {
        View dialogView = ResourceUtils.inflateLayoutByName(getContext(),
                "sky_rich_dialog");
        titleView = ((TextView) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_text_title"));
        messageView = ((TextView) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_text_message"));
        editor = ((EditText) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_editor"));
        loadingBar = ((ProgressBar) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_progress_bar_loading"));
        progressLayout = ((LinearLayout) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_layout_progress"));
        progressBar = ((ProgressBar) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_progress_bar_progress"));
        progressInfoView = ((TextView) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_text_progress_info"));
        progressValueView = ((TextView) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_text_progress_value"));
        adapter = new ItemAdapter(getContext(), items);
        listView = ((NonScrollListView) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_list_view"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        customLayout = ((LinearLayout) ResourceUtils.findViewByName(dialogView,
                "sky_rich_dialog_layout_custom"));
        paddingView = ResourceUtils.findViewByName(dialogView,
                "sky_dialog_view_padding");
        positiveButton = ((Button) ResourceUtils.findViewByName(dialogView,
                "sky_dialog_button_positive"));
        positiveButton.setOnClickListener(this);
        negativeButton = ((Button) ResourceUtils.findViewByName(dialogView,
                "sky_dialog_button_negative"));
        negativeButton.setOnClickListener(this);
        setContentView(dialogView);
    }

    /**
     * Each section starts hidden and is shown only when the type's case turns its flag on, so a
     * type change hides the previous type's sections; an unknown type hides them all.
     */
    private void updateViews() {
        if (params != null) {
            boolean showTitle = false;
            boolean showMessage = false;
            boolean showLoadingBar = false;
            boolean showProgressLayout = false;
            boolean showInput = false;
            boolean showList = false;
            boolean showCustomLayout = false;
            boolean showPositiveButton = false;
            boolean showNegativeButton = false;

            switch (params.type) {
                case TYPE_ALERT:
                    showTitle = (params.title != null);
                    showMessage = true;
                    if (params.positiveText != null) {
                        showPositiveButton = true;
                    }
                    if (params.negativeText != null) {
                        showNegativeButton = true;
                    }
                    break;

                case TYPE_CONFIRM:
                    showTitle = (params.title != null);
                    showMessage = true;
                    if (params.positiveText != null) {
                        showPositiveButton = true;
                    }
                    if (params.negativeText != null) {
                        showNegativeButton = true;
                    }
                    break;

                // Loading shows no buttons, so only code or the back key can close it.
                case TYPE_LOADING:
                    showTitle = (params.title != null);
                    showMessage = true;
                    showLoadingBar = true;
                    break;

                // The Cancel button is shown even when negativeText is null, in which case it gets
                // a null label.
                case TYPE_PROGRESS:
                    showTitle = (params.title != null);
                    showMessage = true;
                    showProgressLayout = true;
                    showNegativeButton = true;
                    break;

                // Both buttons are always shown for input, and the message is hidden when it is
                // null.
                case TYPE_INPUT:
                    showTitle = (params.title != null);
                    showMessage = (params.message != null);
                    showInput = true;
                    showPositiveButton = true;
                    showNegativeButton = true;
                    break;

                // Either button is shown only when its label is non-null, so the list helpers give
                // a Cancel button alone.
                case TYPE_LIST:
                    showTitle = (params.title != null);
                    showMessage = (params.message != null);
                    if (params.positiveText != null) {
                        showPositiveButton = true;
                    }
                    if (params.negativeText != null) {
                        showNegativeButton = true;
                    }
                    showList = true;
                    break;

                case TYPE_CUSTOM:
                    showTitle = (params.title != null);
                    showMessage = (params.message != null);
                    if (params.positiveText != null) {
                        showPositiveButton = true;
                    }
                    if (params.negativeText != null) {
                        showNegativeButton = true;
                    }
                    showCustomLayout = true;
                    break;
            }

            if (showTitle) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(params.title);
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (showMessage) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(params.message);
            } else {
                messageView.setVisibility(View.GONE);
            }

            if (showLoadingBar) {
                loadingBar.setVisibility(View.VISIBLE);
            } else {
                loadingBar.setVisibility(View.GONE);
            }

            if (showProgressLayout) {
                progressLayout.setVisibility(View.VISIBLE);
            } else {
                progressLayout.setVisibility(View.GONE);
            }

            if (showInput) {
                editor.setVisibility(View.VISIBLE);
                editor.setHint(params.inputHint);
            } else {
                editor.setVisibility(View.GONE);
            }

            if (showList) {
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }

            if (showCustomLayout) {
                customLayout.setVisibility(View.VISIBLE);
            } else {
                customLayout.setVisibility(View.GONE);
            }

            if (showPositiveButton) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(params.positiveText);
            } else {
                positiveButton.setVisibility(View.GONE);
            }

            if (showNegativeButton) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(params.negativeText);
            } else {
                negativeButton.setVisibility(View.GONE);
            }

            // The spacer between the buttons is shown only when both are visible, so a single
            // button has no gap beside it.
            if (showPositiveButton && showNegativeButton) {
                paddingView.setVisibility(View.VISIBLE);
            } else {
                paddingView.setVisibility(View.GONE);
            }
        }
    }

    private void notifyItemsChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * With no PositiveListener this returns false, so a click on the positive button always
     * dismisses.
     */
    private boolean firePositive() {
        if (positiveListener != null) {
            return positiveListener.onPositiveEvent(this);
        }
        return false;
    }

    /**
     * With no NegativeListener the dialog is cancelled, which runs any cancel listener, and false
     * is returned, so onClick also calls dismiss.
     */
    private boolean fireNegative() {
        if (negativeListener != null) {
            return negativeListener.onNegativeEvent(this);
        }
        cancel();
        return false;
    }

    private boolean isMultiChoice() {
        return (params.type == RichDialog.TYPE_LIST)
                && (params.listMode == RichDialog.LIST_MULTI_CHOICE);
    }

    private boolean isSingleChoice() {
        return (params.type == RichDialog.TYPE_LIST)
                && (params.listMode == RichDialog.LIST_SINGLE_CHOICE);
    }

    /**
     * Unwraps nested ContextWrapper layers until an Activity turns up; when none is found, for
     * example with an application context, it reports not finishing.
     */
    private boolean isActivityFinishing() {
        Context context = getContext();
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * Callbacks from the dialog; the positive and negative ones return true to keep the dialog
     * open.
     */
    public interface CancelListener {
        void onCancel2(RichDialog sender);
    }

    public interface NegativeListener {
        boolean onNegativeEvent(RichDialog sender);
    }

    public interface PositiveListener {
        boolean onPositiveEvent(RichDialog sender);
    }

    public interface ItemCheckListener {
        void onItemChecked(ListItem item, int index);
    }

    /**
     * Defaults give a confirm dialog, single-click list mode, rows aligned left and centred
     * vertically, and dismissal on row clicks.
     */
    public static class Params {
        public int type = TYPE_CONFIRM;
        public int listMode = LIST_SINGLE_CLICK;
        public int itemGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        public boolean dismissOnClick = true;

        public String title = null;
        public String message = null;
        public String inputHint = null;

        public String positiveText = null;
        public String negativeText = null;
    }

    /**
     * An iconRes of 0 means the row has no icon; checked is what the choice modes and the
     * get-checked methods read.
     */
    public static class ListItem {
        public int id = 0;
        public int iconRes = 0;
        public boolean checked = false;
        public String text = null;
    }

    /**
     * Rows come from the dialog's items list; reused row views are filled again from the current
     * item and the outer dialog's Params.
     */
    private class ItemAdapter extends ArrayAdapter<ListItem> {
        public ItemAdapter(Context context, ArrayList<ListItem> items) {
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view = (convertView != null)
                    ? convertView
                    : ResourceUtils.inflateLayoutByName(getContext(), "sky_list_item_rich_dialog");

            ListItem item = getItem(position);

            ImageView imageView = ((ImageView) view.findViewById(
                    ResourceUtils.getIdResource(getContext(), "sky_rich_dialog_item_image_icon")));
            // Zero means no icon, so the icon view is hidden instead of showing an empty image.
            if (item.iconRes != 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(item.iconRes);
            } else {
                imageView.setVisibility(View.GONE);
            }

            TextView textView = ((TextView) view.findViewById(
                    ResourceUtils.getIdResource(getContext(), "sky_rich_dialog_item_text_name")));
            textView.setText(item.text);
            textView.setGravity(params.itemGravity);

            CheckBox checkBox = ((CheckBox) view.findViewById(
                    ResourceUtils.getIdResource(getContext(), "sky_rich_dialog_item_check_box")));
            checkBox.setChecked(item.checked);
            // Neither the check box nor the radio button accepts clicks, so taps reach the list's
            // item click handler, which alone changes the checked state.
            checkBox.setClickable(false);
            // The check box shows only in multi-choice mode and the radio button only in
            // single-choice mode; single-click rows show neither.
            checkBox.setVisibility(isMultiChoice() ? View.VISIBLE : View.GONE);

            RadioButton radioButton = ((RadioButton) view.findViewById(
                    ResourceUtils.getIdResource(getContext(), "sky_rich_dialog_item_radio_button")));
            radioButton.setChecked(item.checked);
            radioButton.setClickable(false);
            radioButton.setVisibility(isSingleChoice() ? View.VISIBLE : View.GONE);

            return view;
        }
    }
}
