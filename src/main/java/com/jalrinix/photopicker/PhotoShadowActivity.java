package com.jalrinix.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Invisible activity PhotoPicker starts: gets a photo from the system picker ("permissions" 0) or
 * the camera (1), crops it to a centred square when "isNeedCrop" asks, and hands the paths to
 * PhotoPicker.dispatchResult: code 0 with a photo, 1 without one.
 */
public class PhotoShadowActivity extends Activity {
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    /** Shortest side a cropped photo is decoded at, at least. */
    private static final int CROP_MIN_SIDE = 640;

    /** Where taken, picked and cropped photos are written (shared with the camera app by FileProvider). */
    static String photoDir;

    private boolean needCrop;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoDir = new File(getCacheDir(), "photopicker").getAbsolutePath();
        new File(photoDir).mkdirs();
        needCrop = getIntent().getBooleanExtra("isNeedCrop", false);
        if (savedInstanceState != null) {
            // recreated while the picker or camera was on screen: its answer is still to come
            String camera = savedInstanceState.getString("cameraFile");
            cameraFile = camera == null ? null : new File(camera);
            return;
        }
        if (getIntent().getIntExtra("permissions", 0) == 1) {
            cameraFile = new File(photoDir, "camera_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(this, getPackageName() + ".photopicker.fileprovider", cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK)
                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String original = null;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA && cameraFile != null && cameraFile.length() > 0) {
                original = cameraFile.getAbsolutePath();
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                original = copy(data.getData());
            }
        }
        String crop = original != null && needCrop ? cropSquare(original) : null;
        if (original == null || (needCrop && crop == null)) {
            PhotoPicker.getInstance().dispatchResult(1, original);
        } else if (needCrop) {
            PhotoPicker.getInstance().dispatchResult(0, original, crop);
        } else {
            PhotoPicker.getInstance().dispatchResult(0, original);
        }
        finish();
    }

    /** The picked photo copied into photoDir (a picker answers with a content URI, not a path). */
    private String copy(Uri uri) {
        File file = new File(photoDir, "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The centred square of the photo as a JPEG in photoDir, or null if it can't be decoded. */
    private String cropSquare(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.min(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= CROP_MIN_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap photo = BitmapFactory.decodeFile(path, options);
        if (photo == null) {
            return null;
        }
        int size = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = Bitmap.createBitmap(photo, (photo.getWidth() - size) / 2, (photo.getHeight() - size) / 2, size, size);
        File file = new File(photoDir, "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
