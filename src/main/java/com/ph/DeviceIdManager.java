/*
 * Initialises the native device-id library once and reads the two ids it holds. It then starts a
 * background thread that gathers screen, storage and memory figures and feeds them to the native
 * side. That thread posts the native device data to fingerprintUrl until an id comes back. The
 * single instance holds the ids, the context and the listener list. Listeners hear the id when
 * they are added, if one is already known, and again when the thread obtains it.
 */
package com.ph;

import android.content.Context;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DeviceIdManager {
    private static DeviceIdManager instance;
    /**
     * Read on each post attempt, so a new value applies to attempts made after it is set.
     */
    public static String fingerprintUrl = "https://api.fingerprint.example/log/device/fingerprint";
    private Lock lock = new ReentrantLock();
    private Context context;
    CopyOnWriteArrayList<DeviceIdListener> listeners = new CopyOnWriteArrayList<>();

    private DeviceIdManager() {

    }

    public static synchronized DeviceIdManager getInstance() {
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    private String sdid = "";

    public String getSdid() {
        return sdid;
    }

    private String cdid = "";
    /**
     * Set before the work is done, so a failed init is not retried by later calls.
     */
    private boolean started = false;

    public void init(Context context) {
        lock.lock();
        if (!started) {
            started = true;
            try {
                this.context = context;
                File filesDir = context.getFilesDir();
                File dataDir = new File(filesDir, "hydevice");
                // The path handed to native init is a hydevice folder under the app's private
                // files directory, created here if absent.
                dataDir.mkdirs();
                PhDevice.init(context, dataDir.getAbsolutePath());
                cdid = PhDevice.getCDID(context);
                sdid = PhDevice.getSDID(context);
                if (this.fingerprintThread == null) {
                    this.fingerprintThread = new FingerprintThread();
                    this.fingerprintThread.start();
                }
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        lock.unlock();
    }

    public void addListener(DeviceIdListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        // Notifies every listener with the current id, not just the new one; nothing happens while
        // the id is still empty.
        notifyListeners(sdid);
    }

    void notifyListeners(String sdid) {
        if (sdid == null || sdid.length() == 0) {
            return;
        }
        synchronized (listeners) {
            for (DeviceIdListener listener : listeners) {
                listener.onDeviceId(sdid);
            }
        }
    }

    private FingerprintThread fingerprintThread;

    public String getCdid() {
        return cdid;
    }

    /**
     * Runs once per successful init and reads the context that init stored before starting it.
     */
    public class FingerprintThread extends Thread {

        @Override
        public void run() {
            try {
                DeviceInfo.getScreenInfo(context);
                String screenWidth = "" + DeviceInfo.screenWidth;
                String screenHeight = "" + DeviceInfo.screenHeight;
                String dataTotal = "" + DeviceInfo.getDataTotalKb(context);
                String dataAvail = "" + DeviceInfo.getDataAvailableKb(context);
                String externalTotal = "" + DeviceInfo.getExternalTotalKb(context);
                String externalAvail = "" + DeviceInfo.getExternalAvailableKb(context);
                String totalMem = "" + DeviceInfo.getTotalMemKb(context);
                // Screen and memory figures reach the native side before the first getDeviceData
                // call.
                PhDevice.setScreenInfo(screenWidth, screenHeight);
                PhDevice.setMemInfo(dataTotal, dataAvail, externalTotal, externalAvail, totalMem);
                String sdid = null;
                // retry drops after each attempt and the loop breaks at zero, so there are at most
                // three posts. For example, three failures stop after the third post, while a
                // non-empty id on the first post stops after one.
                int retry = 3;
                while (sdid == null || sdid.length() == 0) {
                    byte[] content = PhDevice.getDeviceData(context);
                    byte[] res = HttpUtil.post(fingerprintUrl, content);
                    // A null response, from a non-200 status or an error, just uses up this
                    // attempt with no delay.
                    if (res != null) {
                        PhDevice.setDeviceRes(new String(res));
                        sdid = PhDevice.getSDID(context);
                    }
                    retry--;
                    if (retry <= 0) {
                        break;
                    }
                }

                // An empty id is still stored, but notifyListeners ignores it.
                if (sdid != null) {
                    DeviceIdManager.this.sdid = sdid;
                    notifyListeners(DeviceIdManager.this.sdid);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
    }
}
