// Stand-in for android-styled-dialogs (com.avast:android-styled-dialogs 2.x) BaseDialogFragment: a title-less dialog whose view a subclass builds, with its listeners found on the target fragment and the activity.
package com.avast.android.dialogs.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDialogFragment extends DialogFragment {
    protected int mRequestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment target = getTargetFragment();
        if (target != null) {
            mRequestCode = getTargetRequestCode();
        } else if (getArguments() != null) {
            mRequestCode = getArguments().getInt(BaseDialogBuilder.ARG_REQUEST_CODE, 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return build(new Builder(inflater)).create();
    }

    /** Fills the builder with this dialog's content. */
    protected abstract Builder build(Builder initialBuilder);

    /** Listeners of this type: the target fragment and the activity, where they implement it. */
    @SuppressWarnings("unchecked")
    protected <T> List<T> getDialogListeners(Class<T> listenerInterface) {
        List<T> listeners = new ArrayList<>(2);
        Fragment target = getTargetFragment();
        if (target != null && listenerInterface.isAssignableFrom(target.getClass())) {
            listeners.add((T) target);
        }
        if (getActivity() != null && listenerInterface.isAssignableFrom(getActivity().getClass())) {
            listeners.add((T) getActivity());
        }
        return listeners;
    }

    protected static class Builder {
        private final LayoutInflater mInflater;
        private View mView;

        public Builder(LayoutInflater inflater) {
            mInflater = inflater;
        }

        public LayoutInflater getLayoutInflater() {
            return mInflater;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        /** Shows the text, or hides the view when there is none. */
        public Builder bindText(TextView textView, CharSequence text) {
            if (TextUtils.isEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        /** Shows the button with its caption and click listener, or hides it when there is no caption. */
        public Builder bindButton(Button button, CharSequence text, View.OnClickListener listener) {
            bindText(button, text);
            button.setOnClickListener(listener);
            return this;
        }

        public View create() {
            return mView;
        }
    }
}
