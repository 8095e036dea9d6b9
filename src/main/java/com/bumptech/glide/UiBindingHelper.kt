package com.bumptech.glide

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.skeleton.SkeletonLayoutRunnable
import app.util.CommonUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.haipq.android.flagkit.FlagImageView
import kotlinx.coroutines.MainScope
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType
import qa.ooredoo.omm.ui.common.ClickListenerLambda
import qa.ooredoo.omm.ui.common.SkeletonImageLoadListener
import qa.ooredoo.omm.ui.common.debounce
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout
import rg.WalletProviders
import ui.sendmoney.list.ClickForwarder

/**
 * The app's binding adapters: what the binding classes call to put model values into views (images
 * loaded by URL, flags, status texts and icons, input-layout icons and errors, debounced clicks).
 */
object UiBindingHelper {
    @JvmStatic
    fun setCountryFlag(view: FlagImageView, isoCode: String?) {
        val country2Code = CommonUtils.countryCodeMap.get(isoCode)
        // An unmapped or null code passes an empty string rather than null.
        view.setCountryCode(country2Code ?: "")
    }

    /** A listener that may be unset (ListItemBinding4's rows): none leaves the view without one. */
    @JvmStatic
    @JvmName("setDebouncedClickListenerOrNone")
    fun setDebouncedClickListener(view: View, onClickListener: View.OnClickListener?) {
        if (onClickListener != null) setDebouncedClickListener(view, onClickListener)
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, onClickListener: View.OnClickListener) {
        val debouncedListener = debounce(
            2000L,
            MainScope(),
            ClickListenerLambda(onClickListener)
        )
        view.setOnClickListener(ClickForwarder(3, debouncedListener))
    }

    @JvmStatic
    fun setErrorMessage(layout: TextInputLayout, error: String?) {
        layout.error = error
        // Turning errors off for null removes the space reserved for the error line instead of
        // leaving an empty gap.
        layout.isErrorEnabled = error != null
    }

    /** A placeholder that may be missing (PaymentProductBinding2's product logo): the image loads without one. */
    @JvmStatic
    @JvmName("loadImageWithOptionalPlaceholder")
    fun loadImageWithPlaceholder(view: View, src: String?, placeHolderDrawable: Drawable?) {
        if (placeHolderDrawable != null) loadImageWithPlaceholder(view, src, placeHolderDrawable)
        else loadImageWithPlaceholder(view, src, ColorDrawable(Color.TRANSPARENT))
    }

    @JvmStatic
    fun loadImageWithPlaceholder(view: View, src: String?, placeHolderDrawable: Drawable) {
        // A null or empty source returns early and leaves the current image in place.
        if (src.isNullOrEmpty()) return

        // Tokens are substituted in order, so "icon_{SIZE}.{FILETYPE}" becomes "icon_2x.png".
        val replacements = arrayOf("{SIZE}" to "2x", "{FILETYPE}" to "png")
        val formattedSrc = replacements.fold(src) { acc, (placeholder, replacement) ->
            acc.replace(placeholder, replacement)
        }

        // The cast throws ClassCastException unless view is an ImageView.
        Glide
            .with(view.context)
            .load(formattedSrc)
            .placeholder(placeHolderDrawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view as ImageView)
    }

