/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves: asks
 * for permissions through the activity's AndroidX result registry and emits one Permission per
 * requested name, then completes.
 */
package com.tbruyelle.rxpermissions2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    @SuppressWarnings("unchecked")
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = mActivity.getActivityResultRegistry().register(
                    "RxPermissions" + sNextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        for (String name : permissions) {
                            emitter.onNext(new Permission(name, Boolean.TRUE.equals(result.get(name)),
                                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
                        }
                        emitter.onComplete();
                    });
            // Every name is requested, even one already granted; RxPermissions instead emits a
            // granted Permission for such a name at once, without asking.
            launcher[0].launch(permissions);
        });
    }
}
