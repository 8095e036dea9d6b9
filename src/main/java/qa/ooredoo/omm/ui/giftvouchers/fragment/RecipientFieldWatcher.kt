/*
 * TextWatcher for the three recipient inputs on the whom-to-gift screen, where kind picks the
 * field: 0 checks the mobile number, 1 the name, and any other value the message. The check runs
 * from onTextChanged and only while the friend option is active. Each check stores its result in
 * one of three flags shared on the fragment, and shows or clears that field's error. It then
 * enables the buy button only when all three flags are true, so each watcher depends on flags set
 * by the other two.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import android.text.Editable
import android.text.TextWatcher
import rg.CryptoUtils
import app.databinding.BaseGiftVoucherTopUpBinding
import qa.ooredoo.omm.R
import app.util.CommonUtils

/**
 * Text watchers for gift recipient fields. Uses [kind] to pick the right
 * validation and UI updates for mobile, name, or message.
 */
class RecipientFieldWatcher(
    val fragment: GiftVouchersWhomToGiftFragment,
    val kind: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
                beforeChangeNotifier(start, count, after, s)
            }
            1 -> {
                beforeChangeValidator(start, count, after, s)
            }
            else -> {
                beforeChangeHelper(start, count, after, s)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                afterChangeNotifier(s)
            }
            1 -> {
                afterChangeValidator(s)
            }
            else -> {
                afterChangeHelper(s)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                afterEditNotifier(s)
            }
            1 -> {
                afterEditValidator(s)
            }
            else -> {
                afterEditHelper(s)
            }
        }
    }

    private fun afterEditNotifier(s: Editable?) {
    }

    private fun afterEditValidator(s: Editable?) {
    }

    private fun afterEditHelper(s: Editable?) {
    }

    private fun beforeChangeNotifier(start: Int, count: Int, after: Int, s: CharSequence?) {
    }

    private fun beforeChangeValidator(start: Int, count: Int, after: Int, s: CharSequence?) {
    }

    private fun beforeChangeHelper(start: Int, count: Int, after: Int, s: CharSequence?) {
    }

    /**
     * Kind 0: an empty input counts as valid. A non-empty one is checked by
     * CryptoUtils.validateByType with the type "msisdn", and the result is stored in nameEnabled.
     */
    private fun afterChangeNotifier(s: CharSequence?) {
        val binding = fragment.binding as BaseGiftVoucherTopUpBinding
        // Either the radio state or the giftAFriend flag is enough to run the check; with neither
        // set, typing changes no flag, error or button.
        if (binding.friendRadio.isChecked || fragment.giftAFriend == true) {
            fragment.nameEnabled = if (s.toString().isNotEmpty()) {
                CryptoUtils.validateByType(s.toString(), "msisdn")
            } else true
            if (fragment.nameEnabled) {
                binding.mobileLayout.error = null
                binding.mobileLayout.isErrorEnabled = false
                // postInvalidate asks the input to redraw so the changed error state is drawn.
                binding.mobileInput.postInvalidate()
            } else {
                binding.mobileLayout.error =
                    fragment.getString(R.string.txt_please_enter_valid_qatar_num)
                binding.mobileLayout.isErrorEnabled = true
                binding.mobileInput.postInvalidate()
            }
            // For example, if the name check last failed, mobileEnabled is false and the button
            // stays disabled even after a valid number is typed.
            CommonUtils.setButtonEnabledState(
                binding.btnBuyVoucher,
                fragment.nameEnabled && fragment.mobileEnabled && fragment.messageEnabled
            )
        }
    }

    /**
     * Kind 1: the name result is stored in mobileEnabled. An empty input is valid; otherwise the
     * text must match the pattern below.
     */
    private fun afterChangeValidator(s: CharSequence?) {
        val binding = fragment.binding as BaseGiftVoucherTopUpBinding
        if (binding.friendRadio.isChecked || fragment.giftAFriend == true) {
            fragment.mobileEnabled = if (s.toString().isNotEmpty()) {
                // The pattern needs one leading ASCII letter, then 1 to 79 letters, apostrophes,
                // whitespace, hyphens, dots, commas or ampersands, so 2 to 80 characters in all.
                // "Al" passes, while "A" and "1Al" fail.
                val regex = Regex("^[a-zA-Z]{1}[a-zA-Z'\\s\\-.,&]{1,79}\$")
                regex.matches(s.toString())
            } else true
            if (fragment.mobileEnabled) {
                binding.nameLayout.error = null
                binding.nameLayout.isErrorEnabled = false
                binding.nameInput.postInvalidate()
            } else {
                binding.nameLayout.error = fragment.getString(R.string.txt_friend_name_error)
                binding.nameLayout.isErrorEnabled = true
                binding.nameInput.postInvalidate()
            }
            CommonUtils.setButtonEnabledState(
                binding.btnBuyVoucher,
                fragment.nameEnabled && fragment.mobileEnabled && fragment.messageEnabled
            )
        }
    }

    /**
     * Any other kind: the message result is stored in messageEnabled, and an empty input again
     * counts as valid.
     */
    private fun afterChangeHelper(s: CharSequence?) {
        val binding = fragment.binding as BaseGiftVoucherTopUpBinding
        if (binding.friendRadio.isChecked || fragment.giftAFriend == true) {
            fragment.messageEnabled = if (s.toString().isNotEmpty()) {
                // The message must be 5 to 100 characters, using only ASCII letters, digits,
                // whitespace, hyphen, comma, ampersand and hash. "Hi all" passes, "Hi" is too
                // short, and "Thanks!" fails on the exclamation mark.
                val regex = Regex("^([a-zA-Z0-9\\s\\-,&#]{5,100})\$")
                regex.matches(s.toString())
            } else true
            if (fragment.messageEnabled) {
                binding.messageLayout.error = null
                binding.messageLayout.isErrorEnabled = false
                binding.messageInput.postInvalidate()
            } else {
                binding.messageLayout.error = fragment.getString(R.string.txt_your_message_error)
                binding.messageLayout.isErrorEnabled = true
                binding.messageInput.postInvalidate()
            }
            CommonUtils.setButtonEnabledState(
                binding.btnBuyVoucher,
                fragment.nameEnabled && fragment.mobileEnabled && fragment.messageEnabled
            )
        }
    }
}