    @JvmStatic
    fun loadImageWithSkeleton(
        view: View, src: String?, skeletonLayout: SkeletonConstraintLayout
    ) {
        if (src.isNullOrEmpty()) return

        val formattedSrc = listOf(
            "{SIZE}" to "2x",
            "{FILETYPE}" to "png"
        ).fold(src) { acc, (placeholder, replacement) ->
            acc.replace(placeholder, replacement)
        }

        // Posted, so the runnable runs on a later turn of the UI loop, after this binding
        // returns.
        skeletonLayout.post(SkeletonLayoutRunnable(skeletonLayout, 1))

        Glide.with(view.context)
            .load(formattedSrc)
            .placeholder(getDrawableCompat(view.context, R.drawable.place_holder_gift_vouchers))
            .listener(SkeletonImageLoadListener(skeletonLayout))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view as ImageView)
    }

    @JvmStatic
    fun setHtmlText(textView: TextView, htmlText: String?) {
        // Null clears the view to empty text rather than keeping the old text.
        val html = htmlText.orEmpty()
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        textView.text = SpannableStringBuilder(spanned)
    }

    @JvmStatic
    fun loadCroppedImage(view: ShapeableImageView, url: String?) {
        if (url.isNullOrEmpty()) return

        val formattedUrl = listOf(
            "{SIZE}" to "2x",
            "{FILETYPE}" to "png"
        ).fold(url) { acc, (placeholder, replacement) ->
            acc.replace(placeholder, replacement)
        }

        Glide.with(view.context)
            .load(formattedUrl)
            .placeholder(getDrawableCompat(view.context, R.drawable.ic_op_place_holder))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .centerCrop()
            .into(view)
    }

    @JvmStatic
    fun loadSizedImage(view: ShapeableImageView, url: String?) {
        // Unlike the other loaders, the URL is used as is, with no {SIZE} or {FILETYPE}
        // substitution. The value 150 goes through CommonUtils.toPx before use.
        if (url.isNullOrEmpty()) return

        Glide.with(view.context)
            .load(url)
            .apply(RequestOptions().override(CommonUtils.dpToPx(150), CommonUtils.dpToPx(150)))
            .placeholder(getDrawableCompat(view.context, R.drawable.ic_op_place_holder))
            .into(view)
    }

    @JvmStatic
    fun setRewardLogo(imageView: ImageView, type: String?) {
        // Only an exact "MONEY_GRAM" picks the reward logo; null, empty and other values get
        // the trophy.
        val resId = if (type.isNullOrEmpty()) R.drawable.throfy_with_bg
        else if (type == "MONEY_GRAM") R.mipmap.mg_reward_logo
        else R.drawable.throfy_with_bg
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setPromoTypeLogo(imageView: ImageView, type: PromoDOType?) {
        // Null and other promo types get the trophy.
        val resId = when (type) {
            PromoDOType.MONEY_GRAM_SINGLE_DO,
            PromoDOType.MONEY_GRAM_MULTIPLE_DO,
            PromoDOType.MONEY_GRAM_SINGLE_DO_BANK,
            PromoDOType.MONEY_GRAM_SINGLE_DO_CASH,
            PromoDOType.MONEY_GRAM_SINGLE_DO_WALLET -> R.mipmap.mg_reward_logo
            else -> R.drawable.throfy_with_bg
        }
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun setStatusBadge(textView: TextView, state: String?) {
        // mutate() gives this view its own drawable state, so the color change does not leak
        // to other views sharing the background. The cast throws unless the background is a
        // GradientDrawable.
        val drawable = textView.background.mutate() as GradientDrawable
        // Keys are case-sensitive and mix cases, such as "Completed" and "AVAILABLE". Null and
        // any other value show the in-progress blue.
        val (color, textResId) = when (state) {
            "AVAILABLE" -> R.color.dark_pastel_green to R.string.transfer_sent_status
            "SCHEDULED" -> R.color.dark_pastel_green to R.string.txt_set
            "Completed" -> R.color.dark_pastel_green to R.string.paid
            "Failed" -> R.color.cherry_red to R.string.txt_failed
            "REJECTED" -> R.color.cherry_red to R.string.transfer_rejected_status
            else -> R.color.bluish to R.string.txt_in_progress
        }
        drawable.setColor(ContextCompat.getColor(textView.context, color))
        textView.text = textView.context.getString(textResId)
    }

    @JvmStatic
    fun setClearIconForHint(til: TextInputLayout, text: String?, type: String?, selected: Boolean) {
        // The icon shows only while nothing is selected and the text is null or empty.
        val shouldShow = !selected && text.isNullOrEmpty()
        setEndIconForType(til, type, shouldShow)
    }

    @JvmStatic
    fun setEndIconForValue(til: TextInputLayout, value: Any?, type: String?) {
        // The icon shows only for null, false or an empty string; any other value hides it.
        setEndIconForType(
            til,
            type,
            value == null || value is Boolean && !value || value is String && value.length == 0
        )
    }

    /** A schedule card bound before its item (DashboardItemBinding) shows no schedule text yet. */
    @JvmStatic
    @JvmName("setScheduleTextOrNone")
    fun setScheduleText(textView: TextView, schedulePayModel: BillPaySchedules?) {
        if (schedulePayModel != null) setScheduleText(textView, schedulePayModel)
    }

    /** A schedule card bound before its item (DashboardItemBinding) shows no account label yet. */
    @JvmStatic
    @JvmName("setAccountLabelOrNone")
    fun setAccountLabel(textView: TextView, schedulePayModel: BillPaySchedules?) {
        if (schedulePayModel != null) setAccountLabel(textView, schedulePayModel)
    }

    @JvmStatic
    fun setScheduleText(textView: TextView, schedulePayModel: BillPaySchedules) {
        val context = textView.context
        val scheduleText = if (
            schedulePayModel.billerId == "INTERNATIONAL_PAYMENTS" &&
            !schedulePayModel.duration.isNullOrEmpty()
        ) {
            // Duration codes 1 to 4 pick month, quarter, half year and year. Any other code
            // falls back to the monthly text.
            when (schedulePayModel.duration) {
                "1" -> context.getString(R.string.every_some_of_month, schedulePayModel.paymentDay)
                "2" -> context.getString(R.string.txt_every_date_of_quarter, schedulePayModel.paymentDay)
                "3" -> context.getString(R.string.txt_every_date_of_halfyear, schedulePayModel.paymentDay)
                "4" -> context.getString(R.string.txt_every_date_of_year, schedulePayModel.paymentDay)
                else -> context.getString(R.string.every_some_of_month, schedulePayModel.paymentDay)
            }
        } else {
            // Only the exact string "31st" switches to the last-day-of-month text.
            if (schedulePayModel.paymentDay == "31st") {
                context.getString(R.string.last_day_of_month)
            } else {
                context.getString(R.string.every_some_of_month, schedulePayModel.paymentDay)
            }
        }
        textView.text = scheduleText
    }

    @JvmStatic
    fun setAccountLabel(textView: TextView, schedulePayModel: BillPaySchedules) {
        // Only the two international biller ids show the model's own label; every other id
        // gets a fixed string.
        textView.text = if (
            schedulePayModel.billerId == "INTERNATIONAL_TOPUP" ||
            schedulePayModel.billerId == "INTERNATIONAL_PAYMENTS"
        ) {
            schedulePayModel.accountIdLabel
        } else {
            textView.context.getString(R.string.ooredoo_ncapumber)
        }
    }

    @JvmStatic
    fun setSafeText(textView: TextView, input: String?) {
        // Null shows empty text.
        textView.text = input?.let { CommonUtils.toDisplayText(it) } ?: ""
    }

    @JvmStatic
    fun setAmountText(materialButton: MaterialButton, amount: String?) {
        // An empty (or not yet bound) amount shows a fixed 0.00 instead of calling formatAmount.
        val text = if (!amount.isNullOrEmpty()) {
            val currency = materialButton.context.getString(R.string.qar)
            "${CommonUtils.formatAmount(amount)} $currency"
        } else {
            "0.00 ${materialButton.context.getString(R.string.qar)}"
        }
        materialButton.text = text
    }

    @JvmStatic
    fun setServiceTypeText(textView: TextView, serviceType: String?) {
        // Null and unknown types fall back to the top-up label.
        textView.text = when (serviceType) {
            "Airtime" -> textView.context.getString(R.string.txt_airtime_top_up)
            "Bundle" -> textView.context.getString(R.string.txt_bundle_purchase)
            "DATA_RECHARGE" -> textView.context.getString(R.string.txt_data_pack)
            "DAWLI_CARD" -> textView.context.getString(R.string.txt_dawli_international_card)
            "FLEXI_CARD" -> textView.context.getString(R.string.txt_flexi_card)
            "HALA_2IN1" -> textView.context.getString(R.string.txt_hala_2in1_recharge)
            "HALA_5G" -> textView.context.getString(R.string.txt_hala_5g_recharge)
            "HALA_SMART_CARD" -> textView.context.getString(R.string.txt_hala_smart_card)
            "HALA_TOPUP" -> textView.context.getString(R.string.txt_hala_top_up)
            "HALA_VOICE" -> textView.context.getString(R.string.txt_hala_voice)
            "PASSPORT_VOUCHER" -> textView.context.getString(R.string.txt_roaming)
            else -> textView.context.getString(R.string.TopUp)
        }
    }

    @JvmStatic
    fun setTransactionStatusText(
        textView: TextView,
        status: String?,
        type: String?,
        beneficiaryMobile: String?
    ) {
        // A type not listed here leaves the text unchanged. Status matching is case-sensitive;
        // urban_points accepts both spellings of failed and in-process.
        when (type) {
            "topup", "intl_topup", "starzplay" -> {
                val resId = when (status) {
                    "Completed" -> R.string.txt_transaction_successful
                    "Failed" -> R.string.txt_transaction_failed
                    "SCHEDULED" -> R.string.txt_scheduled_successfully
                    else -> R.string.txt_transaction_inprogess
                }
                textView.text = textView.context.getString(resId)
            }

            "local_p2p" -> {
                val resId = when (status) {
                    "REJECTED" -> R.string.transfer_rejected_status_heading
                    "Completed" -> R.string.transfer_status_header_sent
                    "Failed" -> R.string.txt_transaction_failed
                    else -> R.string.txt_transaction_inprogess
                }
                textView.text = textView.context.getString(resId)
            }

            "gift_vouchers" -> {
                textView.text = when (status) {
                    "Completed" -> String.format(
                        textView.context.getString(R.string.international_payment_is_paid),
                        beneficiaryMobile
                    )

                    "Failed" -> String.format(
                        textView.context.getString(R.string.international_paid),
                        beneficiaryMobile,
                        textView.context.getString(R.string.failed)
                    )

                    else -> String.format(
                        textView.context.getString(R.string.international_paid),
                        beneficiaryMobile,
                        textView.context.getString(R.string.txt_transaction_inprogess)
                    )
                }
            }

            "urban_points" -> {
                val resId = when (status) {
                    "REJECTED" -> R.string.txt_transaction_failed
                    "FAILED" -> R.string.txt_transaction_failed
                    "Failed" -> R.string.txt_transaction_failed
                    "Inprocess" -> R.string.txt_transaction_inprogess
                    "INPROCESS" -> R.string.txt_transaction_inprogess
                    else -> R.string.txt_offer_purchased
                }
                textView.text = textView.context.getString(resId)
            }
        }
    }

    @JvmStatic
    fun setStatusIcon(imageView: ImageView, status: String?) {
        // Null and any status other than these two show the done icon.
        val drawableRes = if (status == "Failed" || status == "REJECTED") {
            R.drawable.ic_rejected
        } else {
            R.drawable.ic_done
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, drawableRes))
    }

    @JvmStatic
    fun setStatusDescription(
        textView: TextView,
        status: String?,
        type: String?,
        beneficiaryMobile: String?
    ) {
        // Types not listed here leave the text unchanged.
        when (type) {
            "starzplay" -> {
                textView.text = textView.context.getString(
                    when (status) {
                        "Completed" -> R.string.txt_ooredoo_received_payment
                        "Failed" -> R.string.txt_your_paid_amount_will_be_refunded
                        else -> R.string.txt_your_transaction_in_progress
                    }
                )
            }

            "topup" -> {
                val resId = when (status) {
                    "Completed" -> R.string.txt_balance_updated
                    "Failed" -> R.string.txt_ooredoo_balance_will_be_refunded
                    else -> R.string.txt_ooredoo_balance_will_be_updated
                }
                textView.text = textView.context.getString(resId)
            }

            "intl_topup" -> {
                val resId = when (status) {
                    "Completed" -> R.string.txt_balance_updated
                    "Failed" -> R.string.cashout_voucher_create_failed_msg
                    "SCHEDULED" -> R.string.txt_can_delete_recurring_payment_in_profile
                    else -> R.string.txt_inprogress_intl_topup
                }
                textView.text = textView.context.getString(resId)
            }

            "gift_vouchers" -> {
                textView.text = when (status) {
                    "Completed" -> String.format(
                        textView.context.getString(R.string.status_desc_international),
                        beneficiaryMobile
                    )

                    "Failed" -> textView.context.getString(
                        R.string.cashout_voucher_create_failed_msg
                    )

                    else -> textView.context.getString(R.string.txt_inprogress_gift_voucher)
                }
            }

            "urban_points" -> {
                val resId = when (status) {
                    "REJECTED" -> R.string.txt_deducted_amount_will_be_refunded
                    "FAILED" -> R.string.txt_deducted_amount_will_be_refunded
                    "Failed" -> R.string.txt_deducted_amount_will_be_refunded
                    else -> R.string.txt_offer_will_show_up
                }
                textView.text = textView.context.getString(resId)
            }
        }
    }

    @JvmStatic
    fun updateQuantityButtons(imgView: ImageView, visibleQuantity: Int, maxQuantity: Int) {
        // Views with other ids are left untouched.
        if (imgView.id == R.id.img_decrement) {
            imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, R.drawable.shp_minus_sign))
            // Only exact equality disables a button.
            if (visibleQuantity == 1) {
                imgView.setColorFilter(ContextCompat.getColor(imgView.context, R.color.bluey_grey))
                imgView.isClickable = false
            } else {
                imgView.setColorFilter(ContextCompat.getColor(imgView.context, R.color.royal))
                imgView.isClickable = true
            }
        } else if (imgView.id == R.id.img_increment) {
            imgView.setImageDrawable(ContextCompat.getDrawable(imgView.context, R.drawable.ic_plus_royal))
            if (visibleQuantity == maxQuantity) {
                imgView.setColorFilter(ContextCompat.getColor(imgView.context, R.color.bluey_grey))
                imgView.isClickable = false
            } else {
                imgView.setColorFilter(ContextCompat.getColor(imgView.context, R.color.royal))
                imgView.isClickable = true
            }
        }
    }

    @JvmStatic
    fun setEndIconForType(til: TextInputLayout, type: String?, shouldShow: Boolean) {
        val context = til.context
        if (shouldShow) {
            val drawable = when (type) {
                "date" -> ContextCompat.getDrawable(context, R.drawable.ic_calendar)
                "mobileNumber" -> ContextCompat.getDrawable(context, R.drawable.ic_phonebook)
                else -> ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_chevron_down_royal
                )
            }
            til.setEndIconDrawable(drawable)
            til.isEndIconVisible = true
        } else {
            // Hiding keeps the previous drawable; it is replaced the next time the icon is
            // shown.
            til.isEndIconVisible = false
        }
    }

    @JvmStatic
    fun setPaymentLogo(
        imageView: ImageView,
        deliveryOption: String,
        walletType: String?,
        paymentType: String?,
        isExternal: Boolean
    ) {
        // Delivery options match ignoring case; the payment type is uppercased before the list
        // lookups.
        val isWallet = deliveryOption.equals("mWallet", ignoreCase = true) ||
                deliveryOption.equals("DIRECT_TO_ACCT", ignoreCase = true)
        val upperPaymentType = paymentType?.uppercase() ?: ""
        val isRegional = WalletProviders.regionalWalletNames.contains(upperPaymentType)
        val isMobileMoney = WalletProviders.mobileMoneyNames.contains(upperPaymentType)

        val isRegionalCall = isWallet && (
                (isExternal && (isRegional || isMobileMoney)) ||
                        (isRegional && (upperPaymentType != "BKash".uppercase() || walletType == "GULF"))
                )

        val logoResId = if (isRegionalCall) {
            val regional = WalletProviders.regionalWalletNames
            val mobileMoney = WalletProviders.mobileMoneyNames
            when (paymentType?.uppercase()) {
                // Branches are tested in order, so the indexes must follow the order of the
                // WalletProviders lists. A list shorter than an index throws when an unmatched
                // value reaches that branch.
                regional[0] -> R.mipmap.logo_bcash
                regional[1] -> R.mipmap.logo_gcash
                regional[2] -> R.mipmap.logo_esewa
                regional[3] -> R.mipmap.logo_dahabshill
                regional[4] -> R.mipmap.logo_paytm
                mobileMoney[0] -> R.mipmap.logo_amole
                mobileMoney[1] -> R.mipmap.logo_awash
                mobileMoney[2] -> R.mipmap.logo_birr
                mobileMoney[3] -> R.mipmap.logo_hellocash
                mobileMoney[4] -> R.mipmap.logo_telebirr
                mobileMoney[5] -> R.mipmap.logo_easypaisa
                mobileMoney[6] -> R.mipmap.logo_jazzcash
                mobileMoney[7] -> R.mipmap.logo_coins
                mobileMoney[8] -> R.mipmap.logo_airtel
                mobileMoney[9] -> R.mipmap.logo_airteltigo
                mobileMoney[10] -> R.mipmap.logo_ecocash
                mobileMoney[11] -> R.mipmap.logo_ezcash
                mobileMoney[12] -> R.mipmap.logo_mpesa
                mobileMoney[13] -> R.mipmap.logo_mtn
                mobileMoney[14] -> R.mipmap.logo_vodafone
                else -> 0
            }
        } else {
            when {
                walletType.isNullOrEmpty() -> 0
                walletType.uppercase() == "MONEY_GRAM" -> R.mipmap.logo_moneygram
                walletType.uppercase() == "ALDAR".uppercase() -> R.mipmap.logo_aldar
                walletType.uppercase() == "ALZAMAN".uppercase() -> R.mipmap.logo_alzman
                walletType.uppercase() == "GULF".uppercase() -> R.mipmap.logo_gulf
                walletType.uppercase() == "ARABIAN".uppercase() -> R.mipmap.logo_arabian_exchange
                walletType.uppercase() == "TRANSFAST".uppercase() -> R.mipmap.logo_transfast
                walletType.uppercase() == "THUNES".uppercase() -> R.mipmap.logo_thunes
                else -> 0
            }
        }

        // 0 marks no logo, leaving whatever image the view already shows.
        if (logoResId > 0) imageView.setImageResource(logoResId)
    }

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) {
        // The cast throws unless the parent supplies margin params. Reassigning layoutParams
        // makes the view request a new layout.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun disableEditText(editText: TextInputEditText) {
        editText.setTextColor(editText.context.resources.getColor(R.color.grey_blue, null))
        editText.isEnabled = false
    }

    @JvmStatic
    fun setTabStyle(tabLayout: TabLayout, tabCount: Int) {
        if (tabCount == 1) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            tabLayout.setInlineLabel(true)
            tabLayout.background = getDrawableCompat(tabLayout.context, R.color.pale_lilac)
            // The indicator uses the background color, so with a single tab it blends in.
            tabLayout.setSelectedTabIndicatorColor(tabLayout.context.resources.getColor(R.color.pale_lilac, null))
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED)
            tabLayout.setInlineLabel(false)
            tabLayout.background = getDrawableCompat(tabLayout.context, R.color.white)
            tabLayout.setSelectedTabIndicatorColor(tabLayout.context.resources.getColor(R.color.bluey_grey,null))
        }
    }

    @JvmStatic
    fun getDrawableCompat(context: Context, resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }

    @JvmStatic
    fun setBeneficiaryIcon(imageView: ImageView, benfType: String) {
        if (benfType.isNotEmpty()) {
            // Other types leave the current image unchanged.
            when (benfType) {
                "OOREDOO_WALLET" -> imageView.setImageResource(R.drawable.ic_logo)
                "LOCAL_BANK_TRANSF" -> imageView.setImageResource(R.drawable.qatar_flag)
                "QNB_BANK_TRANSF" -> imageView.setImageResource(R.drawable.qatar_flag)
            }
        }
    }

    @JvmStatic
    fun setHintWithRequired(layout: TextInputLayout, hint: String?, isRequired: Boolean) {
        val displayHint = if (isRequired) "$hint *" else hint
        layout.hint = displayHint
    }

    /** The same with the hint as a string resource, read through the view given (the employment review's layouts). */
    @JvmStatic
    fun setHintWithRequired(layout: TextInputLayout, hintRes: Int, resourcesOf: android.view.View, isRequired: Boolean) =
        setHintWithRequired(layout, resourcesOf.resources.getString(hintRes), isRequired)

    @JvmStatic
    fun isContextAlive(context: Context?): Boolean {
        // Any other Context counts as alive, including a wrapper around an Activity.
        return when {
            context == null -> false
            context is Application -> true
            context is FragmentActivity -> !context.isDestroyed && !context.isFinishing
            context is Activity -> !context.isDestroyed && !context.isFinishing
            else -> true
        }
    }
}
