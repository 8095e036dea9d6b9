package app.dispatch4

import android.content.Intent
import android.os.Trace
import app.network.ApiRequestType
import kotlin.Function0
import com.google.android.material.sidesheet.SideSheetBehavior
import app.databinding.CashInBinding2
import app.databinding.EnterAmountBase
import app.databinding.OtpWalletBinding
import emoji.EmojiLoader
import fonts.TypefaceFactory
import helpers.NavigationHelper
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.cashin.CashInFragment
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.more.changempin.NewMPinFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentVarAmountFragment
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel
import qa.ooredoo.omm.ui.splashscreen.ViewModelExecuteConfigurer
import qa.ooredoo.omm.ui.wallet.WalletWithdrawalOtpFragment
import queue.TaskQueue
import registry.EntryRegistry
import render.ResultCompleter
import resources.CloseableResource
import resources.PendingOperation
import resources.ReleasableHandle
import resources.TrackedEntry
import scheduling.WorkScheduler
import shared.SelectionItemListener
import sheets.SettleTracker
import app.dispatch3.TaskDispatcher
import app.util.CommonUtils

/*
 * The kinds of ActionRunnable that the shrinker merged in from libraries: the emoji font loader,
 * a work scheduler's queue, the preview renderer's snapshot, resource handles, the Swrve message
 * registry and the side sheet's settle runnable. They work on those libraries' internals under
 * shrunk or invented names, and nothing in the app posts these kinds; they stand here, apart from
 * the app's kinds (2 to 9), and are not built.
 */
class ActionRunnableLibraryParts(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val loader = target as OpenNationalitySearchAction
                // Taking the callback and clearing both fields under the lock means a stored
                // callback is dispatched at most once, even if this runs more than once.
                synchronized(loader.lock) {
                    loader.pendingCallback = null
                    val cb = loader.callback
                    if (cb != null) {
                        loader.callback = null
                        loader.dispatchCallback(cb)
                    }
                }
            }
            1 -> (target as DeferredAction).perform()
            10 -> loadEmojiTypeface()
            11 -> (target as Function0<*>).invoke()
            12 -> {
                val repo = target as WorkScheduler
                val ds = repo.queue as TaskQueue
                // The work is not done here. It is handed back to the scheduler's own queue as a
                // new dispatcher task.
                ds.enqueue(TaskDispatcher(14, repo))
            }
            13 -> {
                val cb = target as ResultCompleter
                cb.setException(Exception("Failed to snapshot: OpenGLRenderer not ready."))
            }
            14 -> {
                (target as CloseableResource).close()
            }
            15 -> {
                val r = target as ReleasableHandle
                // The flag is set before release, so the handle already reads as closed while it
                // is releasing.
                r.closed = true
                r.release()
            }
            16 -> {
                (target as PendingOperation).complete()
            }
            17 -> {
                val cr = target as EntryRegistry
                val em = cr.entries as com.swrve.sdk.j_2?
                if (em != null) {
                    for (msg in em.values as Collection<TrackedEntry>) {
                        NavigationHelper.checkThread()
                        msg.cancel()
                        // The flag is set only after cancel() returns.
                        msg.cancelled = true
                    }
                }
            }
            else -> {
                val frag = target as SettleTracker
                // The flag is cleared first, so a settle request made during this run can post
                // again.
                frag.runnablePosted = false
                val behavior = frag.behavior as SideSheetBehavior<android.view.View>
                val dragHelper = behavior.YnVtEBmwdf
                // Settling continues for as long as the drag helper reports it is still moving.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    frag.settleTo(frag.targetState)
                } else if (behavior.OdyPAizj9U == 2) {
                    behavior.o(frag.targetState)
                }
            }
        }
    }

    private fun loadEmojiTypeface() {
        val loadFontRequired = target as EmojiLoader
        synchronized(loadFontRequired.lock) {
            // With no listener, the fonts are never fetched.
            if (loadFontRequired.listener == null) {
                return
            }
        }
        try {
            val fetchFonts = loadFontRequired.fetchFonts()
            val statusCode = fetchFonts.statusCode
            if (statusCode == 2) {
                synchronized(loadFontRequired.lock) {
                    // Do nothing.
                }
            }
            // Any non-zero status goes to the catch below, which reports to the listener and
            // releases.
            if (statusCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }
            // The nested try/finally pairs each beginSection with an endSection even when building
            // throws. The inner section ends before the outer one, as Trace requires.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceFactory.instance.createTypeface(
                    loadFontRequired.context,
                    arrayOf(fetchFonts),
                    0,
                )
                val buffer = NavigationHelper.mapFile(loadFontRequired.context, fetchFonts.fileName)
                // A missing buffer or typeface is turned into an exception so that it takes the
                // same failure path as other errors.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    SelectionItemListener(typeface, com.bumptech.glide.asnej5TfiP.s(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The listener is read again under the lock, because the fetch ran outside it and the
            // listener may have been cleared meanwhile.
            synchronized(loadFontRequired.lock) {
                val h = loadFontRequired.listener
                if (h != null) {
                    h.z(metadataRepo)
                }
            }
            loadFontRequired.release()
        } catch (t: Throwable) {
            synchronized(loadFontRequired.lock) {
                val h = loadFontRequired.listener
                if (h != null) {
                    h.y(t)
                }
            }
            loadFontRequired.release()
        }
    }
}
