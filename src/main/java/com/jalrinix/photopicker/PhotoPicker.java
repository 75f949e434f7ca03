/*
 * Process-wide photo picker: a caller sets the activity and crop flag on the shared instance, then
 * pickPhoto stores the callback and shows a bottom sheet offering album, camera or cancel. Either
 * choice starts PhotoShadowActivity with a mode code (0 for album, 1 for camera) and the crop
 * flag, and the camera choice first requests camera, phone-state and storage permissions. Results
 * come back through dispatchResult, which hands paths to the stored callback. setActivity must be
 * called before pickPhoto, since every step dereferences activityRef.
 */
package com.jalrinix.photopicker;

import com.renvato.go.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.chunsheng.permission.PermissionCallback;
import com.chunsheng.permission.PermissionHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoPicker {
    /**
     * Lazily created on first getInstance call, with no locking, so it is meant for use from one
     * thread.
     */
    private static PhotoPicker instance;
    /**
     * Static, so a new pickPhoto call replaces the callback for every pending result.
     */
    private static PhotoPickCallback callback;
    /**
     * Held weakly so the picker does not keep a finished activity alive; every use re-checks get()
     * for null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Keeps its value across picks until setNeedCrop is called again.
     */
    private boolean needCrop = false;

    public static PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }

        return instance;
    }

    private void showBottomSheet() {
        if (activityRef.get() == null) return;
        final BottomSheetDialog dialog = new BottomSheetDialog(activityRef.get(), R.style.BottomSheetDialogStyle);
        dialog.setContentView(R.layout.bottom_sheet_dialog);
        TextView photolist = dialog.findViewById(R.id.tv_bottomsheet_photolist_com_takephoto);
        TextView takephoto = dialog.findViewById(R.id.tv_bottomsheet_takephoto_com_takephoto);
        TextView cancel = dialog.findViewById(R.id.tv_bottomsheet_cancel_com_takephoto);
        photolist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchPhotoActivity(0);
                dialog.cancel();
            }
        });
        takephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open until permissions are granted, then onGranted closes it.
                requestPermissions(dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Builds the dialog even for a destroyed activity but only shows it while the activity is
        // alive.
        if (activityRef.get() != null && !activityRef.get().isDestroyed()) {
            dialog.show();
        }
    }

    private void setCallback(PhotoPickCallback callback) {
        PhotoPicker.callback = callback;
    }

    public PhotoPicker setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        return instance;
    }

    public PhotoPicker setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
        return instance;
    }

    public void pickPhoto(PhotoPickCallback callback) {
        setCallback(callback);
        showBottomSheet();
    }

    private void requestPermissions(@NonNull final BottomSheetDialog sheet) {
        if (activityRef.get() == null) {
            return;
        }

        // Requested through the application context, so the request does not depend on this
        // activity.
        PermissionHelper.with(activityRef.get().getApplication()).request(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                launchPhotoActivity(1);
                if (sheet != null)
                    sheet.cancel();
            }

            @Override
            public void onDenied(List<String> permissions) {
                // Denial shows a toast listing the readable permission names joined by commas
                // inside the permission_failed string.
                if (activityRef.get() != null) {
                    List<String> names = Permission.transformText(activityRef.get(), permissions);
                    String message = activityRef.get().getApplication()
                            .getString(R.string.permission_failed, TextUtils.join(",", names));
                    Toast.makeText(activityRef.get(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void launchPhotoActivity(int code) {
        if (activityRef.get() == null) {
            return;
        }
        Intent intent = new Intent(activityRef.get(), PhotoShadowActivity.class);
        // The extra named permissions carries the mode code: 0 from the album row, 1 after camera
        // permissions are granted.
        intent.putExtra("permissions", code);
        intent.putExtra("isNeedCrop",needCrop);
        // NEW_TASK lets the launch work even when the context is not an activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityRef.get().startActivity(intent);
    }

    /**
     * Code 0 with crop delivers the original and first crop path, and fires no callback when no
     * crop path is given; code 1 delivers only the original path; other codes are ignored.
     */
    void dispatchResult(int resultCode, String originalPath, String... cropPath) {
        switch (resultCode) {
            case 0:
                if (needCrop) {
                    if (cropPath != null && cropPath.length > 0) {
                        callback.onPickedWithCrop(originalPath, cropPath[0]);
                    }
                } else {
                    if (activityRef.get() != null) {
                        // A fresh directory named after the current millis, e.g. photoDir +
                        // "/pick_123.jpg", becomes Luban's output folder.
                        String to = PhotoShadowActivity.photoDir + "/pick_" + System.currentTimeMillis()+".jpg";
                        File toFile = new File(to);
                        try {
                            // mkdirs returns false when the folder exists or cannot be made, and
                            // then the original path is returned uncompressed.
                            if (toFile.mkdirs()) {
                                Luban.Builder builder = Luban.with(activityRef.get());
                                builder.load(originalPath);
                                // Luban leaves files under 100 KB uncompressed.
                                builder.ignoreBy(100);
                                builder.setTargetDir(to);
                                builder.setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // Without cropping both arguments are the same compressed
                                        // file, so callers can read either.
                                        callback.onPickedWithCrop(file.getPath(), file.getPath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Compression failure falls back to the original file for
                                        // both paths.
                                        callback.onPickedWithCrop(originalPath, originalPath);
                                    }
                                });
                                builder.launch();
                            } else {
                                callback.onPickedWithCrop(originalPath, originalPath);
                            }
                        } catch (Exception e1) {
                            // An exception here is only logged, so the callback is never invoked
                            // for this pick.
                            e1.printStackTrace();
                        }
                    } else {
                        // With the activity gone there is no context for Luban, so the original
                        // path is passed through.
                        callback.onPickedWithCrop(originalPath, originalPath);
                    }
                }

                break;
            case 1:
                callback.onPicked(originalPath);
                break;
        }
    }
}
