// Replacement of RxPermissions (not served): asks Android's permission API and emits the answer on RxJava 1.
package com.tbruyelle.rxpermissions;

import android.os.Bundle;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        // The stub builds a new object on every call, while RxPermissions' getInstance keeps one
        // shared instance.
        return new RxPermissions(context);
    }

    /** Emits true when every permission is granted, asking the user for those that are not. */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Without a FragmentActivity, the stub asks the user nothing and emits the current state,
        // for example false if any permission is missing; the library asks from any context
        // through its own activity.
        if (granted || !(context instanceof FragmentActivity)) {
            return Observable.just(granted);
        }
        FragmentActivity activity = (FragmentActivity) context;
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment.answer.first();
    }

    /** Receives the user's answer. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> answer = PublishSubject.create();
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.onNext(granted);
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
