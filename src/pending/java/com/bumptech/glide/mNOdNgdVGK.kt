package com.bumptech.glide

import app.skeleton.SkeletonLayoutRunnable
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.c1_2
import androidx.core.view.f0_2
import androidx.fragment.app.c0_2
import androidx.lifecycle.u0_2
import app.watchers.j2_2
import com.google.android.gms.internal.measurement.x2_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.DependencyCycleException
import com.haipq.android.flagkit.FlagImageView
import com.swrve.sdk.z0_2
import ui.sendmoney.list.ClickForwarder
import kotlin.reflect.jvm.internal.a3_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.j_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.w_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.x_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.y_2
import kotlinx.coroutines.o_2
import oa.SelectionItemListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.data.model.responsemodel.PromoDOType
import qa.ooredoo.omm.ui.common.ClickListenerLambda
import qa.ooredoo.omm.ui.common.SkeletonImageLoadListener
import qa.ooredoo.omm.ui.util.skeletonview.SkeletonConstraintLayout
import rg.WalletProviders
import v5.NavigationHelper
import app.util.CommonUtils
import app.util.s_2
import java.io.Closeable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class mNOdNgdVGK : c1_2 {
    companion object {
        @JvmField
        var sharedHolder: h3.MMF8fdCbPy? = null

        @JvmStatic
        fun setCountryFlag(view: FlagImageView, isoCode: String?) {
            val country2Code = CommonUtils.countryCodeMap.get(isoCode)
            // An unmapped or null code passes an empty string rather than null.
            view.setCountryCode(country2Code ?: "")
        }

        @JvmStatic
        fun setDebouncedClickListener(view: View, onClickListener: View.OnClickListener) {
            val debouncedListener = NavigationHelper.debounce(
                2000L,
                o_2.auOUdT6oGS(),
                ClickListenerLambda(onClickListener)
            )
            view.setOnClickListener(ClickForwarder(3, debouncedListener))
        }

        @JvmStatic
        fun setBackgroundRadius(
            view: View,
            radiusValue: Float
        ) {
            val drawable = view.background
            // Other background types are left unchanged.
            if (drawable is y7.qERq6520b3) {
                drawable.d(radiusValue)
            }
        }

        @JvmStatic
        fun setErrorMessage(layout: TextInputLayout, error: String?) {
            layout.error = error
            // Turning errors off for null removes the space reserved for the error line instead of
            // leaving an empty gap.
            layout.isErrorEnabled = error != null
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
            qCtGUHGl4r
                .sqZsKVyrBb(view.context)
                .d(formattedSrc)
                .YnVtEBmwdf(placeHolderDrawable)
                .sqZsKVyrBb(s3.b_2.bXGpaiRC3R)
                .o(view as ImageView)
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

            qCtGUHGl4r.sqZsKVyrBb(view.context)
                .d(formattedSrc)
                .YnVtEBmwdf(getDrawableCompat(view.context, R.drawable.place_holder_gift_vouchers))
                .q(SkeletonImageLoadListener(skeletonLayout))
                .sqZsKVyrBb(s3.b_2.bXGpaiRC3R)
                .o(view as ImageView)
        }

        @JvmStatic
        fun setHtmlText(textView: TextView, htmlText: String?) {
            // Null clears the view to empty text rather than keeping the old text.
            val html = htmlText.orEmpty()
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                retrofit2.Rq3gMvslM4.bXGpaiRC3R(html)
            } else {
                @Suppress("DEPRECATION")
                kotlin.text.qERq6520b3.e(html, 0)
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

            qCtGUHGl4r.sqZsKVyrBb(view.context)
                .d(formattedUrl)
                .YnVtEBmwdf(getDrawableCompat(view.context, R.drawable.ic_op_place_holder))
                .sqZsKVyrBb(s3.b_2.auOUdT6oGS)
                .f()
                .o(view)
        }

        @JvmStatic
        fun loadSizedImage(view: ShapeableImageView, url: String?) {
            // Unlike the other loaders, the URL is used as is, with no {SIZE} or {FILETYPE}
            // substitution. The value 150 goes through CommonUtils.toPx before use.
            if (url.isNullOrEmpty()) return

            qCtGUHGl4r.sqZsKVyrBb(view.context)
                .d(url)
                .CFu9UjXler(i4.MMF8fdCbPy().GemIasjhf6(CommonUtils.toPx(150), CommonUtils.toPx(150)))
                .YnVtEBmwdf(getDrawableCompat(view.context, R.drawable.ic_op_place_holder))
                .o(view)
        }

        @JvmStatic
        fun refreshShimmerBackground(view: View) {
            val drawable = view.background
            if (drawable is y7.qERq6520b3) {
                updateShimmerOffset(view, drawable)
            }
        }

        @JvmStatic
        fun updateShimmerOffset(view: View, drawable: y7.qERq6520b3) {
            val shimmerConstants = drawable.a.bXGpaiRC3R
            // Nothing is done unless the constants exist and their CFu9UjXler flag is set.
            if (shimmerConstants == null || !shimmerConstants.CFu9UjXler) return

            // Sums the elevation of every ancestor view
            var offset = 0f
            var parent = view.parent
            // The walk stops at the first parent that is not a View, such as the view root.
            while (parent is View) {
                offset += f0_2.YnVtEBmwdf(parent)
                parent = parent.parent
            }

            // Only a changed offset triggers l(), so repeated binds over the same hierarchy do no
            // extra work.
            if (drawable.a.d != offset) {
                drawable.a.d = offset
                drawable.l()
            }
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
            drawable.setColor(u0.qCtGUHGl4r.CFu9UjXler(textView.context, color))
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

        /**
         * The comparisons are inclusive, so rects that only share an edge count as in the beam.
         * Example for FOCUS_UP: an initial rect spanning left 0 to right 10 and a candidate
         * spanning left 10 to right 20 are in the beam.
         */
        @JvmStatic
        fun isInBeam(direction: Int, initialRect: Rect, candidateRect: Rect): Boolean {
            return when (direction) {
                // Up and down test horizontal overlap; left and right test vertical overlap.
                View.FOCUS_UP -> candidateRect.right >= initialRect.left && candidateRect.left <= initialRect.right
                View.FOCUS_DOWN -> candidateRect.right >= initialRect.left && candidateRect.left <= initialRect.right
                View.FOCUS_LEFT -> candidateRect.bottom >= initialRect.top && candidateRect.top <= initialRect.bottom
                View.FOCUS_RIGHT -> candidateRect.bottom >= initialRect.top && candidateRect.top <= initialRect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * The candidate's far edge must be strictly past the source's far edge; equal edges never
         * qualify. Example FOCUS_LEFT: with source left 10, right 20, a candidate at left 0, right
         * 15 passes, while a candidate with left 10 fails.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, sourceRect: Rect, candidateRect: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT -> (sourceRect.right > candidateRect.right || sourceRect.left >= candidateRect.right) &&
                        sourceRect.left > candidateRect.left
                View.FOCUS_UP -> (sourceRect.bottom > candidateRect.bottom || sourceRect.top >= candidateRect.bottom) &&
                        sourceRect.top > candidateRect.top
                View.FOCUS_RIGHT -> (sourceRect.left < candidateRect.left || sourceRect.right <= candidateRect.left) &&
                        sourceRect.right < candidateRect.right
                View.FOCUS_DOWN -> (sourceRect.top < candidateRect.top || sourceRect.bottom <= candidateRect.top) &&
                        sourceRect.bottom < candidateRect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // True when the first rect lies in the beam and the second one does not, and the first is closer
        @JvmStatic
        fun isBetterBeamCandidate(direction: Int, sourceRect: Rect, firstRect: Rect, secondRect: Rect): Boolean {
            val firstInBeam = isInBeam(direction, sourceRect, firstRect)
            val secondInBeam = isInBeam(direction, sourceRect, secondRect)
            // If the second rect is inside the beam, or the first rect is outside it, the first
            // cannot win on beam alone.
            if (secondInBeam || !firstInBeam) {
                return false
            }
            when (direction) {
                // If the second rect is not wholly past the source's leading edge, the in-beam
                // first rect wins straight away.
                View.FOCUS_LEFT -> if (sourceRect.left < secondRect.right) return true
                View.FOCUS_UP -> if (sourceRect.top < secondRect.bottom) return true
                View.FOCUS_RIGHT -> if (sourceRect.right > secondRect.left) return true
                View.FOCUS_DOWN -> if (sourceRect.bottom > secondRect.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Left and right moves end here and always prefer the in-beam rect. Up and down also
            // compare distances.
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                val firstGap = majorAxisGap(direction, sourceRect, firstRect)
                val secondEdgeGap = when (direction) {
                    View.FOCUS_LEFT -> sourceRect.left - secondRect.left
                    View.FOCUS_UP -> sourceRect.top - secondRect.top
                    View.FOCUS_RIGHT -> secondRect.right - sourceRect.right
                    View.FOCUS_DOWN -> secondRect.bottom - sourceRect.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // The floor of 1 lets a first rect with gap 0 win even when the second rect's
                // far-edge distance is 0 or negative. Example: firstGap 0 and secondEdgeGap 0 give
                // 0 < 1, true.
                return firstGap < Math.max(1, secondEdgeGap)
            }
            return true
        }

        @JvmStatic
        fun majorAxisGap(direction: Int, sourceRect: Rect, candidateRect: Rect): Int {
            val gap = when (direction) {
                View.FOCUS_LEFT -> sourceRect.left - candidateRect.right
                View.FOCUS_UP -> sourceRect.top - candidateRect.bottom
                View.FOCUS_RIGHT -> candidateRect.left - sourceRect.right
                View.FOCUS_DOWN -> candidateRect.top - sourceRect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Overlapping rects give a negative gap, which is clamped to 0. Example FOCUS_RIGHT:
            // source right 20 and candidate left 15 give 0.
            return Math.max(0, gap)
        }

        @JvmStatic
        fun minorAxisCenterDistance(direction: Int, sourceRect: Rect, candidateRect: Rect): Int {
            // Centers use integer division, so odd sizes round down. Example: tops 0 and 10 with
            // heights 5 and 4 give centers 2 and 12, a distance of 10.
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> Math.abs(
                    (sourceRect.height() / 2 + sourceRect.top) - (candidateRect.height() / 2 + candidateRect.top)
                )
                View.FOCUS_UP, View.FOCUS_DOWN -> Math.abs(
                    (sourceRect.width() / 2 + sourceRect.left) - (candidateRect.width() / 2 + candidateRect.left)
                )
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun setAmountText(materialButton: MaterialButton, amount: String) {
            // An empty amount shows a fixed 0.00 instead of calling formatAmount.
            val text = if (amount.isNotEmpty()) {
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
            imageView.setImageDrawable(u0.Rq3gMvslM4.bXGpaiRC3R(imageView.context, drawableRes))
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
                imgView.setImageDrawable(u0.Rq3gMvslM4.bXGpaiRC3R(imgView.context, R.drawable.shp_minus_sign))
                // Only exact equality disables a button.
                if (visibleQuantity == 1) {
                    imgView.setColorFilter(u0.qCtGUHGl4r.CFu9UjXler(imgView.context, R.color.bluey_grey))
                    imgView.isClickable = false
                } else {
                    imgView.setColorFilter(u0.qCtGUHGl4r.CFu9UjXler(imgView.context, R.color.royal))
                    imgView.isClickable = true
                }
            } else if (imgView.id == R.id.img_increment) {
                imgView.setImageDrawable(u0.Rq3gMvslM4.bXGpaiRC3R(imgView.context, R.drawable.ic_plus_royal))
                if (visibleQuantity == maxQuantity) {
                    imgView.setColorFilter(u0.qCtGUHGl4r.CFu9UjXler(imgView.context, R.color.bluey_grey))
                    imgView.isClickable = false
                } else {
                    imgView.setColorFilter(u0.qCtGUHGl4r.CFu9UjXler(imgView.context, R.color.royal))
                    imgView.isClickable = true
                }
            }
        }

        @JvmStatic
        fun setEndIconForType(til: TextInputLayout, type: String?, shouldShow: Boolean) {
            val context = til.context
            if (shouldShow) {
                val drawable = when (type) {
                    "date" -> u0.Rq3gMvslM4.bXGpaiRC3R(context, R.drawable.ic_calendar)
                    "mobileNumber" -> u0.Rq3gMvslM4.bXGpaiRC3R(context, R.drawable.ic_phonebook)
                    else -> u0.Rq3gMvslM4.bXGpaiRC3R(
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
                            (isRegional && (upperPaymentType != "BKash" || walletType == "GULF"))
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
        fun String.capitalizeFirst(): String {
            if (isEmpty()) return this
            val firstChar = this[0]
            // Only ASCII a-z is raised. Any other first character, including an accented letter,
            // returns the string unchanged.
            if (firstChar !in 'a'..'z') return this
            return firstChar.uppercaseChar() + substring(1)
        }

        @JvmStatic
        fun String.toLowerCaseAscii(): String {
            val result = StringBuilder(length)
            for (index in indices) {
                val char = this[index]
                // Adding 32 maps 'A' (65) to 'a' (97); characters outside A-Z pass through.
                result.append(if (char in 'A'..'Z') char + 32 else char)
            }
            return result.toString()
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
        fun isUpperCaseAt(index: Int, value: String): Boolean {
            // Throws StringIndexOutOfBoundsException for an index outside the string.
            return value[index] in 'A'..'Z'
        }

        @JvmStatic
        fun getColumnIndexCompat(cursor: Cursor, columnName: String): Int {
            val directIndex = cursor.getColumnIndex(columnName)
            if (directIndex >= 0) {
                return directIndex
            }

            // Falls back to the backtick-quoted name, so order becomes `order`.
            // getColumnIndexOrThrow throws IllegalArgumentException if that name is missing too.
            val escapedName = "`$columnName`"
            return cursor.getColumnIndexOrThrow(escapedName)
        }

        @JvmStatic
        fun getDrawableCompat(context: Context, resId: Int): Drawable? {
            return j2_2.sqZsKVyrBb().wG04gzp8ev(context, resId)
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

        /**
         * Computes n choose k in Int arithmetic. Example binomial(5, 2): the smaller factor is 2
         * and the larger is 3. The loop gives 5/1 = 5, then 5*4/2 = 10, and stops at 3.
         */
        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            var remaining = n
            var smallerFactor = n - k
            var largerFactor = k
            if (smallerFactor > largerFactor) {
                val swap = smallerFactor
                smallerFactor = largerFactor
                largerFactor = swap
            }
            var numerator = 1
            var denominator = 1
            while (remaining > largerFactor) {
                numerator *= remaining
                // Dividing while multiplying keeps the running value small. Each division is exact
                // because a product of j consecutive integers is always divisible by j!.
                if (denominator <= smallerFactor) numerator /= denominator++
                remaining--
            }
            // Any divisors not yet applied inside the loop are applied here.
            while (denominator <= smallerFactor) numerator /= denominator++
            return numerator
        }

        @JvmStatic
        fun setHintWithRequired(layout: TextInputLayout, hint: String?, isRequired: Boolean) {
            val displayHint = if (isRequired) "$hint *" else hint
            layout.hint = displayHint
        }

        @JvmStatic
        fun createInstanceForType(type: Int): x5.asnej5TfiP {
            // Unknown types fall back to the same instance as type 0.
            return when (type) {
                0 -> y7.b_2(0)
                1 -> y7.PZj0cndW7H()
                else -> y7.b_2(0)
            }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): u0_2 {
            // Only these three reflection errors are wrapped. An exception from the constructor
            // body, or a failed cast to u0_2, propagates unwrapped. A private no-arg constructor
            // is found but fails with IllegalAccessException.
            return try {
                modelClass.getDeclaredConstructor().newInstance() as u0_2
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun isContextAlive(context: Context?): Boolean {
            // Any other Context counts as alive, including a wrapper around an Activity.
            return when {
                context == null -> false
                context is Application -> true
                context is c0_2 -> !context.isDestroyed && !context.isFinishing
                context is Activity -> !context.isDestroyed && !context.isFinishing
                else -> true
            }
        }

        // Last value reachable from start by whole steps without passing end
        @JvmStatic
        fun alignToStep(start: Int, end: Int, step: Int): Int {
            if (step > 0) {
                if (start < end) {
                    // Kotlin % keeps the dividend's sign, so each remainder is shifted into 0
                    // until step before comparing. Example: start 0, end 10, step 3 gives
                    // remainders 0 and 1 and delta 1, so the result is 9, the last of 0, 3, 6, 9.
                    val endMod = end % step
                    val positiveEndMod = if (endMod >= 0) endMod else endMod + step
                    val startMod = start % step
                    val positiveStartMod = if (startMod >= 0) startMod else startMod + step
                    val delta = (positiveEndMod - positiveStartMod) % step
                    return end - if (delta >= 0) delta else delta + step
                }
            } else if (step < 0) {
                // Example: start 10, end 0, step -3 gives remainders 1 and 0 and delta 1, so the
                // result is 1, the last of 10, 7, 4, 1.
                if (start > end) {
                    val absoluteStep = -step
                    val startMod = start % absoluteStep
                    val positiveStartMod = if (startMod >= 0) startMod else startMod + absoluteStep
                    val endMod = end % absoluteStep
                    val positiveEndMod = if (endMod >= 0) endMod else endMod + absoluteStep
                    val delta = (positiveStartMod - positiveEndMod) % absoluteStep
                    return end + if (delta >= 0) delta else delta + absoluteStep
                }
            } else {
                throw IllegalArgumentException("Step is zero.")
            }
            // When start is already at or past end in the step's direction, end is returned
            // unchanged.
            return end
        }

        /**
         * Sums binomial counts over every position except the last. Before moving on, total
         * shrinks by the value each position ends with.
         */
        @JvmStatic
        fun countValidCombinations(counts: IntArray, offset: Int, prune: Boolean): Int {
            var result = 0
            var total = counts.sum()
            var bitMask = 0
            for (index in 0 until counts.size - 1) {
                // The bit for this index is set for the first value only and cleared after it, so
                // pruning subtracts only on later values. A count of 1 or less skips the inner
                // loop and leaves its bit set, which keeps bitMask nonzero and pruning off from
                // then on.
                bitMask = bitMask or (1 shl index)
                var value = 1
                while (value < counts[index]) {
                    var combos = binomial(total - value - 1, counts.size - index - 2)
                    if (prune && bitMask == 0 &&
                        total - value - (counts.size - index) + 1 >= counts.size - index - 1
                    ) {
                        combos -= binomial(total - value - (counts.size - index), counts.size - index - 2)
                    }
                    if (counts.size - index - 1 > 1) {
                        var partial = 0
                        var threshold = total - value - (counts.size - index) + 2
                        // Adds one binomial term for each threshold from the starting value down
                        // to offset + 1. The sum is removed once per remaining position.
                        while (threshold > offset) {
                            partial += binomial(total - value - threshold - 1, counts.size - index - 2 - 1)
                            threshold--
                        }
                        combos -= (counts.size - index - 1) * partial
                    } else if (total - value > offset) {
                        combos--
                    }
                    result += combos
                    value++
                    bitMask = bitMask and (1 shl index).inv()
                }
                // After the inner loop, value equals counts[index] when that count is above 1, and
                // 1 otherwise.
                total -= value
            }
            return result
        }

        @JvmStatic
        fun resolveKotlinClassSource(
            container: y_2,
            isCallable: Boolean,
            getterCall: Boolean,
            isConst: Boolean?,
            property: Boolean,
            kotlinClassFinder: s_2,
            jvmMetadataVersion: if_.xI3UZZdRh5
        ): xe.qCtGUHGl4r? {
            val classKind = ef.uiwer784BI.INTERFACE
            val source = container.auOUdT6oGS

            // For callables isConst must be known; a null value throws before any lookup.
            if (isCallable) {
                if (isConst == null) {
                    throw IllegalStateException("isConst should not be null for property (container=$container)")
                }
                // Members of an interface container are looked up in its nested DefaultImpls
                // class.
                if (container is w_2 && container.GemIasjhf6 === classKind) {
                    return x2_2.o(
                        kotlinClassFinder,
                        container.wG04gzp8ev.sqZsKVyrBb(jf.xI3UZZdRh5.S0w3VlXvgf("DefaultImpls")),
                        jvmMetadataVersion
                    )
                }
                if (isConst && container is x_2) {
                    // The facade name uses '/' separators and is converted to dotted form before
                    // the class id is built.
                    val facadeClassName =
                        (source as? kotlin.reflect.jvm.internal.impl.load.kotlin.a_2)?.auOUdT6oGS
                    if (facadeClassName != null) {
                        return x2_2.o(
                            kotlinClassFinder,
                            jf.qCtGUHGl4r.a(
                                jf.mNOdNgdVGK(
                                    facadeClassName.S0w3VlXvgf().replace('/', '.')
                                )
                            ),
                            jvmMetadataVersion
                        )
                    }
                }
            }
            // A companion's members resolve to the outer class only for a class or enum class. For
            // properties, an interface or annotation class also qualifies.
            if (getterCall && container is w_2 && container.GemIasjhf6 === ef.uiwer784BI.COMPANION_OBJECT) {
                val outerClass = container.S0w3VlXvgf
                if (outerClass != null && (outerClass.GemIasjhf6 === ef.uiwer784BI.CLASS || outerClass.GemIasjhf6 === ef.uiwer784BI.ENUM_CLASS || (property && (outerClass.GemIasjhf6 === classKind || outerClass.GemIasjhf6 === ef.uiwer784BI.ANNOTATION_CLASS)))) {
                    return (outerClass.auOUdT6oGS as? j_2)?.bXGpaiRC3R
                }
            }
            if (container is x_2 && source is kotlin.reflect.jvm.internal.impl.load.kotlin.a_2) {
                // A non-null sqZsKVyrBb on the source is returned before falling back to a finder
                // lookup.
                return source.sqZsKVyrBb
                    ?: x2_2.o(
                        kotlinClassFinder,
                        source.bXGpaiRC3R(),
                        jvmMetadataVersion
                    )
            }
            // When no case matches, the result is null.
            return null
        }

        // Bit 0 of mask selects the default kind filter
        @JvmStatic
        fun getAllDescriptors(
            scope: kotlin.reflect.jvm.internal.impl.resolve.scopes.i_2,
            kindFilter: kotlin.reflect.jvm.internal.impl.resolve.scopes.xI3UZZdRh5?,
            mask: Int
        ): Collection<*> {
            val filter = if ((mask and 1) != 0) {
                kotlin.reflect.jvm.internal.impl.resolve.scopes.xI3UZZdRh5.d
            } else {
                // With bit 0 clear the caller must supply kindFilter; a null value throws
                // NullPointerException.
                kindFilter!!
            }
            return scope.wG04gzp8ev(filter, kotlin.reflect.jvm.internal.impl.resolve.scopes.d_2.d)
        }

        /**
         * Rejects duplicate providers and dependency cycles among the given components. It returns
         * normally only when the topological pass below reaches every component.
         */
        @JvmStatic
        fun checkDependencyCycles(
            dependencies: ArrayList<j9.qCtGUHGl4r>
        ) {
            val dependencyMap = HashMap<j9.uiwer784BI, MutableSet<j9.qERq6520b3>>(dependencies.size)

            dependencies.forEach { dependency ->
                val provider = j9.qERq6520b3(dependency)

                dependency.bXGpaiRC3R.forEach { dependencyKey ->
                    val isProvided = dependency.S0w3VlXvgf != 0
                    val location = j9.uiwer784BI(dependencyKey, isProvided)
                    val providers = dependencyMap.getOrPut(location) { HashSet() }
                    // A key whose flag is false may have only one provider. Keys flagged true
                    // collect every provider into the same set.
                    if (providers.isNotEmpty() && !isProvided) {
                        throw IllegalArgumentException("Multiple components provide $dependencyKey.")
                    }
                    providers.add(provider)
                }
            }

            dependencyMap.values.forEach { providers ->
                providers.forEach { provider ->
                    provider.CFu9UjXler.auOUdT6oGS.forEach { dependency ->
                        if (dependency.auOUdT6oGS == 0) {
                            val location = j9.uiwer784BI(
                                dependency.CFu9UjXler,
                                dependency.bXGpaiRC3R == 2
                            )
                            val foundProviders = dependencyMap[location] ?: emptySet<j9.qERq6520b3>()
                            foundProviders.forEach { foundProvider ->
                                provider.bXGpaiRC3R.add(foundProvider)
                                foundProvider.auOUdT6oGS.add(provider)
                            }
                        }
                    }
                }
            }

            val allProviders = dependencyMap.values.flatten<j9.qERq6520b3>().toHashSet()
            var visited = 0
            val queue = HashSet<j9.qERq6520b3>()
            // The queue starts with providers that nothing depends on. A provider joins it once
            // its last dependent has been removed.
            allProviders.forEach { if (it.auOUdT6oGS.isEmpty()) queue.add(it) }

            while (queue.isNotEmpty()) {
                // The queue is a HashSet, so the removal order is unspecified, but the final
                // visited count does not depend on that order.
                val head = queue.iterator().next()
                queue.remove(head)
                visited++
                head.bXGpaiRC3R.forEach { dependent ->
                    dependent.auOUdT6oGS.remove(head)
                    if (dependent.auOUdT6oGS.isEmpty()) queue.add(dependent)
                }
            }

            // Fewer visits than components means some providers never lost all their dependents.
            if (visited != dependencies.size) {
                // Providers with no remaining dependencies are filtered out, so leaves hanging off
                // a cycle are not listed in the exception.
                val cycle = allProviders
                    .filter { it.auOUdT6oGS.isNotEmpty() && it.bXGpaiRC3R.isNotEmpty() }
                    .map { it.CFu9UjXler }
                throw DependencyCycleException(cycle)
            }
        }

        @JvmStatic
        fun escapeByteString(byteString: com.google.crypto.tink.shaded.protobuf.qERq6520b3): String {
            val builder = StringBuilder(byteString.size())
            for (i in 0 until byteString.size()) {
                val b = byteString.wG04gzp8ev(i)
                when (b.toInt()) {
                    7 -> builder.append("\\a") // Bell
                    8 -> builder.append("\\b") // Backspace
                    9 -> builder.append("\\t") // Horizontal tab
                    10 -> builder.append("\\n") // Newline
                    11 -> builder.append("\\v") // Vertical tab
                    12 -> builder.append("\\f") // Formfeed
                    13 -> builder.append("\\r") // Carriage return
                    34 -> builder.append("\\\"") // Double quote
                    39 -> builder.append("\\\'") // Single quote
                    92 -> builder.append("\\\\") // Backslash
                    else -> {
                        // Bytes are signed, so values 0x80 to 0xFF arrive negative, fail this
                        // range check and land in the octal branch.
                        if (b.toInt() >= 0x20 && b.toInt() <= 0x7E) {
                            // Printable ASCII
                            builder.append(b.toInt().toChar())
                        } else {
                            // Non-printable byte, encode as \ooo (octal)
                            builder.append('\\')
                            // The masks keep 2, 3 and 3 bits, so a negative byte still yields
                            // exactly three octal digits. Byte -1 gives \377 and byte 1 gives
                            // \001.
                            builder.append((((b.toInt() ushr 6) and 3) + '0'.code).toChar())
                            builder.append((((b.toInt() ushr 3) and 7) + '0'.code).toChar())
                            builder.append(((b.toInt() and 7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun Closeable?.useWithSuppressed(primaryThrowable: Throwable?) {
            when {
                // A null resource is ignored.
                this == null -> { /* nothing to close */
                }
                primaryThrowable == null -> {
                    // Without a primary throwable, a failure in close() propagates to the caller.
                    close()
                }
                else -> {
                    try {
                        close()
                    } catch (closeError: Throwable) {
                        // A close failure is passed to z0_2.bXGpaiRC3R with the primary throwable
                        // instead of being thrown, so the primary is not replaced.
                        z0_2.bXGpaiRC3R(primaryThrowable, closeError)
                    }
                }
            }
        }

        @JvmStatic
        fun createSoftLazy(initialValue: Any?, initializer: ke.Rq3gMvslM4?): a3_2 {
            // Java callers can pass null despite the Kotlin type, hence the explicit
            // IllegalArgumentException.
            if (initializer == null) {
                throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
            }
            return a3_2(initialValue, initializer)
        }
    }

    override fun auOUdT6oGS() {}

    override fun bXGpaiRC3R() {}

    abstract fun findConstructor(cls: Class<*>): Constructor<*>

    abstract fun findMethodForField(cls: Class<*>, field: Field): Method

    abstract fun listFieldNames(cls: Class<*>): Array<String>

    abstract fun isSupportedClass(cls: Class<*>?): Boolean

    abstract fun reportError(e: Throwable)

    abstract fun dispatchEvent(event: SelectionItemListener)

}
