package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.AddMoneyBinding
import app.databinding.BottomSheetAppRatingBinding
import app.databinding.ButtonTextBinding3
import app.databinding.PaymentFormBinding
import app.databinding.RecyclerItemBinding
import app.databinding.RecyclerListBinding2
import app.databinding.SpinPickerBinding
import app.databinding.BottomSheetProceedBinding
import app.ekyc.model.BottomSheetData
import app.util.CommonUtils.getNextMonthDates
import app.util.CommonUtils.isArabic
import app.util.CommonUtils.isEnglish
import com.google.android.material.bottomsheet.BottomSheetDialog
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import app.base.BaseAdapterItem
import qa.ooredoo.omm.ui.more.helpandsupport.UrlClickSpan
import qa.ooredoo.omm.ui.util.spinpicker.ConfirmClickAction
import app.util.CommonUtils.dialCall

/**
 * Each show method builds a new BottomSheetDialog through createBottomSheetDialog. The holder
 * keeps only the latest one, plus the latest list adapter and the activity used for link taps.
 */
class BottomSheetHelper {
    lateinit var bottomSheetDialog: BottomSheetDialog
    private var adapter: BindingListAdapter? = null
    internal var activity: Activity? = null

    fun showSheetWithProceed(
        activity: Activity,
        bottomSheetData: BottomSheetData,
        onProceed: () -> Unit,
        onDismiss: () -> Unit
    ) {
        showBottomSheet(activity, bottomSheetData, onProceed, onDismiss)
    }

    fun showSheetWithConfirm(
        activity: Activity,
        bottomSheetData: BottomSheetData,
        onProceed: () -> Unit
    ) {
        // The confirm variant is the proceed variant with an empty onDismiss callback.
        showSheetWithProceed(activity, bottomSheetData, onProceed, {})
    }

    /**
     * Only one sheet per holder is visible at a time. Any sheet still showing is dismissed before
     * a new dialog replaces the field.
     */
    private fun createBottomSheetDialog(context: Context): BottomSheetDialog {
        try {
            if (this::bottomSheetDialog.isInitialized) {
                if (bottomSheetDialog.isShowing)
                    bottomSheetDialog.dismiss()
            }
        } catch (ex: Exception) {
            // Any failure while dismissing the previous sheet reaches the caller as a plain
            // Exception with this message.
            throw Exception("Bottom sheet dialog exception handled: IllegalArgumentException")
        }
        bottomSheetDialog = BottomSheetDialog(context)
        return bottomSheetDialog
    }

    /**
     * The sheet with a proceed action only (the home menu's contact-centre and virtual-card offers);
     * dismissing it does nothing more than close it.
     */
    fun showBottomSheet(activity: Activity, bottomSheetData: BottomSheetData, onProceed: () -> Unit) =
        showBottomSheet(activity, bottomSheetData, onProceed, {})

