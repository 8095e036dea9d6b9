/*
 * Fills the review-transfer screen of an exchange-house fragment from one recipient-details
 * response. The class is invoked with the response and writes several shared CommonUtils values
 * (delivery option, session token, bank and branch codes, nationality, relationship key) plus the
 * fragment's channelId and relationship. It then puts every field bean into exactly one of the
 * fragment's bankFields, otherFields or upiFields lists, and adds a displayItems entry for each
 * field. Next it turns those lists into read-only TextInputLayout views in the bank and recipient
 * containers, and shows the UPI panel only when UPI fields exist. Last, it pads the content around
 * the rewards layout and, unless the transfer is submitted, collapses the host app bar and
 * animates the scroll view.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.animation.ObjectAnimator
import android.text.Editable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientDetailsResponse
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.EditFieldList
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity
import app.util.CommonUtils

/**
 * Implementing Function1 lets an instance be passed wherever a (RecipientDetailsResponse) -> Unit
 * function is expected, so callers hand it over as a plain callback.
 */
class RecipientDetailsUpdater (private val fragment: OtherExchangeHouseReviewTransfertFragment) :
    Function1<RecipientDetailsResponse, Unit> {

    /**
     * Every step reads or writes the fragment's binding and its requireContext or requireActivity,
     * so this must run only while the fragment is attached and its view binding exists.
     */
    override fun invoke(response: RecipientDetailsResponse) {

        // Copy the alias into the captured recipient
        response.alias?.let { alias ->
            fragment.capturedRecipient?.alias = alias
        }

        // Show the delivery details header when no recipient was captured
        if (fragment.capturedRecipient == null) {
            // A null delivery option becomes an empty string, which matches none of the options
            // tested below, so the header is hidden.
            CommonUtils.defaultDeliveryOption = response.deliveryOption ?: ""

            // Example: a delivery option of "direct_to_acct" matches case-insensitively, so the
            // layout is shown with the bank title and icon, while "CASH" falls to the GONE branch.
            when {
                response.deliveryOption.equals("BANK", true) ||
                        CommonUtils.defaultDeliveryOption.equals("mWallet", true) ||
                        CommonUtils.defaultDeliveryOption.equals("DIRECT_TO_ACCT", true) -> {

                    fragment.binding.deliveryDetailsLayout.visibility = View.VISIBLE

                    // Only mWallet gets the wallet title and icon; BANK and DIRECT_TO_ACCT both
                    // share the bank details title.
                    if (CommonUtils.defaultDeliveryOption.equals("mWallet", true)) {
                        fragment.binding.deliveryDetailsTitle.text = fragment.requireActivity().getString(R.string.wallet_details_lbl)
                        fragment.binding.deliveryDetailsIcon.setImageDrawable(
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_wallet_grey_20)
                        )
                    } else {
                        fragment.binding.deliveryDetailsTitle.text = fragment.requireActivity().getString(R.string.bank_details)
                        fragment.binding.deliveryDetailsIcon.setImageDrawable(
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_bankblack)
                        )
                    }
                }

                else -> {
                    fragment.binding.deliveryDetailsLayout.visibility = View.GONE
                }
            }
        }

        // Update global state and reset field lists
        response.countryCode?.let { CommonUtils.sessionToken = it }
        // A null channelId leaves the fragment's previous channelId unchanged.
        response.channelId?.let { fragment.channelId = it }
        // This runs whether or not a recipient was captured, so the routing and rendering below
        // always use this response's delivery option.
        CommonUtils.defaultDeliveryOption = response.deliveryOption ?: ""

        // Clear old data
        fragment.apply {
            // The lists are cleared so that a repeated invocation rebuilds them instead of
            // appending duplicates to the previous response's fields.
            bankFields.clear()
            otherFields.clear()
            upiFields.clear()
            displayItems.clear()
        }

        // Process fields
        for (fields in response.mgFieldBeanLst) {
            if (fields.fieldsName.equals("FIRSTNAME", true)) {
                fields.fieldValue
            }

            if (fields.fieldsName == "RELATIONSHIP") {
                // A null field value is stored as an empty key rather than null.
                CommonUtils.selectedRelationshipKey = fields.fieldValue ?: ""
            }

            if (fields.fieldsName == "PLACE_OF_BIRTH") {
                fields.fieldValue
            }

            // The first four names match case-sensitively, while BANK, ACCT_NO and the code fields ignore case;
            // every field routed here is also added to displayItems.
            if (fields.fieldsName.equals("BANKNAME") ||
                fields.fieldsName.equals("BANKIDENTIFIER") ||
                fields.fieldsName.equals("ACCOUNTNUMBER") ||
                fields.fieldsName.equals("ACCOUNTTYPE") ||
                fields.fieldsName.equals("BANK", true) ||
                fields.fieldsName.equals("ACCT_NO", true) ||
                fields.fieldsName.equals("BANK_CODE", true) ||
                fields.fieldsName.equals("BANK_BRANCH_CODE", true)
            ) {
                // Every field that matches one of the bank names goes into bankFields, even when
                // the delivery option is not BANK.
                fragment.bankFields.add(fields)
                if (fields.fieldsName.equals("BANK_CODE", true)) {
                    // Example: a "bank_code" field with value X stores X as the shared bank code,
                    // but the display item shows response.bankName instead of X.
                    CommonUtils.bankCode = fields.fieldValue
                    fragment.displayItems.add(EditFieldList(fields.fieldLabel, response.bankName ?: ""))
                } else if (fields.fieldsName.equals("BANK_BRANCH_CODE", true)) {
                    CommonUtils.bankBranchCode = fields.fieldValue
                    fragment.displayItems.add(EditFieldList(fields.fieldLabel, response.branchName ?: ""))
                } else {
                    fragment.displayItems.add(EditFieldList(fields.fieldLabel, fields.fieldValue))
                }
            } else {
                // This uses contains, so any delivery option that includes "mWallet" in any case
                // routes MOBILE_NO into bankFields; under BANK the same field falls through to
                // otherFields.
                if (CommonUtils.defaultDeliveryOption.contains("mWallet", true) &&
                    fields.fieldsName == "MOBILE_NO"
                ) {
                    fragment.displayItems.add(EditFieldList(fields.fieldLabel, fields.fieldValue))
                    fragment.bankFields.add(fields)
                } else {
                    // For nationality the raw value is kept as the shared code, while the display
                    // item shows the readable response.nationalityCountry.
                    if (fields.fieldsName.equals("NATIONALITY", true)) {
                        CommonUtils.nationality = fields.fieldValue
                        fragment.displayItems.add(EditFieldList(fields.fieldLabel, response.nationalityCountry ?: ""))
                    } else {
                        fragment.displayItems.add(EditFieldList(fields.fieldLabel, fields.fieldValue))
                    }
                    // These two names match case-sensitively. Either one switches the header to
                    // UPI details even when a recipient was captured, and sends the field to
                    // upiFields instead of otherFields.
                    if (fields.fieldsName.equals("UPI_ID") ||
                        fields.fieldsName.equals("VALIDATED_NAME")
                    ) {
                        fragment.binding.deliveryDetailsTitle.text = fragment.requireActivity().getString(R.string.txt_upi_details)
                        fragment.binding.deliveryDetailsIcon.setImageDrawable(
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_bankblack)
                        )
                        fragment.upiFields.add(fields)
                    } else {
                        fragment.otherFields.add(fields)
                    }
                }
            }
        }

        // Bank or mobile wallet delivery also shows the bank fields and UPI details
        if (CommonUtils.defaultDeliveryOption.equals("BANK", true) ||
            CommonUtils.defaultDeliveryOption.equals("mWallet", true)
        ) {
            // Removing the old views first keeps repeated invocations from stacking duplicate
            // rows.
            fragment.binding.bankFieldsContainer.removeAllViews()
            for (i in fragment.bankFields.indices) {
                val tilDynamic = CommonUtils.createTextInputLayout(fragment.requireContext())
                // Ids are list indices starting at 0, and the recipient loop below starts at 0
                // again, so the two containers reuse the same id values.
                tilDynamic.id = i
                val tietDynamic = CommonUtils.createTextInputEditText(fragment.requireContext(), tilDynamic)
                tilDynamic.layoutDirection = View.LAYOUT_DIRECTION_LTR
                tietDynamic.hint = fragment.bankFields[i].fieldLabel
                when {
                    // Code fields show the readable bank or branch name from the response,
                    // matching what was put into displayItems.
                    fragment.bankFields[i].fieldsName.equals("BANK_CODE", true) -> tietDynamic.setText(response.bankName)
                    fragment.bankFields[i].fieldsName.equals("BANK_BRANCH_CODE", true) -> tietDynamic.setText(response.branchName)
                    else -> tietDynamic.setText(fragment.bankFields[i].fieldValue)
                }

                // The null check lets contains be called on fieldsName below. Account numbers and
                // mobile numbers are reformatted from the text already set.
                if (fragment.bankFields[i].fieldsName != null) {
                    if ((
                                fragment.bankFields[i].fieldsName.equals(
                                    "ACCOUNTNUMBER",
                                    true
                                )
                                        || fragment.bankFields[i].fieldsName.equals("ACCT_NO", true)
                                        || fragment.bankFields[i].fieldsName.contains("MOBILE_NO", true)
                                )
                    ) {

                        // A field labelled "iban" in any case goes through formatCardNumber; every
                        // other account or mobile field goes through formatDigitsGroup.
                        if (fragment.bankFields[i].fieldLabel.equals("iban", true)) {
                            tietDynamic.setText(
                                CommonUtils.formatCardNumber(
                                    tietDynamic.text.toString()
                                )
                            )
                        } else {
                            tietDynamic.setText(
                                CommonUtils.formatDigitsGroup(
                                    tietDynamic.text.toString()
                                )
                            )
                        }
                    }
                }
                // Not focusable and not clickable, so each row is shown for review and cannot be
                // edited.
                tietDynamic.isFocusable = false
                tietDynamic.isClickable = false
                tilDynamic.isClickable = false
                tilDynamic.addView(tietDynamic)
                fragment.binding.bankFieldsContainer.addView(tilDynamic)
            }

            // Process non-bank fields
            fragment.binding.recipientFieldsContainer.removeAllViews()
            for (i in fragment.otherFields.indices) {
                val tilDynamic = CommonUtils.createTextInputLayout(fragment.requireContext())
                tilDynamic.id = i
                val tietDynamic = CommonUtils.createTextInputEditText(fragment.requireContext(), tilDynamic)
                tilDynamic.layoutDirection = View.LAYOUT_DIRECTION_LTR
                tilDynamic.hint = fragment.otherFields[i].fieldLabel
                tilDynamic.setHintTextColor(
                    fragment.requireContext().resources.getColorStateList(
                        R.color.hint_color,
                        null
                    )
                )
                // Nationality shows the country name, not the stored code, in the same way as its
                // display item.
                if (fragment.otherFields[i].fieldsName.equals("NATIONALITY", true)) {
                    tietDynamic.setText(response.nationalityCountry)
                } else {
                    tietDynamic.setText(fragment.otherFields[i].fieldValue)
                }
                // Phone-like names are grouped after the text is set, so the formatting works on
                // whatever value the step above chose.
                if (fragment.otherFields[i].fieldsName.equals("MOBILEPHONE", true) ||
                    fragment.otherFields[i].fieldsName.equals("PHONE", true) ||
                    fragment.otherFields[i].fieldsName.equals("MOBILE_NO", true)
                ) {
                    tietDynamic.setText(CommonUtils.formatDigitsGroup(tietDynamic.text.toString()))
                }
                tietDynamic.isFocusable = false
                tietDynamic.isClickable = false
                tilDynamic.isClickable = false
                // When UPI fields are present, first and last names are tinted grey_blue.
                // FIRST_NAME must match exactly, while LAST_NAME matches in any case.
                if (fragment.upiFields.isNotEmpty()) {
                    if (fragment.otherFields[i].fieldsName.equals("FIRST_NAME") ||
                        fragment.otherFields[i].fieldsName.equals("LAST_NAME", true)
                    ) {
                        tietDynamic.setTextColor(
                            ResourcesCompat.getColor(
                                fragment.getResources(),
                                R.color.grey_blue,
                                null
                            )
                        )
                    }
                }
                tilDynamic.addView(tietDynamic)
                fragment.binding.recipientFieldsContainer.addView(tilDynamic)
            }

            // Update relationship field if available
            if (response.relationship != null) {
                fragment.binding.relationshipLayout.visibility = View.GONE
                fragment.binding.relationshipText.text =
                    Editable.Factory.getInstance()
                        .newEditable(response.relationship)
                // The property is read again, so !! asserts it is still non-null after the check
                // above.
                fragment.relationship = response.relationship!!
            } else {
                fragment.binding.relationshipLayout.visibility = View.GONE
            }

            // Process UPI fields
            if (fragment.upiFields.isNotEmpty()) {
                for (i in fragment.upiFields.indices) {
                    // toString turns a null name into "null", which matches neither UPI name, so
                    // that field is skipped.
                    if (fragment.upiFields[i].fieldsName.toString() == "UPI_ID") {
                        fragment.binding.upiIdText.text =
                            Editable.Factory.getInstance()
                                .newEditable(fragment.upiFields[i].fieldValue.toString())
                    }
                    if (fragment.upiFields[i].fieldsName.toString() == "VALIDATED_NAME") {
                        fragment.binding.validatedNameText.text =
                            Editable.Factory.getInstance()
                                .newEditable(fragment.upiFields[i].fieldValue.toString())
                    }
                }
                // The panel becomes visible after the loop, so both texts are already filled when
                // it appears.
                fragment.binding.cnsUpiDetail.visibility = View.VISIBLE
            } else {
                fragment.binding.cnsUpiDetail.visibility = View.GONE
            }
        } else {
            // Process non-bank fields
            fragment.binding.recipientFieldsContainer.removeAllViews()
            // This branch covers every other delivery option, DIRECT_TO_ACCT included. The bank
            // container is not rebuilt here, and nationality and phone values are shown raw,
            // without the country name or digit grouping.
            for (i in fragment.otherFields.indices) {
                val tilDynamic = CommonUtils.createTextInputLayout(fragment.requireContext())
                tilDynamic.id = i
                val tietDynamic = CommonUtils.createTextInputEditText(fragment.requireContext(), tilDynamic)
                tilDynamic.layoutDirection = View.LAYOUT_DIRECTION_LTR
                tilDynamic.hint = fragment.otherFields[i].fieldLabel
                tilDynamic.setHintTextColor(fragment.requireContext().resources.getColorStateList(R.color.hint_color,
                        null))
                tietDynamic.setText(fragment.otherFields[i].fieldValue)
                tietDynamic.isFocusable = false
                tietDynamic.isClickable = false
                tilDynamic.isClickable = false
                tilDynamic.addView(tietDynamic)
                fragment.binding.recipientFieldsContainer.addView(tilDynamic)
            }

            // Update relationship field if available
            if (response.relationship != null) {
                // Here only the divider is hidden and the relationship text is filled in. With no
                // relationship, the divider and layout keep their current visibility.
                fragment.binding.relationshipDivider.visibility = View.GONE
                fragment.binding.relationshipText.text =
                    Editable.Factory.getInstance()
                        .newEditable(response.relationship)
                fragment.relationship = response.relationship!!
            }
        }

        // Bottom padding leaves room for the rewards layout when it is shown
        val bottomPadding = if (fragment.binding.rewardsLayout.visibility == View.VISIBLE) {
            // Height is 0 until the rewards layout has been measured, so a first pass falls back
            // to a 200dp estimate.
            var estimatedCouponHeight = fragment.binding.rewardsLayout.height
            if (estimatedCouponHeight == 0) {
                estimatedCouponHeight = CommonUtils.dpToPixelsFromContext(fragment.requireContext(), 200)
            }
            estimatedCouponHeight
        } else {
            // With rewards hidden, the bottom padding matches the fixed 20dp top padding set
            // below.
            CommonUtils.dpToPixelsFromContext(fragment.requireContext(), 20)
        }

        // Apply padding to the content layout
        fragment.binding.contentLayout.setPadding(
            0,
            CommonUtils.dpToPixelsFromContext(fragment.requireContext(), 20),
            0,
            bottomPadding
        )

        // Scroll to bottom if not transfer submitted
        if (CommonUtils.transferStatus != "TRANSFER_SUBMITTED") {
            // An fx_rate source means an FxRateActivity host and its toolbar binding; any other
            // source means a SendMoneyActivity host. Only the app bar is collapsed, so the review
            // content gets more room.
            if (fragment.sourceScreen == "fx_rate") {
                ((fragment.activity as FxRateActivity).binding as app.databinding.CollapsingToolbarBinding3).appBarLayout.setExpanded(false)
            } else {
                ((fragment.activity as SendMoneyActivity).binding as app.databinding.CollapsingToolbarBinding4).appBarLayout.setExpanded(false)
            }
            fragment.binding.scrollView.setSmoothScrollingEnabled(true)
            // With a single value, ofInt animates scrollY from the current position to the scroll
            // view's bottom coordinate within its parent.
            val animator = ObjectAnimator.ofInt(
                fragment.binding.scrollView,
                "scrollY",
                fragment.binding.scrollView.bottom
            )
            // The animation starts 100 ms later and runs for 5000 ms, a slow scroll after the
            // views above are added.
            animator.startDelay = 100
            animator.duration = 5000
            animator.start()
        }
    }
}
