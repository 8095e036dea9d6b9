package app.dispatch4

import app.dispatch.concatStrings
import app.util.CommonUtils
import com.google.android.material.slider.LabelFormatter

// kind selects which behaviour each callback method performs; the app's kinds 9 and 10 format the
// valtetec limit sliders' labels, and the kinds merged in from libraries stand in
// TypedDispatcherLibraryParts.
class TypedDispatcher(@JvmField val kind: Int) :
    LabelFormatter {

    override fun getFormattedValue(amount: Float): String {
        when (kind) {
            9 -> {

                val roundedAmount = Math.round(amount)

                val formattedAmount =
                    CommonUtils.formatAmountWithGrouping(roundedAmount.toString())

                // The result always ends with " QAR" after rounding and digit grouping.
                return concatStrings(formattedAmount, " QAR")
            }

            else -> {

                val roundedAmount = Math.round(amount)

                val formattedAmount =
                    CommonUtils.formatAmountWithGrouping(roundedAmount.toString())

                return concatStrings(formattedAmount, " QAR")
            }
        }
    }
}
