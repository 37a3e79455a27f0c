// Stand-in for XXPermissions (com.hjq.permissions.OnPermissionCallback), which no Maven registry serves: the answer
// to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all of the requested permissions are granted; {@code allGranted} when none is missing. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** These permissions are denied; {@code doNotAskAgain} when Android will not ask the user again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
