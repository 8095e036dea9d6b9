/*
 * Applies a remittance key-value response to the other-exchange-house recipient form. The
 * fragment's keyValueList is replaced with copies of the returned pairs. Each place-of-birth field
 * in row4 then becomes a picker when options exist: it gets a chevron icon, no soft keyboard, and
 * a debounced click running PlaceOfBirthClickAction. When there are no options it stays plain
 * typed entry. A null list instead posts the status message as a dark-bar error through the view
 * model.
 */
package qa.ooredoo.omm.ui.exchangehouse

import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import app.ekyc.model.CommonKeyValue2
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.base.setDebouncedClick

class OtherExchangeHouseKeyValueHandler(
    private val fragment: OtherExchangeHouseRecipientInformationFragment
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        response as GetRemittanceTransactionResponse
        if (response.keyValueList != null) {
            // Clearing first means an empty returned list leaves no stale options, which sends
            // place-of-birth fields to the typed-entry branch below.
            fragment.keyValueList.clear()
            if (response.keyValueList!!.isNotEmpty()) {
                for (i in 0 until response.keyValueList!!.size) {
                    fragment.keyValueList.add(
                        CommonKeyValue2(
                            response.keyValueList!![i].key,
                            response.keyValueList!![i].value
                        )
                    )
                }
            }
            for (i in fragment.exchangeHouseFields.indices) {
                val field = fragment.exchangeHouseFields[i].ehfield!!
                // contains matches any fieldId that holds this text, not only an exact id.
                if(field.fieldId.contains("PLACE_OF_BIRTH")) {
                    // Child i of row4 is taken as the view for field i, so the two must be in the
                    // same order; a child that is not a TextInputLayout is left unchanged.
                    when (val view = fragment.binding.row4.getChildAt(i)) {
                        is TextInputLayout -> {
                            if (fragment.keyValueList.isNotEmpty()){
                                view.setEndIconDrawable(
                                    ContextCompat.getDrawable(
                                        fragment.requireContext(),
                                        R.drawable.ic_chevron_down
                                    )
                                )
                                view.editText!!.showSoftInputOnFocus = false
                                fragment.setDebouncedClick(
                                    view.editText!!,
                                    PlaceOfBirthClickAction(fragment)
                                )
                            } else {
                                view.editText!!.isFocusable = true
                                view.setEndIconDrawable(null)
                                view.editText!!.showSoftInputOnFocus = true
                            }
                        }
                    }
                }
            }
        } else {
            (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData.setValue(
                UiErrorModel(
                    response.status.value,
                    SnackbarType.DARK_BAR
                )
            )
        }
    }
}
