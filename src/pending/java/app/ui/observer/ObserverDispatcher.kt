package app.ui.observer

import androidx.lifecycle.Observer
import io.talbevo.sdk.background.check.BackgroundCheckActivity
import io.talbevo.sdk.face.tech5.ui.FacialRecognitionFragment
import io.talbevo.sdk.lookup.view.LookupFormFragment
import io.talbevo.sdk.lookup.view.LookupOTPFragment
import io.talbevo.sdk.scanner.view.CameraFragment
import io.talbevo.sdk.scanner.view.OutputFragment
import kotlin.jvm.internal.e_2

/** Forwards each observed value, together with [target], to the screen handler selected by [kind]. */
class ObserverDispatcher(function: e_2, val kind: Int) : Observer<Any?> {

    /**
     * Generic arguments are erased, so this cast only checks for Function1 and fails at
     * construction if the check does not hold.
     */
    val target: Function1<Any?, *> = function as Function1<Any?, *>

    override fun onChanged(value: Any?) {
        // Kinds 0 to 12 each pick a fixed handler; any other kind, including a negative one, goes
        // to OutputFragment.b.
        when (kind) {
            0 -> BackgroundCheckActivity.a(target, value)
            1 -> FacialRecognitionFragment.a(target, value)
            2 -> FacialRecognitionFragment.b(target, value)
            3 -> FacialRecognitionFragment.c(target, value)
            4 -> FacialRecognitionFragment.d(target, value)
            5 -> FacialRecognitionFragment.e(target, value)
            6 -> LookupFormFragment.a(target, value)
            7 -> LookupFormFragment.b(target, value)
            8 -> LookupOTPFragment.a(target, value)
            9 -> LookupOTPFragment.b(target, value)
            10 -> LookupOTPFragment.c(target, value)
            11 -> CameraFragment.a(target, value)
            12 -> OutputFragment.a(target, value)
            else -> OutputFragment.b(target, value)
        }
    }
}
