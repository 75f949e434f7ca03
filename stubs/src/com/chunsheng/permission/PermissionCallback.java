/*
 * Stand-in for com.chunsheng.permission's PermissionCallback (a permission helper library not
 * served by a registry): the outcome of one PermissionHelper request, on the main thread.
 */
package com.chunsheng.permission;

import java.util.List;

public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> permissions);
}
