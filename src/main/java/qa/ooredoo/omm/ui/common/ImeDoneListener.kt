/*
 * Sends a keyboard action on a form field to the submit button of the screen that owns the field.
 * The listener holds a numeric kind and a target screen. onEditorAction picks a branch by kind and
 * casts target to the screen type that branch expects. On the expected IME action, the branch
 * either checks the input and clicks the screen's button, or clicks it with no check. The gift
 * voucher search branch calls the view model's search directly instead. Each branch returns true,
 * so the action counts as handled whether or not anything ran.
 */
package qa.ooredoo.omm.ui.common

import app.databinding.OtpInputBinding

import app.databinding.SetMpinBinding

import app.databinding.EnterOtpBinding

import app.databinding.QidBindingBase

import app.databinding.LoginBinding

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import pb.checkType
import rg.validateByType
import qa.ooredoo.omm.ui.exchangehouse.EHAddBenfOTPFragment
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersHomeFragment
import qa.ooredoo.omm.ui.giftvouchers.fragment.GiftVouchersOtpFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentEnterOtpFragment
import qa.ooredoo.omm.ui.internationaltopup.fragment.InternationalTopUpOtpFragment
import qa.ooredoo.omm.ui.karwascanandpay.fragment.KarwaQROtpFragment
import qa.ooredoo.omm.ui.more.changempin.ConfirmNewMPinFragment
import qa.ooredoo.omm.ui.more.changempin.NewMPinFragment
import qa.ooredoo.omm.ui.more.changempin.OldMPinFragment
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsMobileNumberFragment
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsQidFragment
import qa.ooredoo.omm.ui.payments.DPSEnterOtpFragment
import qa.ooredoo.omm.ui.payments.InternationalEnterOtpFragment
import qa.ooredoo.omm.ui.payments.KarwaCardEnterOtpFragment
import qa.ooredoo.omm.ui.payments.ShahryBillPayEnterOtpFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.EnterOtpSendMoneyActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.IRAddBenfOTPFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecChildQIDFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecOTPFragment
import qa.ooredoo.omm.ui.valtetec.ValteTecParentQIDFragment
import qa.ooredoo.omm.ui.topuprevamp.TopUpRevampOtpFragment
import qa.ooredoo.omm.ui.topuprevamp.schedulepay.SchedulePayOtpFragment

/**
 * kind picks the branch, and target must be the screen type that branch casts to. Both are plain
 * JVM fields, so Java code reads them without getters.
 */
class ImeDoneListener(@JvmField val kind: Int, @JvmField val target: Any) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Kinds 7 to 12, any negative value and any value above 27 have no branch of their own, so
        // they reach the else branch and are treated as SchedulePayOtpFragment.
        when (kind) {
            21 -> {
                // Returning true for any other action still consumes it, so TextView's default
                // handling is skipped. On Done that also means the keyboard is not closed by
                // default here.
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                // The cast throws ClassCastException if target is not this type, so the kind and
                // target given to the constructor must match. After the cast, target is smart-cast
                // for the rest of the branch.
                target as ShahryBillPayEnterOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    // performClick runs the button's own click listener, so the submit logic stays
                    // in the screen and this class only triggers it.
                    target.binding.nextButton.performClick()
                }
                return true
            }
            1 -> {
                // Kind 1 does the same OTP check and click as kind 21, against
                // EHAddBenfOTPFragment.
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as EHAddBenfOTPFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            2 -> {
                // Kind 2 waits for the Search action rather than Done, so a Done press on this
                // field is consumed with no effect.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return true

                target as GiftVouchersHomeFragment

                // The country filter is the selected country's code, with the "allCountries" entry
                // sent as an empty string. The second argument is the typed query.
                target.viewModel.searchVouchers(
                        (if (target.viewModel.selectedCountry.value?.countryCode.equals("allCountries"))
                                ""
                        else
                            target.viewModel.selectedCountry.value?.countryCode).toString(),
                        target.binding.searchInput.text.toString()
                )
                // No check is made on the query, so an empty search text is sent as it is.
                return true
            }
            3 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as GiftVouchersOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            // Kind 17 checks the typed text with validateByType("qid") rather than checkType, and
            // clicks contactButton instead of nextButton.
            17 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as InviteFriendsQidFragment

                //pass if not error
                if (target.binding.phoneInput.text.toString().validateByType("qid")) {
                    target.binding.contactButton.performClick()
                }
                return true
            }
            // Kind 16 validates the text as "msisdn" and submits through actionButton.
            16 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as InviteFriendsMobileNumberFragment

                //pass if not error
                if (target.binding.inputEditText.text.toString().validateByType("msisdn")) {
                    target.binding.actionButton.performClick()
                }
                return true
            }
            // Kinds 23, 5, 4, 20, 6, 18, 19, 25 and 27 repeat the same OTP check and click, each
            // on its own screen type, so a change to that pattern must be made in every branch.
            23 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as IRAddBenfOTPFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            5 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as InternationalTopUpOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            4 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as IntlPaymentEnterOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            // Kind 22 targets an activity, not a fragment. Its binding is cast to EnterOtpBinding
            // on each use, which throws if it holds another binding type.
            22 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as EnterOtpSendMoneyActivity

                //pass if not error
                if ((target.binding as EnterOtpBinding).otpInput.checkType("otp")) {
                    (target.binding as EnterOtpBinding).nextButton.performClick()
                }
                return true
            }
            20 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as KarwaCardEnterOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            6 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as KarwaQROtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            18 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as DPSEnterOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            19 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as InternationalEnterOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            // Kinds 24 and 26 run the same code for the child and parent QID screens, both
            // submitting through btnSubmitQid after a "qid" check.
            24 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as ValteTecChildQIDFragment

                //pass if not error
                if (target.binding.qidInput.text.toString().validateByType("qid")) {
                    target.binding.btnSubmitQid.performClick()
                }
                return true
            }
            25 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as ValteTecOTPFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            26 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as ValteTecParentQIDFragment

                //pass if not error
                if (target.binding.qidInput.text.toString().validateByType("qid")) {
                    target.binding.btnSubmitQid.performClick()
                }
                return true
            }
            27 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as TopUpRevampOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            15 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as OldMPinFragment

                // The MPin screens submit on Done with no input check here.
                target.binding.btnSubmitMpin.performClick()
                return true
            }
            // Kinds 14 and 13 follow kind 15: Done clicks btnSubmitMpin with no check, leaving any
            // input check to that button's handler.
            14 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as NewMPinFragment

                target.binding.btnSubmitMpin.performClick()
                return true
            }
            13 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as ConfirmNewMPinFragment

                target.binding.btnSubmitMpin.performClick()
                return true
            }
            // Kind 0 targets EnterOtpFragment with the same OTP check as the other OTP kinds.
            0 -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as EnterOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
            else -> {
                // Every unlisted kind reaches this branch, so a wrong kind paired with another
                // screen fails at the cast below rather than being ignored.
                if (actionId != EditorInfo.IME_ACTION_DONE) return true

                target as SchedulePayOtpFragment

                //pass if not error
                if (target.binding.otpInput.checkType("otp")) {
                    target.binding.nextButton.performClick()
                }
                return true
            }
        }
    }
}
