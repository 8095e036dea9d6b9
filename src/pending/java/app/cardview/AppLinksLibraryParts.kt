package app.cardview

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.camera.core.impl.u0_2
import app.dispatch.IncludedLayouts
import a3.Request2
import com.bumptech.glide.PZj0cndW7H
import com.google.android.gms.internal.clearcut.r1_2
import g2.Callback
import g7.Options
import h4.LibraryEntry
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import java.util.zip.ZipFile
import m.Binding
import o2.Handler2
import o2.Result
import p2.Provider
import qa.ooredoo.omm.ui.common.WebviewActivity
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity
import rf.Keys
import rf.StorageManager
import s6.Event
import s6.EventSink
import java.util.HashSet

/*
 * The rest of what the shrinker merged into AppLinks, apart from the app's links and its list
 * click: a storage-key holder, a Play-services clearcut provider factory, an event completer and a
 * native-library finder over the APK's split files (ReLinker). They work on those libraries'
 * internals under shrunk or invented names, and nothing in the app makes these instances; they stand
 * here, apart from the app's links, and are not built.
 */
class AppLinksLibraryParts(val kind: Int) : ItemHandler, Callback, EventSink, Handler2, OnPositionClickListener {
    /**
     * Each secondary constructor fixes kind, and kind selects what clearItems and onEvent do.
     */
    constructor(storageManager: StorageManager) : this(16) {
        val key = Keys.KEY
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    constructor(source: u0_2) : this(12) {
        source.bXGpaiRC3R(Binding::class.java) as Binding
    }

    constructor(values: IntArray?, animator: ValueAnimator?) : this(21)

    constructor(first: Options, second: Options) : this(5) {
        PZj0cndW7H.wG04gzp8ev(0.0f <= 0.0f)
    }

    override fun onEvent(event: Event?): Any? {
        // Only kind 10 acts, and it needs a non-null event. An event that is already complete is
        // left alone, so repeated calls are harmless. Every kind returns null.
        when (this.kind) {
            10 -> {
                if (!event!!.isComplete()) {
                    event.complete()
                }

                return null
            }

            else -> return null
        }
    }

    override fun onResult(code: Int, data: Serializable?) {}

    override fun invoke(
        config: Request2,
    ): Result {
        // Each field must hold the cast type, or this throws ClassCastException.
        val enabled: Boolean = config.enabled
        val name = config.name as String
        val context = config.context as Context
        val callback = config.callback as r1_2
        return Provider(context, name, callback, enabled)
    }

    companion object {
        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            // The base APK always comes first, followed by any split APKs. A null or empty split
            // list gives a one-element array.
            val applicationInfo = context.applicationInfo
            val splitSourceDirs: Array<String>? = applicationInfo.splitSourceDirs
            return if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                arrayOf(applicationInfo.sourceDir).plus(splitSourceDirs)
            } else {
                arrayOf(applicationInfo.sourceDir)
            }
        }

        @JvmStatic
        fun findLibrary(
            context: Context,
            supportedAbis: Array<String>,
            libraryName: String,
            mLog: IncludedLayouts
        ): LibraryEntry? {
            // The first match wins, in APK order and then in supportedAbis order, so earlier ABIs
            // take priority. The matching ZipFile stays open inside the returned entry. An APK
            // that fails all five opens is skipped. Returns null when no APK holds the library.
            val apkPaths: Array<String> = getApkPaths(context)
            val apkPathsCount = apkPaths.size
            var i = 0
            while (i < apkPathsCount) {
                val apkPath = apkPaths[i]
                var zipFile: ZipFile? = null

                // Up to five attempts to open the APK
                for (j in 0..4) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (_: IOException) {
                        // ignore
                    }
                }

                if (zipFile != null) {
                    // The lookup over all ABIs is repeated up to five times
                    for (j in 0..4) {
                        for (abi in supportedAbis) {
                            // With a '/' separator, abi "x86" and libraryName "libfoo.so" give
                            // "lib/x86/libfoo.so".
                            val zipPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName
                            IncludedLayouts.log("Looking for %s in APK %s...", arrayOf<Any>(zipPath, apkPath))
                            val zipEntry = zipFile.getEntry(zipPath)
                            if (zipEntry != null) {
                                val entry = LibraryEntry(6, false)
                                entry.zipFile = zipFile
                                entry.zipEntry = zipEntry
                                return entry
                            }
                        }
                    }
                    // This is reached only when no ABI matched, so only APKs that yield nothing
                    // are closed here.
                    try {
                        zipFile.close()
                    } catch (_: IOException) {
                        // ignore
                    }
                }
                i++
            }
            return null
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null argument does nothing. An IOException from close is swallowed, and any other
            // exception propagates.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (_: IOException) {
                    // ignore
                }
            }
        }

        @JvmStatic
        fun listAbis(context: Context, libraryName: String): Array<String> {
            // Group 1 excludes the separator, so only entries directly under lib/<abi>/ match. For
            // example, "lib/x86/libfoo.so" yields "x86".
            val pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName)
            // Using a set means an ABI found in several APKs is listed once, and the result order
            // is unspecified.
            val abis = HashSet<String>()
            val apkPaths = getApkPaths(context)
            for (apkPath in apkPaths) {
                val apkFile: ZipFile
                try {
                    apkFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (_: IOException) {
                    // An APK that cannot be opened is skipped without retrying.
                    continue
                }

                val entries = apkFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val matcher = pattern.matcher(entry.name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
                closeQuietly(apkFile)
            }
            return abis.toTypedArray()
        }
    }
}
