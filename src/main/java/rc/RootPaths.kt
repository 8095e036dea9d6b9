package rc

/**
 * Where the splash screen's root check looks: [paths] are files a rooted device carries (su and
 * busybox binaries, superuser packages), [extraPaths] the packages of root-management apps, and
 * [binaryDirs] the folders a binary such as su is looked up in.
 */
object RootPaths {
    val binaryDirs = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
        "/system/xbin/", "/cache/", "/data/", "/dev/"
    )

    val paths = arrayOf(
        "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/xbin/su", "/system/bin/su", "/sbin/su",
        "/su/bin/su", "/system/xbin/daemonsu", "/system/etc/init.d/99SuperSUDaemon", "/system/xbin/busybox"
    )

    val extraPaths = arrayOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk",
        "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot", "com.zhiqupk.root.global",
        "com.alephzain.framaroot"
    )

    /** Folders that must not be mounted writable on an unrooted device. */
    val readOnlyPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")
}
