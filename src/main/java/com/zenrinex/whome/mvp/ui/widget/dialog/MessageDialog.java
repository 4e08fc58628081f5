/*
 * Builds a message dialog on the SimpleDialogs BaseDialogFragment, with a title, a message and up
 * to two buttons. The Builder gathers the texts and, in prepareArguments(), stores them in the
 * fragment's argument Bundle under the KEY_ constants. When the dialog is built, build() reads
 * them back through the getters, binds them into the zenrinex_message_dialog layout and wires the
 * buttons. A button click notifies every listener of that kind with the request code and then
 * dismisses the dialog. Arguments set this way survive the fragment being recreated, because the
 * texts are read from the Bundle and not from Builder fields.
 */
package com.zenrinex.whome.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.dialogs.core.BaseDialogFragment;
import com.avast.android.dialogs.iface.INegativeButtonDialogListener;
import com.avast.android.dialogs.iface.INeutralButtonDialogListener;
import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;
import com.zenrinex.whome.R;

import java.util.List;

public class MessageDialog extends BaseDialogFragment {

    /**
     * Bundle keys shared by Builder.prepareArguments() and the getters; both sides must use the
     * same constant.
     */
    protected static final String KEY_MESSAGE = "message";

    protected static final String KEY_TITLE = "title";

    protected static final String KEY_POSITIVE_BUTTON = "positive_button";

    protected static final String KEY_NEGATIVE_BUTTON = "negative_button";

    /**
     * Entry point: the builder is tied to this class, so the library creates a MessageDialog from
     * the prepared arguments.
     */
    public static MessageDialog.Builder newBuilder(Context context, FragmentManager manager) {
        return new MessageDialog.Builder(context, manager, MessageDialog.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout's own
        // background shows and not the window's default frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
        // Inflated with no parent because the builder, not the container, owns the view through
        // setView() below.
        final View v = builder.getLayoutInflater().inflate(R.layout.zenrinex_message_dialog, null, false);

        // title
        final CharSequence dialogTitle = getTitle();
        builder.bindText(((TextView) v.findViewById(R.id.sdl_title)), dialogTitle);

        // message
        final CharSequence dialogMessage = getMessage();
        builder.bindText(((TextView) v.findViewById(R.id.sdl_message)), dialogMessage);

        // positive
        CharSequence positiveButtonText = getPositiveButton();
        Button positiveButton = v.findViewById(R.id.sdl_button_positive);
        builder.bindButton(
                positiveButton,
                positiveButtonText,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each listener the library finds for this dialog receives mRequestCode,
                        // which lets one host tell several dialogs apart.
                        for (IPositiveButtonDialogListener listener : getPositiveListeners()) {
                            listener.onPositiveButtonClicked(mRequestCode);
                        }
                        dismiss();
                    }
                });

