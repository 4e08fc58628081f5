/*
 * Builds LoadingDialog instances and shows them, and keeps one dialog at a time in a static field
 * for showLoadingDialog and dismissLoadingDialog. The three-argument String overload of
 * createDialog only builds the dialog. The other createDialog overloads and createLoadingDialog go
 * through showDialog, so they also show it.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.widget.dialog.LoadingDialog;

/**
 * 统一管理加载Dialog的创建与显示
 *
 */

public class LoadingDialogUtils {

	/**
	 * Shared by showLoadingDialog and dismissLoadingDialog. The local variables named
	 * loadingDialog in the other methods shadow this field and never set it.
	 */
	private static LoadingDialog loadingDialog;

	public static LoadingDialog createDialog(Context mContext, String message,
			DialogInterface.OnCancelListener listener) {
		LoadingDialog loadingDialog = LoadingDialog.create(mContext, message,
				false);
		// Touches outside the dialog do not cancel it; listener may be null.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnCancelListener(listener);

		return loadingDialog;
	}

	public static LoadingDialog createLoadingDialog(Context mContext) {
		String message = mContext.getResources().getString(
				R.string.sky_loading_data);
		return createDialog(mContext, message);
	}

	public static LoadingDialog createDialog(Context mContext, int messageResId) {
		String message = mContext.getResources().getString(messageResId);
		return createDialog(mContext, message);
	}

	public static LoadingDialog createDialog(Context mContext,
			int messageResId, DialogInterface.OnCancelListener listener) {
		String message = mContext.getResources().getString(messageResId);
		return showDialog(mContext, message, listener);
	}

	public static LoadingDialog createDialog(Context mContext, String message) {
		return showDialog(mContext, message, null);
	}

	public static LoadingDialog showDialog(Context context, String message,
			DialogInterface.OnCancelListener listener) {
		LoadingDialog loadingDialog = createDialog(context, message, listener);

		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}

		return loadingDialog;
	}

	public static void showLoadingDialog(Context context) {
		// A dialog that is already showing is dismissed first, so only one is tracked. The new one
		// is shown by createLoadingDialog through showDialog.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}

        loadingDialog = LoadingDialogUtils.createLoadingDialog(context);
	}



	public static void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

}
