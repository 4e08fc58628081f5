// Stand-in for android-styled-dialogs (com.avast:android-styled-dialogs 2.x) IPositiveButtonDialogListener: hears the dialog's positive button.
package com.avast.android.dialogs.iface;

public interface IPositiveButtonDialogListener {
    void onPositiveButtonClicked(int requestCode);
}
