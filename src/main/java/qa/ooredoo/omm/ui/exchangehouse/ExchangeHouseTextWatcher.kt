/*
 * Watches a recipient input field on one of two recipient screens. On each change it clears the
 * field's errors, marks the screen's text as changed when it matches, and on the recipient
 * management screen swaps the cancel menu item for done. It then asks the screen to re-check its
 * input. The constructor used picks the screen and fixes a mode, and every callback uses that mode
 * to cast the stored fragment back to its real type.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import util.CustomEditText

class ExchangeHouseTextWatcher : TextWatcher {

    /**
     * 0 when built for OtherExchangeHouseRecipientInformationFragment, 1 for
     * IRWhoIsRecipientFragmentNew; the casts in both callbacks rely on this pairing.
     */
    private val mode: Int
    private val fragment: BaseBottomSheetFragment<*, *>
    private val editText: CustomEditText
    private val inputLayout: TextInputLayout
    private val layoutView: View

    constructor(
        fragment: OtherExchangeHouseRecipientInformationFragment,
        editText: CustomEditText,
        inputLayout: TextInputLayout,
        layoutView: View
    ) {
        this.mode = 0
        this.fragment = fragment
        this.editText = editText
        this.inputLayout = inputLayout
        this.layoutView = layoutView
    }

    /**
     * The argument order differs from the other constructor: here layoutView comes before editText
     * and inputLayout, there it comes after them.
     */
    constructor(
        fragment: IRWhoIsRecipientFragmentNew,
        layoutView: View,
        editText: CustomEditText,
        inputLayout: TextInputLayout
    ) {
        this.mode = 1
        this.fragment = fragment
        this.layoutView = layoutView
        this.editText = editText
        this.inputLayout = inputLayout
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (this.mode) {
            0 -> {
                val otherExchangeHouseRecipientInformationFragment =
                    this.fragment as OtherExchangeHouseRecipientInformationFragment
                // The input layout's error is cleared and textChanged set only when the fragment's
                // matchText contains the field's current text.
                if (otherExchangeHouseRecipientInformationFragment.matchText
                        .contains(this.editText.text.toString())
                ) {
                    this.inputLayout.error = null
                    this.inputLayout.refreshDrawableState()
                    otherExchangeHouseRecipientInformationFragment.textChanged = true
                }
                // layoutView is cast to TextInputLayout, so it has to be one. Its error is cleared
                // on any change, whether or not the text matched.
                val error: CharSequence? = (this.layoutView as TextInputLayout).error
                if (error != null && error.length != 0) {
                    (this.layoutView as TextInputLayout).error = null
                }
                // Only on the recipient management screen does editing hide cancel and show done,
                // and menuUpdated records that the swap was made.
                if (otherExchangeHouseRecipientInformationFragment.screenType == "IRRecipientManagement") {
                    // mMenu is lateinit; the menu is only updated once it has been created
                    val menu: Menu? = try {
                        otherExchangeHouseRecipientInformationFragment.mMenu
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (menu != null) {
                        menu.findItem(R.id.txt_cancel).isVisible = false
                        menu.findItem(R.id.txt_done).isVisible = true
                        otherExchangeHouseRecipientInformationFragment.menuUpdated = true
                    }
                }
                // onInputChanged runs here and again from afterTextChanged, so the screen
                // re-checks its input twice per edit.
                otherExchangeHouseRecipientInformationFragment.onInputChanged()
            }
            else -> {
                // This branch clears the layout error before the match check, the reverse of mode
                // 0, which leaves the same end state.
                val error2: CharSequence? = (this.layoutView as TextInputLayout).error
                if (error2 != null && error2.length != 0) {
                    (this.layoutView as TextInputLayout).error = null
                }
                val irWhoIsRecipientFragmentNew = this.fragment as IRWhoIsRecipientFragmentNew
                if (irWhoIsRecipientFragmentNew.matchText
                        .contains(this.editText.text.toString())
                ) {
                    this.inputLayout.error = null
                    this.inputLayout.refreshDrawableState()
                    irWhoIsRecipientFragmentNew.textChanged = true
                }
                if (irWhoIsRecipientFragmentNew.screenType == "IRRecipientManagement") {
                    // mMenu is lateinit; the menu is only updated once it has been created
                    val menu2: Menu? = try {
                        irWhoIsRecipientFragmentNew.mMenu
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (menu2 != null) {
                        menu2.findItem(R.id.txt_cancel).isVisible = false
                        menu2.findItem(R.id.txt_done).isVisible = true
                        irWhoIsRecipientFragmentNew.menuUpdated = true
                    }
                }
                irWhoIsRecipientFragmentNew.onInputChanged()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        when (this.mode) {
            0 -> (this.fragment as OtherExchangeHouseRecipientInformationFragment).onInputChanged()
            else -> (this.fragment as IRWhoIsRecipientFragmentNew).onInputChanged()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
}
