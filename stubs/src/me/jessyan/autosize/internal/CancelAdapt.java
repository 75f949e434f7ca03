/*
 * Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize, not served by a registry): the
 * marker by which an Activity or Fragment opts out of AutoSize's density adaptation. AutoSize
 * itself is not here, so it marks nothing.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
