/*
 * Builds a bottom-sheet form from the field list of the bill passed in the arguments, then routes
 * the server's remittance reply to the next payment step. initViews reads the bill, adds one input
 * per field to the container, and records each shown field's filled state in the shared companion
 * list. It then wires the debounced submit action and three LiveData observers.
 * applyTransactionResponse runs after a reply is stored in transactionResponse: it copies the
 * reply's flags onto billData, then opens the variable-amount screen, opens the amount-list
 * screen, or posts a red-bar error.
 */
package qa.ooredoo.omm.ui.payments

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.Editable
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import app.model.PaymentProductItem
import app.model.PaymentData as ShahryBillData
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.textfield.TextInputLayout
import app.databinding.ImageButtonCardBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import app.compat.IntentExtras as BindingAdapters
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.FieldListObj
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.internationalpayments.fragment.FieldValidationWatcher
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.login.ClickDispatcher
import app.util.CommonUtils
import app.util.PromoConstants

/**
 * The fragment keeps the bill, its field definitions, field values and a map from field id to
 * generated view id; the companion's static functions and the handlers built in initViews read
 * these through the instance.
 */
class InternationalPaymentDetailsFragment :
	BaseBottomSheetFragment<ImageButtonCardBinding, PaymentViewModel>() {

	/**
	 * Must be assigned before createViewModel runs, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var viewModelFactory: ViewModelProvider.Factory
	var billData: ShahryBillData? = null
	/** The bill under the name the submit action reads it by. */
	val paymentData: ShahryBillData? get() = billData
	/**
	 * Null until a handler stores a reply; applyTransactionResponse returns at once while it is
	 * null.
	 */
	var transactionResponse: GetRemittanceTransactionResponse? = null
	var fieldList: ArrayList<FieldListObj>? = null
	var fieldValues: HashMap<String, String>? = null
	/**
	 * Filled in initViews with field id to generated view id, so other code can find each input by
	 * field id; a null field id is stored under the empty key.
	 */
	var fieldViewIds: HashMap<String, Int>? = null
	/**
	 * Assigned only when a date-type field is built, so it stays uninitialised on forms without
	 * one.
	 */
	lateinit var startDateList: Array<String>
	var skuId:String = ""

	override fun getLayoutId(): Int {
		return R.layout.fragment_international_payment_details
	}

	override fun createViewModel(): PaymentViewModel {
		return ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PaymentViewModel::class.java]
	}

    override fun onResume() {
        super.onResume()
        viewModel.trackEvent(
            "view", getAnalyticsKey(""),
            ""
        )
    }

	override fun initViews() {
		PromoConstants.currentScreen = "international_details_fragment"

		(requireActivity() as InternationalPaymentActivity).hideToolbarTitle()
		(requireActivity() as AppCompatActivity).supportActionBar!!.apply {
			setTitle("")
			setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
		}
		// Null when there are no arguments or nothing under this key, and every later read of
		// billData is null-safe.
		billData= arguments?.let { BindingAdapters.getSerializable(it,"shahryBillData",ShahryBillData::class.java) }

		binding.tvTitle.text = String.format(getString(R.string.txt_enter_sss_details), billData?.operatorName)
        // Submit starts disabled; each FieldValidationWatcher below is given this button.
        CommonUtils.setButtonEnabledState(binding.btnSubmit, false)


        binding.llFieldContainer.removeAllViews()
        // The list is static, so it is reset here to keep a rebuilt view from appending to entries
        // left by an earlier build.
        filledStates = arrayListOf()
        skuId = billData?.skuid ?: ""
        fieldList = billData?.fieldList
        fieldValues = billData?.fieldData
        fieldViewIds = HashMap<String, Int>()

		// Example: a field of type "FROM_DATE" maps to 4 and gets a dropdown with a chevron icon,
		// "PHONENUMBER" maps to 3 with a phonebook icon, and an unknown type falls back to the
		// plain text layout of 1.
		fieldList?.let {
		it.forEachIndexed { position, fieldListObj ->
			val fieldType = when (fieldListObj.type) {
				"TEXT" -> 1
				"NUMBER" -> 2
				"PHONENUMBER" -> 3
				"FROM_DATE","TO_DATE"-> 4
				else -> 1
			}

			// 2. Create field container with specialized layout
			val fieldContainer: TextInputLayout = when (fieldType) {
				3 -> CommonUtils.createFormLayoutDefault(
					requireContext(),
					fieldListObj.label?:"",
					UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_phonebook)
				)
				4 -> CommonUtils.createFormLayoutDefault(
					requireContext(),
					fieldListObj.label?:"",
					UiBindingHelper.getDrawableCompat(requireContext(), R.drawable.ic_chevron_down)
				)
				else -> CommonUtils.createFormLayoutDefault(
					requireContext(),
					fieldListObj.label?:""
				)
			}
			// Update the field value if needed
			if (fieldListObj.value != null && fieldListObj.value!!.length > 0) {
				// A non-empty preset value on the field definition overwrites any value already in
				// the map for that id.
				fieldValues?.let { it[fieldListObj.id ?: ""] = fieldListObj.value!! }
			}
			// An empty or null map gives an empty string, so the input then starts blank.
			val actualValue = fieldValues?.takeIf { it.isNotEmpty() }?.get(fieldListObj.id ?: "") ?: ""
			if (fieldType == 4){
				val fieldId = fieldListObj.id ?: ""
				val autoCompleteView = CommonUtils.createAutoCompleteView(requireContext(), fieldContainer
				)
				// A generated id keeps each dynamic view distinct, so the id recorded for a field
				// points to the right view.
				autoCompleteView.id = ViewCompat.generateViewId()
				fieldViewIds?.put(fieldId, autoCompleteView.id)
				val textWatcher = FieldValidationWatcher(
					inputLayout = fieldContainer,
					index = position,
					fieldLabel = fieldListObj.label ?:"",
					validationPattern = fieldListObj.regex ?:"",
					required = fieldListObj.editable,
					fieldKey = fieldListObj.type ?:"",
					btnSubmit =  binding.btnSubmit,
					mode = 2
				)

				// Month choices offered for this product
				startDateList = CommonUtils.getMonthRange(skuId)
				val adapter = ArrayAdapter(
					requireContext(),
					R.layout.item_day_of_month,
					startDateList,
				)
				autoCompleteView.apply {
					addTextChangedListener(textWatcher)
					isEnabled = fieldListObj.editable
					isFocusable = fieldListObj.editable

					setAdapter(adapter)
					setOnClickListener {
						// For this one skuId, tapping the field first stores the current month in
						// English month-and-year form (full month name, then a four-digit year) as
						// the field value, then opens the list.
						if (skuId=="53257"){
							var monthYear = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime())
							fieldValues?.set(fieldId, monthYear)
						}
						autoCompleteView.showDropDown()
					}

					// The chosen list entry's text is stored as the value for this field id.
					setOnItemClickListener { parent, _, position, _ ->
						// Get the selected value from the list using position
						val selectedValue = parent.getItemAtPosition(position)?.toString() ?: ""
						fieldValues?.set(fieldId, selectedValue)
					}
				}
				fieldContainer.addView(autoCompleteView)
				// With no month choices the field is never added to the layout and adds no
				// filled-state entry.
				if (startDateList.isNotEmpty()) {
					binding.llFieldContainer.addView(fieldContainer)
					filledStates.add(autoCompleteView.text.isNotEmpty())
					// A value already stored for this field wins; otherwise the same skuId as
					// above gets the current month and every other product gets the first list
					// entry.
					var storedDate = billData?.fieldData?.get(fieldId) ?: ""
					if (storedDate.isEmpty()) {
						// This product defaults to the current month
						if (skuId=="53257"){
							storedDate = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime())
						}else{
							storedDate = adapter.getItem(0).toString()

						}
					}
					// The false argument sets the text without running the adapter's filter, so
					// the dropdown is not opened by prefilling.
					autoCompleteView.setText(storedDate,false)
				}

			}
			else {
				// 3. Create input field with type-specific configuration
				val editText = CommonUtils.createNumericEditText(
					fieldType,
					fieldContainer,
					requireContext()
				)

				val textWatcher = FieldValidationWatcher(
					inputLayout = fieldContainer,
					index = position,
					fieldLabel = fieldListObj.label ?:"",
					validationPattern = fieldListObj.regex ?: "",
					required = fieldListObj.editable,
					fieldKey = fieldListObj.type ?:"",
					btnSubmit = binding.btnSubmit,
					mode = 2
				)

				// Prefills the value worked out above before the watcher is attached.
				editText.setText(Editable.Factory.getInstance().newEditable(actualValue))
				// 5. Add TextChangeWatcher to all formFields
				editText.addTextChangedListener(textWatcher)

				if (fieldType==3){
					// Only phone-number fields get an action on the end icon.
					fieldContainer.setEndIconOnClickListener(ClickDispatcher(7, this))
				}

				fieldContainer.isEnabled = fieldListObj.editable
				fieldContainer.isFocusable = fieldListObj.editable
				// Read-only fields are disabled, not focusable, and shown in grey text.
				if (!fieldListObj.editable){
					editText.setTextColor(resources.getColor(R.color.grey_blue, null))
				}
				// 6. Add field to container and then the container to main layout
				editText.id = ViewCompat.generateViewId()
				fieldViewIds?.put(fieldListObj.id ?:"", editText.id)
				fieldContainer.addView(editText)
				binding.llFieldContainer.addView(fieldContainer)
				// One entry per shown field, in display order, true when the prefilled value is
				// non-empty.
				filledStates.add(

					actualValue.isNotEmpty()
				)
			}
		}
			// A divider follows the last field.
			val divider = CommonUtils.createDividerView(requireContext())
			binding.llFieldContainer.addView(divider)
			// With a single field the button area is pushed down by a sixth of the screen height;
			// on a 1920 px tall screen that is a 320 px top margin.
			if(it.size == 1) {
				val height = (resources.displayMetrics.heightPixels) / 6
				val constrainLayout = binding.clBtnNext
				val layoutParams =
					constrainLayout.layoutParams as ViewGroup.MarginLayoutParams
				layoutParams.setMargins(0, height, 0, 0)

				constrainLayout.layoutParams = layoutParams

			}
		}

        binding.btnSubmit.setDebouncedClick(InternationalPaymentSubmitAction(this))

		// Each observer passes its LiveData value through an ObserverAdapter to a handler that
		// holds this fragment.
		viewModel.remittanceLiveData.observe(viewLifecycleOwner, ObserverAdapter(9,
			RemittanceResponseHandler2(this@InternationalPaymentDetailsFragment, viewModel)))
		viewModel.statementInquiryLiveData.observe(viewLifecycleOwner, ObserverAdapter(9,
			StatementInquiryHandler(this@InternationalPaymentDetailsFragment)))
		viewModel.responseLiveData.observe(viewLifecycleOwner, ObserverAdapter(9,
			InternationalPaymentDetailsHandler(this@InternationalPaymentDetailsFragment)))

	}

	companion object {
		/**
		 * Static, so every instance of this fragment shares one list.
		 */
		var filledStates:ArrayList<Boolean> = ArrayList()

		@JvmStatic
		fun applyTransactionResponse(fragment: InternationalPaymentDetailsFragment) {
			val resp = fragment.transactionResponse ?: return
			fragment.billData?.apply {
				// Missing flags default to false, except amountEditable, which defaults to true.
				this.isInvokeStmtInquiry = resp.invokeStmtInquiry ?:false
				this.isPartialPayment = resp.partialPayment ?:false
				this.isExcessPayment = resp.excessPayment ?:false
				this.isExactPayment = resp.exactPayment ?:false
				this.isAmountEditable = resp.amountEditable ?:true
				this.isPastDue = resp.pastDue
				if (isInvokeStmtInquiry) {
					// When a statement inquiry is needed, a null outstanding amount becomes "0"
					// and an existing amount is kept.
					this.outstandingAmount = outstandingAmount ?:"0"
				}
			}

			// A "VARIABLE" top-up copies the product details from the reply onto the bill, then
			// opens the variable-amount screen.
			if (resp.topupType == "VARIABLE"){
				fragment.billData?.apply {
					this.destCurrency = resp.destCurrency ?:""
					this.skuid = resp.skuid ?:""
					this.minAmount = resp.minAmount ?:""
					this.maxAmount = resp.maxAmount ?:""
					this.incrementAmount = resp.incrementAmount ?:""
					this.country = resp.country ?:""
					this.countryId = resp.countryId ?:""
					this.operatorName = resp.operator ?:""
					this.operatorId = resp.operatorId ?:""
					this.topupType = resp.topupType ?:""
					this.productDesc = resp.productDesc ?:""
				}
                (fragment.requireActivity().supportFragmentManager.beginTransaction()).let { transaction ->
					val currentFragment = InternationalPaymentDetailsFragment()
					val nextFragment = InternationalPaymentVarAmountFragment().apply {
						arguments = Bundle().apply {
							// A null bill is replaced by an empty ShahryBillData, so the next
							// screen always receives an argument under the same key.
							putSerializable("shahryBillData", fragment.billData
								?: ShahryBillData())
						}
					}

					// The new screen replaces the content of local_transfer_container and goes on
					// the back stack, so Back returns to this form.
					transaction.replace(
						R.id.local_transfer_container,
						nextFragment
					)
						.addToBackStack(null)
						.hide(currentFragment)
						.commit()
				}

			} else {
				// Without a top-up type of "VARIABLE", the reply must carry a non-empty product
				// list; otherwise the user sees the no-products error.
				if (!resp.selectBeanList.isNullOrEmpty()){
					// Clearing first keeps a repeated reply from adding the same options twice.
					fragment.billData?.internationalPaymentOptionList?.clear()
					for(i in 0 until resp.selectBeanList.size ){
						var type=resp.selectBeanList[i].spareValue4 ?:""
						var color = resp.selectBeanList[i].spareValue6?:""
						// A colour sent as the literal text "null" is treated as no colour.
						if ((resp.selectBeanList[i].spareValue6)=="null") color=""
						// Variable items carry only the "enter amount" prompt, their id and
						// colour; the user types the amount on a later screen.
						if (type=="VARIABLE_VALUE_RECHARGES" || type=="VARIABLE_VALUE_PAYMENTS") {
							fragment.billData?.internationalPaymentOptionList?.add(
								PaymentProductItem(
									type = type,
									serviceAmount = fragment.getString(R.string.enterAmount),
									localAmount = "",
									exchangeRate = "",
									localCurrency = "",
									isLastSection = "",
									country = resp.selectBeanList[i].id,
									currency = "",
									destCurrency = "",
									topUp = "",
									color = color
								)
							)
						} else{
							// For fixed items, a missing spareValue2 or spareValue gives an empty
							// amount or rate.
							fragment.billData?.internationalPaymentOptionList?.add(
								PaymentProductItem(
									type = type,
									serviceAmount = resp.selectBeanList[i].spareValue2?.let { CommonUtils.formatAmountWithGrouping(it) } ?: "",
									localAmount = resp.selectBeanList[i].spareValue1?:"",
									exchangeRate = resp.selectBeanList[i].spareValue?.let { CommonUtils.formatAmountWithGrouping(it) } ?: "",
									localCurrency="QAR",
									isLastSection = "yes",
                                    country = resp.selectBeanList[i].id,
                                    currency = resp.selectBeanList[i].name,
                                    destCurrency = resp.selectBeanList[i].spareValue2 ?: "",
                                    topUp = resp.selectBeanList[i].spareValue3 ?: "",
                                    skuid = resp.selectBeanList[i].spareValue ?: "",
                                    serviceType = resp.selectBeanList[i].spareValue4 ?: "",
									color = color
								)
							)
						}
					}
                    (fragment.requireActivity().supportFragmentManager.beginTransaction()).let { transaction ->
                        val currentFragment = InternationalPaymentDetailsFragment()
                        // Fixed-price options lead to the list screen, which receives the rebuilt
                        // option list inside the bill.
                        val nextFragment = InternationalPaymentAmountListFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("shahryBillData", fragment.billData
                                    ?: ShahryBillData())
                            }
                        }

                        transaction.replace(
                            R.id.local_transfer_container,
                            nextFragment
                        )
                            .addToBackStack(null)
                            .hide(currentFragment)
                            .commit()
                    }

				}
				else{
					// setValue posts the error on the calling thread, so this path has to run on
					// the main thread.
					fragment.viewModel.uiErrorLiveData.setValue(
						UiErrorModel(fragment.getString(R.string.txt_no_products_available_for_service), SnackbarType.RED_BAR))
				}
			}
		}
	}

	/** The contact picked for this screen (the login ClickDispatcher opens the picker): the merged ReceiverCallbackAdapter's kind 0. */
	fun listenerContactPicked(data: android.content.Intent?) {
		// Builds a ReceiverCallbackAdapter bound to this fragment, this method's name and JVM
		// signature, then invokes it at once with the picker result, which may be null.
		qa.ooredoo.omm.ui.payments.ReceiverCallbackAdapter(1, this, InternationalPaymentDetailsFragment::class.java, "listenerContactPicked", "listenerContactPicked(Landroid/content/Intent;)V", 0, 0).invoke(data)
	}
}
