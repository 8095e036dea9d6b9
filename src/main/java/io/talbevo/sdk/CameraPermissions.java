/*
 * Wraps the camera permission in the string array that permission requests take.
 */
package io.talbevo.sdk;

import android.Manifest;

public final class CameraPermissions {
    public static final String[] permissions = {Manifest.permission.CAMERA};
}
