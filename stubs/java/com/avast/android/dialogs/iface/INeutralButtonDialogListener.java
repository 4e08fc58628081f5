// Stand-in for android-styled-dialogs (com.avast:android-styled-dialogs 2.x) INeutralButtonDialogListener: hears the dialog's neutral button.
package com.avast.android.dialogs.iface;

public interface INeutralButtonDialogListener {
    void onNeutralButtonClicked(int requestCode);
}
