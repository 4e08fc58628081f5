// Stand-in for android-styled-dialogs (com.avast:android-styled-dialogs 2.x) INegativeButtonDialogListener: hears the dialog's negative button.
package com.avast.android.dialogs.iface;

public interface INegativeButtonDialogListener {
    void onNegativeButtonClicked(int requestCode);
}
