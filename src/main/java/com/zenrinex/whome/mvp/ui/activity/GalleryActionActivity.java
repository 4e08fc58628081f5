/*
 * Shows a two-item action dialog as soon as the activity is created, so the user can take a photo
 * or pick from the gallery, and then passes on the chosen image path. The extras read in onCreate
 * steer the rest. extra.MULTIPLE and extra.SIZE are forwarded to the gallery selector, and
 * extra.ID picks the cache file the camera writes to. extra.CLASS, when present, makes the result
 * open that activity with the path instead of returning it to the caller. Each result handled in
 * onActivityResult, a dialog cancel and both permission failures all end by finishing the
 * activity.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.AppCaches;
import com.zenrinex.whome.app.utils.IntentUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.ui.widget.dialog.ActionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public class GalleryActionActivity extends TransparentActivity
        implements ActionDialog.ActionListener {

    /**
     * Dialog positions; they match the order in which showActionDialog adds the capture and
     * gallery items.
     */
    private static final int ITEM_CAPTURE = 0;
    private static final int ITEM_GALLERY = 1;

    /**
     * Request codes handed to the capture helper and startActivityForResult, and switched on in
     * onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_GALLERY = 2;
    /**
     * Keys the cache file for the captured photo. It must hold the same value when capture starts
     * and when the result is read, because both look the file up by this type and id.
     */
    private int captureId = -1;
    private int maxSize = Integer.MAX_VALUE;
    private boolean multiple = false;
    private String className = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.multiple = this.getIntent().getBooleanExtra("extra.MULTIPLE", false);
        this.maxSize = this.getIntent().getIntExtra("extra.SIZE", Integer.MAX_VALUE);
        this.captureId = this.getIntent().getIntExtra("extra.ID", -1);
        // Class name is resolved inside this app's package; null means the path goes back to the
        // caller through setResult.
        this.className = this.getIntent().getStringExtra("extra.CLASS"); // 直接跳转
        this.showActionDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result carries no path, so the path is rebuilt from the same
                    // cache type and captureId used when capture started.
                    String path = AppCaches.getEntryPath(AppCaches.Type.GALLERY_CAPTURE, this.captureId);
                    if (this.className != null) {
                        // On this branch no result is set, so a caller waiting on this activity
                        // gets the default RESULT_CANCELED. A failure to start the class is only
                        // printed, and the activity still finishes below.
                        try {
                            Intent intent = new Intent();
                            intent.setClassName(this.getPackageName(), this.className);
                            intent.putExtra("extra.PATH", path);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("extra.PATH", path);
                        setResult(Activity.RESULT_OK, intent);
                    }

                } else {
                    // Non-OK codes from the camera are passed through unchanged.
                    setResult(resultCode);
                }
                finish();
                break;

            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK but no data, no result is set, and the activity still
                    // finishes below.
                    if (data != null) {
                        // The selector sets extra.PATH in single mode. In multi-select mode it
                        // sends extra.LIST instead, so path is null here and the list travels
                        // inside data.
                        String path = data.getStringExtra("extra.PATH");
                        if (this.className != null) {
                            try {
                                Intent intent = new Intent();
                                intent.setClassName(this.getPackageName(), this.className);
                                intent.putExtra("extra.PATH", path);
                                // Copies all of the selector's extras after extra.PATH, so the
                                // target also receives extra.LIST. A matching key in data replaces
                                // the one set just above.
                                intent.putExtras(data);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            setResult(Activity.RESULT_OK, data);
                        }

                    }

                } else {
                    setResult(resultCode);
                }
                finish();
                break;

            // Any other request code leaves the activity open.
            default:
        }
    }

    private void showActionDialog() {
        ActionDialog dialog = new ActionDialog(this);
        dialog.addItemFromResource(R.string.generic_capture);
        dialog.addItemFromResource(R.string.generic_gallery);
        dialog.setListener(this);
        // A dialog cancel goes to onCancelled, which reports RESULT_CANCELED explicitly.
        // onDialogCancel finishes without setting a result, which still yields an activity's
        // default RESULT_CANCELED.
        dialog.setOnCancelListener(this::onCancelled);
        dialog.show();
    }

    private void onCancelled(DialogInterface dialog) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onItemSelected(ActionDialog dialog,
                               ActionDialog.ActionItem item, int position) {
        switch (position) {
            case ITEM_CAPTURE:
                // The app component supplies the RxJava error handler that launchCamera takes
                // along with the RxPermissions instance.
                com.jess.arms.di.component.AppComponent appComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
                // The camera opens only from the no-argument callback. Both list callbacks show a
                // toast and close this activity with RESULT_CANCELED.
                com.jess.arms.utils.PermissionUtil.launchCamera(new com.jess.arms.utils.PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // The photo goes to the cache entry keyed by captureId; onActivityResult
                        // reads the same entry back.
                        File file = AppCaches.getFile(AppCaches.Type.GALLERY_CAPTURE, captureId);
                        IntentUtils.captureImage(GalleryActionActivity.this, file, REQUEST_CAPTURE);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        ToastUtils.showToast(getApplicationContext(), "获取相机权限失败");
                        setResult(RESULT_CANCELED);
                        finish();
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> perms) {
                        ToastUtils.showToast(getApplicationContext(), "获取相机权限失败,请打开应用相机权限");
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }, new RxPermissions(this), appComponent.rxErrorHandler());

                break;

            case ITEM_GALLERY:
                Intent intent = new Intent(this, GallerySelectorActivity.class);
                // Without these extras the selector runs in single mode and returns one path as
                // soon as an image is tapped.
                if (multiple) {
                    intent.putExtra("extra.MULTIPLE", true);
                    intent.putExtra("extra.SIZE", maxSize);
                }
                startActivityForResult(intent, REQUEST_GALLERY);

                break;

            default:
        }
    }

    @Override
    public void onDialogCancel(ActionDialog dialog) {
        finish();
    }
}