    fun showBottomSheet(
        activity: Activity,
        bottomSheetData: BottomSheetData,
        onProceed: () -> Unit,
        onDismiss: () -> Unit,
        onDelete: () -> Unit = {}
    ) {
        val mBottomSheetDialog = createBottomSheetDialog(activity)
        // Only the exact type "confirm" uses the confirm layout. Every other type uses one of the
        // proceed layouts.
        val clientType = bottomSheetData.type == "confirm"

        val cancelOnTouchOutside = bottomSheetData.cancelOnTouchOutside

        if (clientType) {
            val bindingConfirm: PaymentFormBinding =
                DataBindingUtil.inflate(
                    activity.layoutInflater, R.layout.bottomsheet_confirm, null, false
                )

            // variable id 3 holds the sheet data
            bindingConfirm.setVariable(3, bottomSheetData)

            mBottomSheetDialog.setContentView(bindingConfirm.root)
            mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

            val btnPrimary = bindingConfirm.btnProceed
            val btnSecondary = bindingConfirm.btnDismiss

            // The callback runs before dismiss, so it still sees the sheet as showing.
            btnPrimary.setOnClickListener {
                onProceed.invoke()
                mBottomSheetDialog.dismiss()
            }
            btnSecondary.setOnClickListener {
                onDismiss.invoke()
                mBottomSheetDialog.dismiss()
            }

            when (bottomSheetData.type) {
                "dismissBtn" -> {
                    btnSecondary.visibility = View.GONE
                }
                "resetUserDetails" -> {
                    btnSecondary.visibility = View.GONE
                }
            }
        } else {
            // The type "proceed2" selects the alternate layout. Any other non-confirm type falls
            // through to bottomsheet_proceed.
            if (bottomSheetData.type == "proceed2") {
                val bindingProceed: PaymentFormBinding =
                    DataBindingUtil.inflate(
                        activity.layoutInflater, R.layout.bottomsheet_proceed2, null, false
                    )

                // variable id 3 holds the sheet data
                bindingProceed.setVariable(3, bottomSheetData)

                mBottomSheetDialog.setContentView(bindingProceed.root)
                mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

                val btnPrimary = bindingProceed.btnProceed
                val btnSecondary = bindingProceed.btnDismiss
                val btnDelete = bindingProceed.btnDelete

                btnPrimary.setOnClickListener {
                    onProceed.invoke()
                    mBottomSheetDialog.dismiss()
                }
                btnSecondary.setOnClickListener {
                    onDismiss.invoke()
                    mBottomSheetDialog.dismiss()
                }
                btnDelete.setOnClickListener {
                    onDelete.invoke()
                    mBottomSheetDialog.dismiss()
                }

                when (bottomSheetData.type) {
                    "dismissBtn" -> {
                        btnSecondary.visibility = View.GONE
                    }
                    "resetUserDetails" -> {
                        btnSecondary.visibility = View.GONE
                        btnDelete.visibility = View.GONE
                    }
                }
            } else {
                val bindingProceed: BottomSheetProceedBinding =
                    DataBindingUtil.inflate(
                        activity.layoutInflater, R.layout.bottomsheet_proceed, null, false
                    )

                // variable id 3 holds the sheet data
                bindingProceed.setVariable(3, bottomSheetData)

                mBottomSheetDialog.setContentView(bindingProceed.root)
                mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

                val btnPrimary = bindingProceed.btnProceed
                val btnSecondary = bindingProceed.btnDismiss
                val btnDelete = bindingProceed.btnDelete

                btnPrimary.setOnClickListener {
                    onProceed.invoke()
                    mBottomSheetDialog.dismiss()
                }
                btnSecondary.setOnClickListener {
                    onDismiss.invoke()
                    mBottomSheetDialog.dismiss()
                }
                btnDelete.setOnClickListener {
                    onDelete.invoke()
                    mBottomSheetDialog.dismiss()
                }

                // "dismissBtn" hides only the secondary button. "resetUserDetails" also hides
                // delete. Other types keep all three buttons.
                when (bottomSheetData.type) {
                    "dismissBtn" -> {
                        btnSecondary.visibility = View.GONE
                    }
                    "resetUserDetails" -> {
                        btnSecondary.visibility = View.GONE
                        btnDelete.visibility = View.GONE
                    }
                }
            }
        }

        // The cancelOnTouchOutside flag also decides whether the sheet can be cancelled at all.
        // When it is false, outside taps, the back key and setCancelable are all turned off
        // together.
        mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        mBottomSheetDialog.setCancelable(cancelOnTouchOutside)
        if (!cancelOnTouchOutside)
            // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
            // reaches the dialog. Every other key returns false and is handled as usual.
            mBottomSheetDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        mBottomSheetDialog.show()
    }

