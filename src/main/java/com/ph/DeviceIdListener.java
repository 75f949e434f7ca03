/*
 * Callback handed the device id once a non-empty one is known.
 */
package com.ph;

public interface DeviceIdListener {
    void onDeviceId(String sdid);
}
