/*
 * Sets up the Android Application. It skips the base application setup in any process whose name
 * contains ":mini" and otherwise defers to BaseApplication. It also offers helpers that read the
 * SHA1-Digest the APK manifest records for classes2.dex. That digest is stored in
 * SharedPreferences named after the app's versionName.
 */
package com.renvato.go;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.util.PackageInfoHelper;

import java.io.IOException;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class MyApplication extends BaseApplication {

    /**
     * Opens the installed APK as a jar and reads its per-entry manifest attributes. Any failure is
     * printed and yields null, including a missing manifest or a missing classes2.dex entry, both
     * of which throw a NullPointerException here.
     */
    private String readDexDigest(Context context) {
        String dexPath = context.getApplicationInfo().sourceDir;
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(dexPath);
            Manifest manifest = jarFile.getManifest();
            Map<String, Attributes> map = manifest.getEntries();
            Attributes attributes = map.get("classes2.dex");
            return attributes.getValue("SHA1-Digest");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the jar on both the success path and the failure path.
            try {
                if (jarFile != null) jarFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取运行进程的名字
     */
    public String getProcessName(Context context) {
        //get the current PID
        int pid = android.os.Process.myPid();
        // Scans the running processes for the one whose pid matches this process. It returns ""
        // only when there is no ActivityManager, and null when nothing matches or the lookup
        // throws.
        String processName = "";
        try {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return processName;
            }
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void saveDexDigest(Context base) {
        String dexDigest = readDexDigest(base);
        // The preferences file is named after the versionName, so each app version keeps its own
        // digest.
        SharedPreferences sp = base.getSharedPreferences(PackageInfoHelper.getPackageInfo(base).versionName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // commit writes synchronously; a null digest removes the key instead of storing a value.
        sp.edit().putString("dex2-SHA1-Digest", dexDigest).commit();
    }

    /**
     * 判断该进程是否是mini进程
     */
    public boolean isMiniProcess(Context context){
         String processName=getProcessName(context);
        // A null process name counts as not mini; a name like "app:mini" matches, while "app" does
        // not.
        boolean isMiniProcess =processName != null && processName.contains(":mini");

        if(isMiniProcess){
            LogUtils.d("loadDex",":mini start!");
        }
        return isMiniProcess;
    }

    @Override
    public void onCreate() {

        // Returning before super.onCreate means BaseApplication's initialization does not run in
        // the mini process.
        if(isMiniProcess(this)){
            return;
        }
        super.onCreate();
    }
}