        // negative
        CharSequence negativeButtonText = getNegativeButton();
        Button negativeButton = v.findViewById(R.id.sdl_button_negative);
        builder.bindButton(
                negativeButton,
                negativeButtonText,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (INegativeButtonDialogListener listener : getNegativeListeners()) {
                            listener.onNegativeButtonClicked(mRequestCode);
                        }
                        dismiss();
                    }
                });

        // let's fine-tune visual appearance of buttons
        if (!TextUtils.isEmpty(positiveButtonText) && TextUtils.isEmpty(negativeButtonText)) {
            if (TextUtils.isEmpty(negativeButtonText) || !TextUtils.isEmpty(positiveButtonText)) {
                positiveButton.setBackgroundResource(R.drawable.sky_rich_dialog_button_single);
            }
        } else if (TextUtils.isEmpty(positiveButtonText) && !TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setBackgroundResource(R.drawable.sky_rich_dialog_button_single);
        }

        builder.setView(v);
        return builder;
    }

    /**
     * Needs arguments set by the Builder; a text the Builder never received comes back as null.
     */
    protected CharSequence getMessage() {
        return getArguments().getCharSequence(KEY_MESSAGE);
    }

    protected CharSequence getTitle() {
        return getArguments().getCharSequence(KEY_TITLE);
    }

    protected CharSequence getPositiveButton() {
        return getArguments().getCharSequence(KEY_POSITIVE_BUTTON);
    }

    protected CharSequence getNegativeButton() {
        return getArguments().getCharSequence(KEY_NEGATIVE_BUTTON);
    }

    protected List<IPositiveButtonDialogListener> getPositiveListeners() {
        return getDialogListeners(IPositiveButtonDialogListener.class);
    }

    protected List<INegativeButtonDialogListener> getNegativeListeners() {
        return getDialogListeners(INegativeButtonDialogListener.class);
    }

    protected List<INeutralButtonDialogListener> getNeutralListeners() {
        return getDialogListeners(INeutralButtonDialogListener.class);
    }

    /**
     * Collects the captions and message in fields; they only reach the dialog through
     * prepareArguments(), so setters called after the dialog is created have no effect on it.
     */
    public static class Builder extends com.avast.android.dialogs.core.BaseDialogBuilder {

        private CharSequence title;

        private CharSequence message;

        private CharSequence positiveButton;

        private CharSequence negativeButton;

        protected Builder(Context context, FragmentManager fragmentManager, Class dialogFragmentClass) {
            super(context, fragmentManager, dialogFragmentClass);
        }

        protected MessageDialog.Builder getSelf() {
            return this;
        }

        /**
         * @see #setTitle(CharSequence)
         */
        public MessageDialog.Builder setTitle(int titleResId) {
            // Resource ids are resolved at once through mContext, so the stored value is plain
            // text from then on.
            title = mContext.getString(titleResId);
            return this;
        }

        public MessageDialog.Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * @see #setMessage(CharSequence)
         */
        public MessageDialog.Builder setMessage(int messageResId) {
            // getText keeps styled spans from the resource, while the title and button setters use
            // getString, which returns plain text.
            message = mContext.getText(messageResId);
            return this;
        }

        public MessageDialog.Builder setMessage(int messageResId, Object... formatArgs) {
            // Styled resource text is turned into HTML, formatted, then parsed back so the styling
            // survives: a bold resource "Set %1$d°" with argument 60 becomes bold "Set 60°".
            message = String.format(Html.toHtml(new SpannedString(mContext.getText(messageResId))), formatArgs);
            message = Html.fromHtml((String) message);
            return this;
        }

        /**
         * Sets message to be displayed in the content area.
         *
         * @see #setMessage(int, Object...)
         */
        public MessageDialog.Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * @see #setPositiveButton(CharSequence)
         */
        public MessageDialog.Builder setPositiveButton(int positiveButtonResId) {
            positiveButton = mContext.getString(positiveButtonResId);
            return this;
        }

        /**
         * @param positiveButton button caption
         * @return self
         */
        public MessageDialog.Builder setPositiveButton(CharSequence positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        /**
         * @see #setNegativeButton(CharSequence)
         */
        public MessageDialog.Builder setNegativeButton(int negativeButtonResId) {
            negativeButton = mContext.getString(negativeButtonResId);
            return this;
        }

        /**
         * @param negativeButton button caption
         * @return self
         */
        public MessageDialog.Builder setNegativeButton(CharSequence negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        @Override
        protected Bundle prepareArguments() {
            Bundle args = new Bundle();
            // Unset fields are stored as null under their keys, so the matching getters return
            // null for them.
            args.putCharSequence(KEY_MESSAGE, message);
            args.putCharSequence(KEY_TITLE, title);
            args.putCharSequence(KEY_POSITIVE_BUTTON, positiveButton);
            args.putCharSequence(KEY_NEGATIVE_BUTTON, negativeButton);
            return args;
        }

        @Override
        protected com.avast.android.dialogs.core.BaseDialogBuilder self() {
            // Returns this Builder so chained calls through the base class keep this type.
            return getSelf();
        }
    }
}