    fun showProceedSheet(
        context: FragmentActivity,
        bottomSheetData: BottomSheetData,
        onProceed: () -> Unit,
        onDismiss: () -> Unit
    ) {

        // This sheet sets no cancel rules, so the dialog's defaults for outside taps and back stay
        // in effect.
        val mBottomSheetDialog = createBottomSheetDialog(context)
        val bindingProceed: BottomSheetProceedBinding =
            DataBindingUtil.inflate(
                context.layoutInflater, R.layout.bottomsheet_proceed, null, false
            )

        // variable id 3 holds the sheet data
        bindingProceed.setVariable(3, bottomSheetData)

        bottomSheetDialog.setContentView(bindingProceed.root)
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        bindingProceed.btnProceed.setOnClickListener {
            onProceed.invoke()
            mBottomSheetDialog.dismiss()
        }

        bindingProceed.btnDismiss.setOnClickListener {
            onDismiss.invoke()
            mBottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    fun showRangePicker(
        context: FragmentActivity,
        bottomSheetData: BottomSheetData,
        listener: (String) -> Unit
    ) {
        val start = if (bottomSheetData.desc.isNotEmpty()) {
            Integer.parseInt(bottomSheetData.desc)
        } else 1

        // The upper bound is made inclusive by the +1, and the loop's upper bound is exclusive.
        // For example, desc "5" and desc2 "10" give 5..10. With both empty the range is 1..28.
        // Non-numeric text makes parseInt throw NumberFormatException.
        val end = if (bottomSheetData.desc2.isNotEmpty()) {
            Integer.parseInt(bottomSheetData.desc2) + 1
        } else 29

        val list = ArrayList<CommonKeyValue>()
        for (i in start until end) {
            list.add(CommonKeyValue(i.toString(), i.toString(), "", desc = i.toString()))
        }

        bottomSheetData.list = list

        showPickerDialog(context, bottomSheetData, listener)
    }

    private fun showPickerDialog(
        context: FragmentActivity,
        bottomSheetData: BottomSheetData,
        listener: (String) -> Unit
    ) {
        val mBottomSheetDialog = createBottomSheetDialog(context)
        val bindingPicker: SpinPickerBinding =
            DataBindingUtil.inflate(
                context.layoutInflater, R.layout.bottomsheet_picker, null, false
            )

        mBottomSheetDialog.setContentView(bindingPicker.root)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // If no key equals desc3, the picker opens at index 0. If several keys match, the last one
        // wins.
        var currentPosition = 0
        bottomSheetData.list.forEachIndexed { index, item ->
            if ((item as CommonKeyValue).key == bottomSheetData.desc3) {
                currentPosition = index
            }
        }

        // variable id 3 holds the sheet data
        bindingPicker.setVariable(3, bottomSheetData)
        val spinPicker = bindingPicker.spinPicker
        val spinnerAdapter = spinPicker.adapter
        spinnerAdapter.items = bottomSheetData.list
        spinnerAdapter.notifyDataChanged()
        spinPicker.setCircular(false)
        spinPicker.isHapticFeedbackEnabled = false
        spinPicker.setSelectedIndex(currentPosition)

        // This value starts as the preselected item's desc and follows spinListener. While it is
        // empty, tapping the title leaves the sheet open and the listener is not called.
        var selectedDate = (bottomSheetData.list.getOrNull(currentPosition) as? CommonKeyValue)?.desc ?: ""
        spinPicker.spinListener = ConfirmClickAction { position: Int ->
            val item = spinPicker.item as CommonKeyValue
            selectedDate = item.desc
        }
        // Tapping the title confirms the choice: it hands over the item's desc and then closes the
        // sheet.
        bindingPicker.titleView.setOnClickListener {
            if (selectedDate.isNotEmpty()) {
                listener.invoke(selectedDate)
                mBottomSheetDialog.dismiss()
            }
        }

        mBottomSheetDialog.show()
    }

    fun showItemList(
        activity: Activity,
        bottomSheetData: BottomSheetData,
        listener: (CommonKeyValue) -> Unit
    ) {
        val list = bottomSheetData.list
        val mBottomSheetDialog = createBottomSheetDialog(activity)
        val bindingRecyclerList: RecyclerListBinding2 =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.bottomsheet_item_list, null, false
            )

        // variable id 3 holds the sheet data
        bindingRecyclerList.setVariable(3, bottomSheetData)

        mBottomSheetDialog.setContentView(bindingRecyclerList.root)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val recyclerView = bindingRecyclerList.recyclerView

        // "withoutRadioOption" and "withCountryFlag" choose their own row layouts. Any other type
        // uses item_list.
        adapter = when (bottomSheetData.type) {
            "withoutRadioOption" -> {
                BindingListAdapter(R.layout.item_list_without_radio)
            }
            "withCountryFlag" -> {
                BindingListAdapter(R.layout.item_list_with_flag)
            }
            else -> {
                BindingListAdapter(R.layout.item_list)
            }
        }

        // Position -1 only closes the sheet. A real item goes to the listener and leaves the sheet
        // open, so the caller must close it if it wants to.
        adapter?.itemClickListener = OnPositionClickListener { _, position ->
            val item = if (position == -1) null else list[position]
            if (position == -1) {
                mBottomSheetDialog.dismiss()
            } else {
                listener(item as CommonKeyValue)
            }
        }
        recyclerView.adapter = adapter

        adapter?.setItems(list as List<BaseAdapterItem>)

        mBottomSheetDialog.show()
    }

    fun showForgotMpinDialog(activity: Activity, listener: () -> Unit) {
        val mBottomSheetDialog = createBottomSheetDialog(activity)
        val bindingHelp: ButtonTextBinding3 =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.help_dialog_layout, null, false
            )

        mBottomSheetDialog.setContentView(bindingHelp.root)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cancelOnTouchOutside = true

        mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

        bindingHelp.subtitle.text = activity.resources.getString(R.string.forgot_mpin)
        bindingHelp.button.run {
            visibility = View.VISIBLE
            setOnClickListener {
                listener.invoke()
                mBottomSheetDialog.dismiss()
            }
        }

        bindingHelp.title.run {
            visibility = View.VISIBLE
            setOnClickListener {
                mBottomSheetDialog.dismiss()
            }
        }

        // When the language is neither English nor Arabic, desc is empty. Link setup is then
        // skipped and the text view keeps whatever the layout sets.
        val desc = when {
            isEnglish -> {
                "This service is available for ExampleTel numbers Only . For any other number please call <a href=\"tel:55501234\">55501234</a>."
            }
            isArabic -> {
                "هذه الخدمة متاحة لأرقام ExampleTel فقط . لأي رقم اخر يمكنك التواصل معنا عبر مركز الاتصال <a href=\"tel:55501234\">55501234</a>."
            }
            else -> {
                ""
            }
        }

        if (desc.isNotEmpty()) {
            // This removes literal backslash-r and backslash-n pairs and then any remaining
            // backslash. For example, the escaped text href=\"tel:123\" becomes href="tel:123",
            // which the HTML parser can read as a link.
            val processedString = desc.replace("\\r", "")
                .replace("\\n", "")
                .replace("\\", "")
            setLinkifiedText(
                activity,
                mBottomSheetDialog.findViewById<TextView>(R.id.tv_bottomsheet_desc)!!,
                processedString
            )
        }

        mBottomSheetDialog.show()
    }

