// Stand-in for android-styled-dialogs (com.avast:android-styled-dialogs 2.x) BaseDialogBuilder: makes a dialog fragment of a class with the builder's arguments and shows it.
package com.avast.android.dialogs.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {
    public static final String ARG_REQUEST_CODE = "request_code";
    public static final String DEFAULT_TAG = "simple_dialog";
    public static final int DEFAULT_REQUEST_CODE = -42;

    protected final Context mContext;
    protected final FragmentManager mFragmentManager;
    protected final Class<? extends BaseDialogFragment> mClass;
    private boolean mCancelable = true;

    public BaseDialogBuilder(Context context, FragmentManager fragmentManager, Class<? extends BaseDialogFragment> clazz) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mClass = clazz;
    }

    protected abstract T self();

    /** The dialog's own arguments (texts etc.). */
    protected abstract Bundle prepareArguments();

    public T setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return self();
    }

    public DialogFragment show() {
        Bundle args = prepareArguments();
        // The request code is always the default, and no tag or target fragment can be set. The
        // library's builder has setters for all three.
        args.putInt(ARG_REQUEST_CODE, DEFAULT_REQUEST_CODE);
        BaseDialogFragment fragment = (BaseDialogFragment) Fragment.instantiate(mContext, mClass.getName(), args);
        fragment.setCancelable(mCancelable);
        fragment.show(mFragmentManager, DEFAULT_TAG);
        return fragment;
    }
}
