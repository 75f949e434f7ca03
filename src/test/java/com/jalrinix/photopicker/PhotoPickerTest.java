package com.jalrinix.photopicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.rxbus.RxBus;
import com.chunsheng.permission.PermissionRequestActivity;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.CommonRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    private final List<String> picked = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void pickedPhotoIsUploadedAndItsServedUrlReachesThePage() throws Exception {
        String[] avatar = new String[1];
        RxBus.getDefault().subscribe(this, "js_avater_state", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String url) {
                avatar[0] = url;
            }
        });
        File photo = new File(activity.getCacheDir(), "gallery.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);

        // what MainMeFragment does on the page's updateAvatar (upload_head_portrait)
        PhotoPicker.getInstance().setActivity(activity).setNeedCrop(true).pickPhoto(new PhotoPickCallback() {
            @Override
            public void onPickedWithCrop(String originalPhotoPath, String imagePath) {
                picked.add(originalPhotoPath);
                picked.add(imagePath);
                CommonRequest.INSTANCE.getFileUpload(originalPhotoPath, "", "", "image");
            }

            @Override
            public void onPicked(String uri) {
                picked.add("failed");
            }
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_bottomsheet_photolist_com_takephoto).performClick();

        Intent shadowIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, shadowIntent.getIntExtra("permissions", -1));
        assertTrue(shadowIntent.getBooleanExtra("isNeedCrop", false));
        Activity shadow = Robolectric.buildActivity(PhotoShadowActivity.class, shadowIntent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(shadow).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // the system picker answers with the chosen photo
        shadowOf(shadow).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue(shadow.isFinishing());
        assertEquals(2, picked.size());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(new File(picked.get(0)).toPath()));
        BitmapFactory.Options crop = new BitmapFactory.Options();
        crop.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picked.get(1), crop);
        assertEquals(30, crop.outWidth);
        assertEquals(30, crop.outHeight);

        TestApp.await(() -> avatar[0] != null);
        try (InputStream served = new URL(avatar[0]).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void deniedCameraPermissionToastsPermissionFailed() {
        PhotoPicker.getInstance().setActivity(activity).setNeedCrop(true).pickPhoto(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottomsheet_takephoto_com_takephoto).performClick();

        Intent ask = shadowOf(activity).getNextStartedActivity();
        PermissionRequestActivity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        assertEquals(activity.getString(R.string.permission_failed, "Camera,Phone,Storage"), ShadowToast.getTextOfLatestToast());
        // the camera is not opened
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(PhotoShadowActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void cancelledPickerReportsNoPhoto() {
        PhotoPicker.getInstance().setActivity(activity).setNeedCrop(true).pickPhoto(new PhotoPickCallback() {
            @Override
            public void onPickedWithCrop(String originalPath, String cropPath) {
                picked.add(originalPath);
            }

            @Override
            public void onPicked(String uri) {
                picked.add("failed");
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottomsheet_photolist_com_takephoto).performClick();
        Activity shadow = Robolectric.buildActivity(PhotoShadowActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();

        shadowOf(shadow).receiveResult(shadowOf(shadow).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("failed"), picked);
        assertTrue(shadow.isFinishing());
    }
}