    fun showOptionsDialog(
        activity: Activity,
        bottomSheetData: BottomSheetData,
        listener: (CommonKeyValue?) -> Unit,
        listenerCancelled: () -> Unit
    ) {
        val list = bottomSheetData.list

        bottomSheetDialog = createBottomSheetDialog(activity)
        val bindingRecyclerList: RecyclerItemBinding =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.bottomsheet_options_list, null, false
            )

        // variable id 3 holds the sheet data
        bindingRecyclerList.setVariable(3, bottomSheetData)

        bottomSheetDialog.setContentView(bindingRecyclerList.root)
        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val recyclerView = bindingRecyclerList.recyclerView

        adapter = BindingListAdapter(R.layout.item_option)

        // The sheet is dismissed before the listener runs. Position -1 is reported as null.
        adapter?.itemClickListener = OnPositionClickListener { _, position ->
            val item = if (position == -1) null else list[position]
            bottomSheetDialog.dismiss()

            if (position == -1) {
                listener(null)
            } else {
                listener(item as CommonKeyValue)
            }
        }

        // This fires only on a cancel, such as an outside tap or back. It does not fire for the
        // dismiss() in the item click above, so the two callbacks never run for the same close.
        bottomSheetDialog.setOnCancelListener { listenerCancelled() }

