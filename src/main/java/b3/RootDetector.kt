package b3

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import rc.RootPaths

/**
 * The splash screen's root checks. [hasRootPath] is told files (absolute paths) and packages; the
 * static checks look for binaries, dangerous system properties, a working su command and system
 * folders mounted writable. Each answers true when it finds a sign of root.
 */
class RootDetector(private val context: Context, @JvmField val kind: Int) {

    /** True when any of the given files exists or any of the given packages is installed. */
    fun hasRootPath(paths: ArrayList<String>): Boolean {
        for (path in paths) {
            if (path.startsWith("/")) {
                if (File(path).exists()) return true
            } else {
                try {
                    context.packageManager.getPackageInfo(path, 0)
                    return true
                } catch (e: PackageManager.NameNotFoundException) {
                    // not installed
                }
            }
        }
        return false
    }

    companion object {
        /** True when the binary stands in one of the folders a device looks binaries up in. */
        @JvmStatic
        fun isBinaryPresent(name: String): Boolean = RootPaths.binaryDirs.any { File(it + name).exists() }

        /** ro.debuggable=1 or ro.secure=0 mark a build that hands out root. */
        @JvmStatic
        fun checkDangerousProps(): Boolean = systemProperty("ro.debuggable") == "1" || systemProperty("ro.secure") == "0"

        /** Asks the device's own which for su; true when it names one. */
        @JvmStatic
        fun checkSuCommand(): Boolean {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                process.inputStream.bufferedReader().readLine() != null
            } catch (t: Throwable) {
                false
            } finally {
                process?.destroy()
            }
        }

        /** True when a system folder is mounted read-write. */
        @JvmStatic
        fun checkWritablePaths(): Boolean = mounts().any { (point, options) ->
            point in RootPaths.readOnlyPaths && options.split(",").contains("rw")
        }

        /** True when a root tool has mounted over a system folder (magisk, su or a tmpfs on /system). */
        @JvmStatic
        fun checkMountPoints(): Boolean = mounts().any { (point, _, device) ->
            (point.startsWith("/system") || point.startsWith("/sbin")) &&
                (device.contains("magisk") || device.contains("su") || device == "tmpfs" && point.startsWith("/system"))
        }

        /** The mount table: (mount point, options, device) of each line of /proc/mounts. */
        private fun mounts(): List<Triple<String, String, String>> = try {
            File("/proc/mounts").readLines().mapNotNull { line ->
                val parts = line.split(" ")
                if (parts.size >= 4) Triple(parts[1], parts[3], parts[0]) else null
            }
        } catch (t: Throwable) {
            emptyList()
        }

        private fun systemProperty(key: String): String? = try {
            Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
        } catch (t: Throwable) {
            null
        }
    }
}
