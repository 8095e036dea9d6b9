package io.talbevo.sdk

import android.content.Context
import android.os.Build
import io.talbevo.sdk.rbch.RBN
import app.response.ResponseUtils

/**
 * Static class used to determine if the device has a root.
 */
object RootDetector {
    /**
     * Checks return on the first hit, so each later check runs only on devices that passed every
     * earlier one.
     */
    @JvmStatic
    fun isDeviceRooted(context: Context): Boolean {
        // check if there root files
        val rootChecker = RootChecker(context)
        if (rootChecker.checkPaths(RootPaths.rootFiles.toMutableList())) return true
        // check if there any root apps
        if (rootChecker.checkPaths(RootPaths.rootApps.toMutableList())) return true
        // check for binaries
        if (RootChecker.checkCommand("su")) return true
        // check dangerous build props
        if (RootChecker.checkDangerousProps()) return true
        // check if there writable paths
        if (RootChecker.checkWritablePaths()) return true
        // check if there test keys
        val tags = Build.TAGS
        if (tags != null && tags.contains("test-keys")) return true
        // check for mounts
        if (RootChecker.checkMounts()) return true

        // The native check runs only when its library loaded. Otherwise a warning is logged, and
        // the magisk check below still runs.
        if (RBN.libraryLoaded) {
            val searchDirs = RootPaths.searchDirs()
            val dirs: Array<String?> = arrayOfNulls(searchDirs.size)
            for (i in dirs.indices) {
                dirs[i] = ResponseUtils.appendAndBuild(StringBuilder(), searchDirs[i], "su")
            }
            val safetyNet = RBN()
            try {
                safetyNet.setLogDebugMessages(true)
                // The loop above fills every slot, so the array holds no nulls when cast.
                if (safetyNet.checkForRoot(dirs as Array<String>) > 0) {
                    return true
                }
            } catch (_: UnsatisfiedLinkError) { }
        } else {
            RootLogger.warn("We could not load the native library to test for root")
        }

        // check if magisk is installed
        return RootChecker.checkCommand("magisk")
    }
}
