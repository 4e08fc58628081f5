/*
 * Wraps MVPArms' PermissionUtil with a three-way callback. The caller supplies the RxPermissions
 * instance and error handler, and each outcome of the request is passed to the matching
 * PermissionCallback method.
 */
package com.zenrinex.whome.app.utils;

import android.Manifest;

import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Runtime permission requests through MVPArms' PermissionUtil, reported to a PermissionCallback.
 */
public class PermissionUtils {

    /**
     * Each request ends in exactly one of these methods.
     */
    public interface PermissionCallback {
        void onGranted();

        /**
         * Gets the permissions the user refused this time but may still be asked for again.
         */
        void onDenied(List<String> permissions);

        /**
         * Gets the permissions the user refused with "don't ask again"; the system will not show
         * their dialog again.
         */
        void onNeverAskAgain(List<String> permissions);
    }

    public static void requestRecordAudio(PermissionCallback callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        // A shortcut for the single microphone permission.
        requestPermissions(callback, rxPermissions, errorHandler, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Permissions already granted are not asked again; with none left to ask, onGranted runs.
     */
    public static void requestPermissions(final PermissionCallback callback, RxPermissions rxPermissions,
                                          RxErrorHandler errorHandler, String... permissions) {
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                callback.onGranted();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                callback.onDenied(permissions);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                callback.onNeverAskAgain(permissions);
            }
        }, rxPermissions, errorHandler, permissions);
    }
}
