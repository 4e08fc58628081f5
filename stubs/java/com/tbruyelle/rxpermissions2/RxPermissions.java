// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2) RxPermissions: runtime permission requests as Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Permissions already granted answer at once; the others are asked through a headless fragment
 * added to the activity, and answer when Android delivers onRequestPermissionsResult.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;
    private final RxPermissionsFragment mFragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.mActivity = activity;
        this.mFragment = getRxPermissionsFragment(activity);
    }

    private static RxPermissionsFragment getRxPermissionsFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one value: true when every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .buffer(permissions.length)
                .map(results -> {
                    for (Permission p : results) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                });
    }

    /**
     * Emits one Permission per requested permission.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // The library rejects an empty permission list with IllegalArgumentException; here
        // requestEach with no permissions just completes without emitting.
        return Observable.defer(() -> requestImplementation(permissions));
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            // Unlike the library, permissions revoked by device policy are not answered as denied
            // at once; here they are requested like any other ungranted one.
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            PublishSubject<Permission> subject = mFragment.getSubject(permission);
            if (subject == null) {
                unrequested.add(permission);
                subject = PublishSubject.create();
                mFragment.setSubject(permission, subject);
            }
            answers.add(subject);
        }
        if (!unrequested.isEmpty()) {
            mFragment.requestPermissions(unrequested.toArray(new String[0]));
        }
        return Observable.concat(Observable.fromIterable(answers));
    }
}
