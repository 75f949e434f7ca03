/*
 * Static helpers that measure the device for the fingerprint thread. They report free and total
 * space on the data and external volumes and total RAM, all in kilobytes, plus the display size in
 * pixels. Each storage figure is block count times block size divided by 1024, and a source that
 * is unavailable yields 0. Screen size is cached in public static fields that callers read after
 * calling getScreenInfo.
 */
package com.ph;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;

public class DeviceInfo {

    public static long getExternalAvailableKb(Context context) {
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            File path = android.os.Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Below API 18 both factors are 0, so the result is 0. Example: 2,000,000 free blocks
            // of 4096 bytes give 2,000,000 × 4096 / 1024 = 8,000,000 KB.
            long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : 0;
            long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getAvailableBlocksLong() : 0;
            return availableBlocks * blockSize / 1024;
        }
        // Unmounted external storage reports 0.
        return 0L;
    }

    public static long getDataAvailableKb(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : 0;
        long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getAvailableBlocksLong() : 0;
        return availableBlocks * blockSize / 1024;
    }

    public static long getExternalTotalKb(Context context) {
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            File path = android.os.Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : 0;
            long totalBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockCountLong() : 0;
            return totalBlocks * blockSize / 1024;
        }
        return 0L;
    }

    public static long getDataTotalKb(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : 0;
        long totalBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockCountLong() : 0;
        return totalBlocks * blockSize / 1024;
    }

    /**
     * Zero until getScreenInfo succeeds; shared by all callers.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static String getScreenInfo(Context context) {
        try {
            // The display is queried only while both fields are 0, so the first successful size is
            // kept on later calls.
            if (screenWidth == 0 && screenHeight == 0) {
                WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                manager.getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DeviceIdManager ignores this text and reads the fields directly.
        return "W:" + screenWidth + "; H:" + screenHeight;
    }

    public static long getTotalMemKb(Context context) {
        long ram = 0L;

        try {
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memInfo);
            // totalMem is in bytes, so for example 4,294,967,296 / 1024 = 4,194,304 KB.
            ram = memInfo.totalMem / 1024;
        } catch (NoSuchFieldError | Exception e) {
            ;
        }

        return ram;
    }
}
