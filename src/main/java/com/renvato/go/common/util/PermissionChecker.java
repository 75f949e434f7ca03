/*
 * Checks runtime permissions and requests missing ones, reporting the outcome through
 * PermissionResultListener. Callers use the eager singleton from getInstance, which holds no
 * state. hasPermissions checks against the application context, so it needs no activity. request
 * needs an activity, whose application is handed to PermissionHelper.
 */
package com.renvato.go.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.chunsheng.permission.PermissionCallback;
import com.chunsheng.permission.PermissionHelper;
import com.renvato.go.common.BaseApplication;

import java.util.Arrays;
import java.util.List;

/** Runtime permission checks against the app context, and requests through PermissionHelper. */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    /** True when every one of the permissions is granted. */
    public boolean hasPermissions(String... permissions) {
        // An empty argument list returns true, since no check can fail.
        for (String permission : permissions) {
            if (!hasPermission(BaseApplication.getInstance(), permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On grant, the listener gets the full requested list as a fixed-size Arrays.asList view; on
     * denial, it gets only the list PermissionHelper reports.
     */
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
