/*
 * Builds Android intents and starts them straight away: a camera-permission-gated QR scanner,
 * plain activity starts, URL and video viewing, camera capture, gallery picking, system cropping
 * and a share chooser. The result-based helpers pass the caller's request code, so the outcome
 * returns to that activity's onActivityResult. Permission failures are shown in Chinese text whose
 * permission names come from describePermissions.
 */
package com.zenrinex.whome.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.QrScanActivity;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public class IntentUtils {
    public static final String MIME_TEXT_HTML = "text/html";
    public static final String MIME_IMAGE_ANY = "image/*";
    public static final String MIME_PNG = "image/png";
    public static final String MIME_JPEG = "image/jpeg";
    public static final String MIME_VIDEO_ANY = "video/*";


    public static void startQrScan(FragmentActivity activity) {
        startQrScanWithPermission(activity, -1);
    }

    /**
     * The id travels as the "extra.ID" extra: startQrScan sends -1 and gotoAddMember sends the
     * home id.
     */
    public static void startQrScanWithPermission(final FragmentActivity activity, final int id) {
        // The RxPermissions instance is bound to this activity and handed to
        // PermissionUtil.launchCamera along with the app component's rxErrorHandler.
        RxPermissions rxPermissions = new RxPermissions(activity);

        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The scanner is started only from the success callback, after the camera
                // permission is granted.
                Intent qrScan = new Intent(activity, QrScanActivity.class);
                qrScan.putExtra("extra.ID", id);
                activity.startActivity(qrScan);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                String errorMsg = "获取" + describePermissions(permissions) + "权限失败";
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // When the user has chosen not to be asked again, a dialog names the permissions
                // and asks for them to be turned on; its positive button only dismisses the
                // dialog.
                String errorMsg = "获取" + describePermissions(permissions) + "权限失败\n请打开" + describePermissions(permissions) + "权限";
                RichDialog.showAlert(activity, activity.getApplicationContext().getString(R.string.warn_title), errorMsg, true)
                        .setPositiveListener(new RichDialog.PositiveListener() {
                            @Override
                            public boolean onPositiveEvent(RichDialog dialog) {
                                dialog.dismiss();
                                return false;
                            }
                        });
            }
        }, rxPermissions, ArmsUtils.obtainAppComponentFromContext(activity.getApplicationContext()).rxErrorHandler());
    }

    /**
     * Opens the QR scanner to add a family member to the home homeId; the scanned member code is
     * bound to that home.
     */
    public static void gotoAddMember(FragmentActivity activity, int homeId) {
        startQrScanWithPermission(activity, homeId);
    }

    /**
     * Only the phone-state, camera and storage permissions get labels; any other entry adds
     * nothing. For example, a list holding CAMERA gives "[摄像头]", and an empty list gives "".
     */
    public static String describePermissions(List<String> blocked) {
        StringBuffer sb = new StringBuffer();
        for (String perm : blocked) {
            if (Manifest.permission.READ_PHONE_STATE.equals(perm)) {
                sb.append("[")
                        .append("读取手机状态")
                        .append("]");
            }

            if (Manifest.permission.CAMERA.equals(perm)) {
                sb.append("[")
                        .append("摄像头")
                        .append("]");
            }

            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
                sb.append("[")
                        .append("存储")
                        .append("]");
            }
        }
        return sb.toString();
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(context, intent);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        Intent intent = new Intent(activity, cls);
        startActivityForResult(activity, intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
     * context.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    public static void captureImage(Activity activity, File file, int MCAMERAACITION_TAKEPHOTO) {
        FileUtils.makeDirs(file.getParent());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            Uri uri = FileProvider.getUriForFile(activity, "com.zenrinex.whome.fileprovider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        activity.startActivityForResult(intent, MCAMERAACITION_TAKEPHOTO);
    }

    /**
     * Lets the user pick from external image media; the chosen item's URI comes back in the result
     * intent for the given request code.
     */
    public static void pickImage(Activity activity, int MCAMERAACITION_PICKPHOTO) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME_IMAGE_ANY);
        activity.startActivityForResult(pickIntent, MCAMERAACITION_PICKPHOTO);
    }

    /**
     * The aspect is fixed at 1:1 while the output size is size by size2. With return-data set to
     * true, the cropper is asked to put the cropped bitmap in the result intent instead of a file.
     */
    public static void cropImage(Activity activity, Uri uri, int size, int size2, int MCAMERAACITION_CUTIMG) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, MIME_IMAGE_ANY);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size2);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, MCAMERAACITION_CUTIMG);
    }


    /**
     * @param imageUri  分享的图片地址
     * @param dialTitle 分享对话框的Title
     * @param extraSub  分享的邮件标题
     * @param extraText 分享的邮件内容
     */
    public static void shareImage(Context context, Uri imageUri, String dialTitle, String extraSub, String extraText) {
        // The extras are shown by the chosen target app; the chooser uses dialTitle as its title.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(MIME_IMAGE_ANY);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, extraSub);
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, dialTitle));
    }

    /**
     * Unlike openUrl, no FLAG_ACTIVITY_NEW_TASK is set, so starting this from a non-Activity
     * context throws; pass an Activity.
     */
    public static void playVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri videoUri = Uri.parse(url);
        intent.setDataAndType(videoUri, MIME_VIDEO_ANY);
        context.startActivity(intent);
    }
}