        val dividerDecoration = RecyclerDividerDecoration(activity, 52)
        recyclerView.addItemDecoration(dividerDecoration)

        recyclerView.adapter = adapter

        adapter?.setItems(list as List<BaseAdapterItem>)

        bottomSheetDialog.show()
    }

    fun showAppRatingDialog(
        context: FragmentActivity,
        bottomSheetData: BottomSheetData,
        listener: (CommonKeyValue) -> Unit
    ) {

        val mBottomSheetDialog = createBottomSheetDialog(context)
        val bindingRating: BottomSheetAppRatingBinding =
            DataBindingUtil.inflate(
                context.layoutInflater, R.layout.bottomsheet_app_rating, null, false
            )

        // variable id 3 holds the sheet data
        bindingRating.setVariable(3, bottomSheetData)

        mBottomSheetDialog.setContentView(bindingRating.root)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cancelOnTouchOutside = bottomSheetData.cancelOnTouchOutside

        mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

        // With outside cancel off, back is consumed too, so only the five buttons close this
        // sheet.
        if (!cancelOnTouchOutside) {
            mBottomSheetDialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }

        // The sad face and its label ask how to do better, the happy face and its label enjoy the app,
        // the last choice skips (RatingClickListener's item types 0 to 4).
        val answer: (String) -> Unit = { listener.invoke(CommonKeyValue(it, it, "1")) }
        listOf(bindingRating.firstButton, bindingRating.secondButton, bindingRating.thirdButton,
            bindingRating.fourthButton, bindingRating.fifthButton).forEachIndexed { itemType, button ->
            button.setOnClickListener(RatingClickListener(mBottomSheetDialog, answer, itemType))
        }

        mBottomSheetDialog.show()
    }

    fun showStringArrayPicker(
        context: FragmentActivity,
        bottomSheetData: BottomSheetData,
        listener: (String) -> Unit
    ) {
        // toInt throws on non-numeric desc2. getNextMonthDates must return at least three dates,
        // or the indexing below throws.
        val dateList = getNextMonthDates(bottomSheetData.desc2.toInt())

        // only the first three dates are offered
        val list = ArrayList<CommonKeyValue>()
        // The range 0..2 is inclusive, so this takes exactly three entries.
        for (index in 0..2) {
            val date = dateList[index]
            list.add(CommonKeyValue(date, date, "", desc = date))
        }

        bottomSheetData.list = list

        showPickerDialog(context, bottomSheetData, listener)
    }

    fun showHelpDialog(activity: Activity) {
        val mBottomSheetDialog = createBottomSheetDialog(activity)
        val bindingHelp: ButtonTextBinding3 =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.help_dialog_layout, null, false
            )

        mBottomSheetDialog.setContentView(bindingHelp.root)
        mBottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val cancelOnTouchOutside = true

        mBottomSheetDialog.setCanceledOnTouchOutside(cancelOnTouchOutside)

        val desc = when {
            isEnglish -> {
                "If you have any troubles in logging in or your account you can always call us at <a href=\"tel:123\">123</a> from ExampleTel number or <a href=\"tel:55501234\">55501234</a> from any other number."
            }
            isArabic -> {
                "في حال واجهت مشكلة أثناء تسجيل الدخول إلى حسابك ،يمكنك الاتصال بالرقم <a href=\\\"tel:123\\\">123</a> من رقم جوال ExampleTel او <a href=\\\"tel:55501234\\\">55501234</a> من اي رقم  اخر .\n"
            }
            else -> {
                ""
            }
        }

        if (desc.isNotEmpty()) {
            val processedString = desc.replace("\\r", "")
                .replace("\\n", "")
                .replace("\\", "")

            setLinkifiedText(
                activity,
                mBottomSheetDialog.findViewById<TextView>(R.id.tv_bottomsheet_desc)!!,
                processedString
            )

        }

        mBottomSheetDialog.show()
    }

    fun showRegisterDialog(activity: Activity, shouldNavigate: Boolean) {
        val mBottomSheetDialog = createBottomSheetDialog(activity)
        val bindingSignInWithUpdatedFingerPrint: AddMoneyBinding =
            DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.goto_register_bottomsheet, null, false
            )

        mBottomSheetDialog.setContentView(bindingSignInWithUpdatedFingerPrint.root)
        mBottomSheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // With shouldNavigate set, outside taps are ignored and the title finishes the activity
        // instead of closing the sheet.
        if (shouldNavigate) {
            mBottomSheetDialog.setCanceledOnTouchOutside(false)
        }

        bindingSignInWithUpdatedFingerPrint.rootLayout.background = ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.white_round_corners_withstroke,
            null
        )

        // Registration: the identity check when it is switched on, else the QID entry of a mini wallet.
        bindingSignInWithUpdatedFingerPrint.addButton.setOnClickListener(app.listeners.ClickDispatcher(mBottomSheetDialog, 13, activity))

        bindingSignInWithUpdatedFingerPrint.titleText.setOnClickListener {
            if (shouldNavigate) {
                activity.finish()
            } else {
                mBottomSheetDialog.dismiss()
            }
        }

        mBottomSheetDialog.show()
    }

    private fun setLinkifiedText(activity: Activity, textView: TextView, strInfo: String) {
        // API 24 and up use HtmlCompat in legacy mode. Older versions fall back to the
        // single-argument Html.fromHtml.
        val sequence: SpannableStringBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SpannableStringBuilder(
                HtmlCompat.fromHtml(
                    strInfo,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )   // for 24 api and more
        } else {
            SpannableStringBuilder(Html.fromHtml(strInfo))  // or for older api
        }

        val spannableStringBuilder = sequence as SpannableStringBuilder

        // Each URLSpan is replaced by a UrlClickSpan over the same start, end and flags, so that
        // taps go to onHyperLinkClicked. The new span is read from and set before the old one is
        // removed.
        val urls = sequence.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            // onHyperLinkClicked reads this field. It is only assigned when the text holds at
            // least one link.
            this.activity = activity

            val spanStart = spannableStringBuilder.getSpanStart(span)
            val spanEnd = spannableStringBuilder.getSpanEnd(span)
            val spanFlags = spannableStringBuilder.getSpanFlags(span)
            val clickableSpan = UrlClickSpan(
                activity, span, this::onHyperLinkClicked
            )
            spannableStringBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags)
            spannableStringBuilder.removeSpan(span)
        }

        textView.text = spannableStringBuilder
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(ResourcesCompat.getColor(activity.resources, R.color.royal, null))
    }

    private fun onHyperLinkClicked(spanUrl: String) {
        activity?.let {
            // This keeps the part after the last colon. For example, "tel:55501234" gives
            // "55501234". A string with no colon is passed through whole, because lastIndexOf
            // returns -1.
            dialCall(it, spanUrl.substring(spanUrl.lastIndexOf(":") + 1))
        }
    }
}
