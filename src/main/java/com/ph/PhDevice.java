/*
 * Java declarations for the phdeviceid native library. DeviceIdManager uses them to set up native
 * storage, feed in screen and memory figures, build device data, pass back the server reply and
 * read the two ids.
 */
package com.ph;

import android.content.Context;

public class PhDevice {
    public static native byte[] getDeviceData(Context context);

    public static native void init(Context context, String dataPath);

    public static native void setDeviceRes(String res);

    public static native String getSDID(Context context);

    public static native String getCDID(Context context);

    public static native void setScreenInfo(String width, String height);

    public static native void setMemInfo(String dataTotal, String dataAvail, String externalTotal, String externalAvail, String totalMemory);

    static {
        // Runs on first use of the class; if the library cannot load, an UnsatisfiedLinkError is
        // thrown, which DeviceIdManager catches.
        System.loadLibrary("phdeviceid");
    }
}
