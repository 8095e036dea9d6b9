package io.talbevo.sdk.core.view

import androidx.fragment.app.Fragment

/** A page of the SDK's paged screens; knows its place among the pages. */
open class BaseFragment : Fragment() {
    var step = 0
        private set
    var stepCount = 0
        private set

    fun setStep(step: Int, count: Int) {
        this.step = step
        this.stepCount = count
    }
}
