package com.renvato.go.common.util;

import android.app.Activity;

import com.chunsheng.permission.PermissionCallback;
import com.chunsheng.permission.PermissionHelper;

import java.util.Arrays;
import java.util.List;

/** Asks for runtime permissions (through PermissionHelper) and reports the answer. */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public void request(Activity activity, PermissionResultListener listener, String... permissions) {
        PermissionHelper.with(activity.getApplication()).request(permissions, new PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onGranted(Arrays.asList(permissions));
            }

            @Override
            public void onDenied(List<String> denied) {
                listener.onDenied(denied);
            }
        });
    }

    public interface PermissionResultListener {
        void onGranted(List<String> permissions);

        void onDenied(List<String> permissions);
    }
}
