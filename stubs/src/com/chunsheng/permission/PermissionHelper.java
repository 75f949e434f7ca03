/*
 * Stand-in for com.chunsheng.permission's PermissionHelper (a permission helper library not
 * served by a registry): PermissionHelper.with(app).request(perms, callback). Permissions already
 * granted give onGranted() at once; otherwise PermissionRequestActivity (a transparent activity)
 * asks the user for the missing ones and reports onGranted() or onDenied(denied).
 */
package com.chunsheng.permission;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private final Application app;

    private PermissionHelper(Application app) {
        this.app = app;
    }

    public static PermissionHelper with(Application app) {
        return new PermissionHelper(app);
    }

    public void request(String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(app, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        int id = PermissionRequestActivity.register(callback);
        Intent intent = new Intent(app, PermissionRequestActivity.class)
                .putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .putExtra(PermissionRequestActivity.EXTRA_ID, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
