/*
 * Part of the stand-in for com.chunsheng.permission (not served by a registry): the transparent
 * activity PermissionHelper starts to ask for missing permissions. It calls
 * ActivityCompat.requestPermissions, reports the answer to the waiting PermissionCallback and
 * finishes. Manifest: <activity android:name="com.chunsheng.permission.PermissionRequestActivity"
 * android:exported="false" android:theme="@android:style/Theme.Translucent.NoTitleBar"/>
 */
package com.chunsheng.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequestActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_ID = "request_id";
    private static final int REQUEST_CODE = 0x7e57;
    private static final Map<Integer, PermissionCallback> PENDING = new HashMap<>();
    private static int nextId;

    static synchronized int register(PermissionCallback callback) {
        int id = ++nextId;
        PENDING.put(id, callback);
        return id;
    }

    private static synchronized PermissionCallback take(int id) {
        return PENDING.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
        } else if (savedInstanceState == null) {
            // A recreated activity already has its request on screen.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) return;
        List<String> denied = new ArrayList<>();
        List<String> answered = Arrays.asList(permissions);
        for (String p : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            // An interrupted request comes back with empty arrays: everything counts as denied.
            int at = answered.indexOf(p);
            if (at < 0 || at >= grantResults.length
                    || grantResults[at] != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        finish();
        report(denied);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed before an answer came (e.g. the task was removed): the request counts as denied.
        String[] asked = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (isFinishing() && asked != null) report(Arrays.asList(asked));
    }

    private void report(List<String> denied) {
        PermissionCallback callback = take(getIntent().getIntExtra(EXTRA_ID, 0));
        if (callback == null) return;
        if (denied.isEmpty()) callback.onGranted();
        else callback.onDenied(new ArrayList<>(denied));
    }
}
