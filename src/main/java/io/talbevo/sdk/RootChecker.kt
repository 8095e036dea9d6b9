package io.talbevo.sdk

import android.content.Context
import android.util.Log
import b3.RootDetector as AppRootDetector

/**
 * The identity SDK's root checks under the names its RootDetector calls them by; the checks are the
 * app's own (b3.RootDetector), which look for the same signs.
 */
class RootChecker(context: Context) {
    private val detector = AppRootDetector(context, 0)

    /** True when any of the given files exists or any of the given packages is installed. */
    fun checkPaths(paths: MutableList<String>): Boolean = detector.hasRootPath(ArrayList(paths))

    companion object {
        /** True when the named binary stands in one of the folders binaries are looked up in. */
        fun checkCommand(name: String): Boolean = AppRootDetector.isBinaryPresent(name)
        fun checkDangerousProps(): Boolean = AppRootDetector.checkDangerousProps()
        fun checkWritablePaths(): Boolean = AppRootDetector.checkWritablePaths()
        fun checkMounts(): Boolean = AppRootDetector.checkMountPoints()
    }
}

/** Where the SDK's root check looks: root files, root-management apps' packages, binary folders. */
object RootPaths {
    val rootFiles: Array<String> get() = rc.RootPaths.paths
    val rootApps: Array<String> get() = rc.RootPaths.extraPaths
    fun searchDirs(): Array<String> = rc.RootPaths.binaryDirs
}

/** The root check's log. */
object RootLogger {
    fun warn(message: String) {
        Log.w("RootDetector", message)
    }
}
