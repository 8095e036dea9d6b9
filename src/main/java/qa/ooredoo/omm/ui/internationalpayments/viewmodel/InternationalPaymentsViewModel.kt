/*
 * Holds the LiveData state of the international payment screens and starts their requests through
 * three use cases. Each request is given a builder, which wires the success and error handlers of
 * this package. Those handlers post replies into this model's LiveData and call its progress and
 * error methods. The payment details themselves live in the shared IntlPaymentsData from
 * CountryListProvider, which the companion clears field by field. The OTP, pre-authorization and
 * authorization requests go through commonUseCase; the statement requests and analytics events go
 * through paymentUseCase.
 */
package qa.ooredoo.omm.ui.internationalpayments.viewmodel

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import android.app.Application as OoredooApplication
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentsRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CountryServiceListResponse
import qa.ooredoo.omm.data.model.responsemodel.GiftVoucherCountry
import qa.ooredoo.omm.data.model.responsemodel.ItuCountriesResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.data.model.responsemodel.TFServices
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import qa.ooredoo.omm.data.model.responsemodel.VerifyStatementInquiryResponse
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import app.topup2.SchedulePayData
import app.usecase.ApiRequestHandler
import app.usecase.CashInOutRequestHandler
import app.usecase.PaymentRequestHandler
import app.network.ApiRequestType
import app.util.CommonUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * The application is used for string resources; the handlers in this package reach the use cases
 * and LiveData fields through this instance.
 */
@SuppressLint("CheckResult")
class InternationalPaymentsViewModel(val ooredooApplication: OoredooApplication, val paymentUseCase: PaymentRequestHandler,
									 val commonUseCase: ApiRequestHandler, val cashInOutUseCase: CashInOutRequestHandler) : BaseViewModel() {
	/**
	 * Fields built with an initial value start non-null; the lazy ones below start with no value,
	 * so observers see nothing until a handler posts.
	 */
	val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
	val errorMessage: MutableLiveData<String> = MutableLiveData("")
	val ituCountries: MutableLiveData<ItuCountriesResponse> by lazy { MutableLiveData<ItuCountriesResponse>() }
	val recipientCountries: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val productsState: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	/**
	 * fetchTf2Auth copies this value onto tf2.
	 */
	val selectedProductId: MutableLiveData<String> = MutableLiveData("")
	/**
	 * Starts as a GiftVoucherCountry of three empty strings rather than null.
	 */
	val selectedGiftVoucherCountry: MutableLiveData<GiftVoucherCountry> = MutableLiveData(GiftVoucherCountry("", "", ""))
	/**
	 * CountryServiceListHandler sets this only for a status "0" reply whose tf2Services is not
	 * empty.
	 */
	val countryServiceList: MutableLiveData<CountryServiceListResponse> by lazy { MutableLiveData<CountryServiceListResponse>() }
	val tf2Services: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val statement: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val recentPaymentProducts: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val productCountries: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val billAmount: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val tf2Auth: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	/**
	 * VerifyStatementSuccessHandler sets this only on status "0"; getStatement wraps each value it
	 * gets as Resource.Success.
	 */
	val verifyStatement: MutableLiveData<VerifyStatementInquiryResponse> by lazy { MutableLiveData<VerifyStatementInquiryResponse>() }

	val paymentHistory: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val voucherList: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val billList: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	val reviewLiveData: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	/** The statement inquiry's reply (StatementInquirySuccessHandler posts it), which the detail screen watches as tf2Auth. */
	val statementInquiryLiveData: MutableLiveData<Any> get() = tf2Auth
	/** The country screen's search text: typed into the search field, observed by the screen to filter the list. */
	val searchQuery: MutableLiveData<String> = MutableLiveData("")
	/** Whether the toolbar's search view shows (the activity's binding reads it); nothing shows it, so it stays hidden. */
	@JvmField val isVisible: MutableLiveData<Boolean> = MutableLiveData(false)

	/**
	 * Cancels the outstanding jobs of commonUseCase and paymentUseCase when the model is cleared.
	 */
	override fun onCleared() {
		super.onCleared()
		commonUseCase.cancelJobs()
		paymentUseCase.cancelJobs()
	}


	/** The flow's shared payment data, and its reset, as the screens call them on this model. */
	fun getData(): IntlPaymentsData = CountryListProvider.shahryBillData
	// The same shared payment data under the name the category and autopay handlers read it by.
	val countryData: IntlPaymentsData get() = getData()

	/**
	 * Delegates to the companion, so the shared data can also be cleared without an instance.
	 */
	fun resetShahryBillData() = Companion.resetShahryBillData()

	/** Sends an analytics event of the international payment screens. */
	fun logEvent(action: String, id: String, screenName: String) = submitPayment(action, id, screenName)

	/**
	 * Clears CountryListProvider.shahryBillData in place, so every holder of that same object sees
	 * the reset values.
	 */
	companion object {
		fun resetShahryBillData() {
			val data = CountryListProvider.shahryBillData
			data.txnRef = ""
			data.spareValue = ""
			data.spareValue1 = ""
			data.spareValue2 = ""
			data.isdCode = ""
			data.countryId = ""
			data.countryName = ""
			data.countryCode = ""
			data.country = ""
			data.selectedCategory = TFServices()
			data.providersList = ArrayList<RecipientCountries>()
			data.fixedValueProductList = ArrayList<RecipientCountries>()
			data.variableValueProductList = ArrayList<VaribaleProducts>()
			data.selectedProvider = RecipientCountries()
			data.selectedFixedValueProduct = RecipientCountries()
			data.selectedVariableValueProduct = VaribaleProducts()
			// The variable-amount bounds reset to "0", while minAmount and maxAmount reset to an
			// empty string.
			data.minVarAmount = "0"
			data.maxVarAmount = "0"
			data.minAmount = ""
			data.maxAmount = ""
			data.destCurrency = ""
			data.currencyCode = ""
			data.incrementAmount = ""
			data.exchangeRate = 0.0
			data.regex = ""
			data.fieldLabel = ""
			data.fieldData = HashMap<String, String>()
			data.fieldList = ArrayList()
			data.fieldKeys = ""
			data.recipientNumber = ""
			data.topupType = ""
			data.otpRequiredForTxn = false
			// txnId, qarAmount, outstandingAmount and payerFee reset to "0" rather than to an
			// empty string.
			data.txnId = "0"
			data.txnAmount = ""
			data.txnDate = ""
			data.txnCurrency = ""
			data.enteredVarAmount = ""
			data.qarAmount = "0"

			data.skuid = ""
			data.operatorId = ""
			data.operatorName = ""
			data.productId = ""
			data.productName = ""
			data.productDesc = ""
			data.productType = ""
			data.wholesalePrice = ""
			data.productValue = ""

			data.partialPayment = false
			data.exactPayment = false
			data.amountEditable = false
			data.pastDue = false
			// invokeStmtInquiry is the only flag here that resets to true, and contributionMonths
			// resets to 1, not 0.
			data.invokeStmtInquiry = true
			data.isStatementVerified = false
			data.outstandingAmount = "0"
			data.referenceNumber = ""

			data.dueDate = ""
			data.statementDate = ""
			data.fxRate = ""
			data.multiVariableProductsOpe = false
			data.prn = false
			data.contributionMonths = 1
			data.enteredAmount = ""
			data.cardNumber = ""
			data.billAmount = ""
			data.billCurrency = ""
			data.status = ""
			data.statusId = 0
			data.shareText = ""
			data.payerFee = "0"
			data.accountIdLabel = ""
			data.accountIdValue = ""

			// reset the schedule data
			data.schedulePayData = SchedulePayData()
		}
	}

	/**
	 * Shows the progress bar only when isForAirTicket is true, which is the default.
	 * StatementInquiryRequestBlock is given isPrnFlow and the activity to handle the reply.
	 */
	fun requestStatementInquiry(productId: String, accountId: String, pastDue: Boolean,
								activity: FragmentActivity, isPrnFlow: Boolean = false, isForAirTicket: Boolean = true) {
		if (isForAirTicket)
			showProgressBar(true, false)
		val requestParams = PaymentRequestHashMap.statementInquiryRequestHashMap(productId, accountId, pastDue)
		paymentUseCase.executeRequest(requestParams, ApiRequestType.STATEMENTINQUIRY,
				StatementInquiryRequestBlock(this, isPrnFlow, activity))
	}

	/**
	 * Sends no payment. It only passes an analytics event to paymentUseCase.sendEvent, with a null
	 * action sent as an empty string and the selected language added.
	 */
	fun submitPayment(action: String?, id: String, screenName: String) {
		paymentUseCase.sendEvent(action.orEmpty(), id, getSelectedLanguage(), screenName)
	}

	/**
	 * isOtpScreen goes both to showProgressBar and to Tf2OtpRequestBuilder, which hands it to both
	 * of its handlers.
	 */
	fun requestTf2Otp(amount: String, trnxId: String?, isOtpScreen: Boolean) {
		showProgressBar(true, isOtpScreen)
		// The number is the login ISD code and MSISDN joined with no space; for example, "12" and
		// "3456" give "123456", and a missing preference becomes empty. A null trnxId is sent as
		// empty.
		val map = PaymentRequestHashMap.tf2OTPRequestHashMap(
				"${sharedPref.preferences.getString("g_loginIsdCode", "")}${sharedPref.preferences.getString("g_loginMsisdn", "")}",
				amount, trnxId ?: "")

		commonUseCase.executeRequest(map, ApiRequestType.TF2GENERATEOTP,
				Tf2OtpRequestBuilder(this, isOtpScreen))
	}

	/**
	 * Groups the MSISDN digits through CommonUtils.formatDigitsGroup and puts one space after the
	 * ISD code. A missing MSISDN throws NullPointerException at the !!.
	 */
	fun getFullLoginNumber(): String {
		val plainLoginMSISDN = sharedPref.getString("g_loginMsisdn")
		val loginMSISDN = CommonUtils.formatDigitsGroup(plainLoginMSISDN!!)
		val isdCode = sharedPref.getString("g_loginIsdCode")
		return "$isdCode $loginMSISDN"
	}

	/** The login number (ISD code and MSISDN), under the name the scheduled payment's submit reads it by. */
	fun getMobileNumber(): String = getFullLoginNumber()

	/** The use case the scheduled payment's submit sends its request through (PERSISTTF2CUSTSCHDLPAY is the common one's). */
	val repository get() = commonUseCase

	/**
	 * A non-empty otp shows the bar with the second argument true, and an empty otp with it false.
	 * A null partnerTxnId is sent as empty in the TF2AUTH request.
	 */
	fun authorizeTf2Payment(otp: String, partnerTxnId: String?, productType: String, shahryBillData: IntlPaymentsData) {
		if (otp.isNotEmpty()) {
			showProgressBar(true, true)
		} else {
			showProgressBar(true, false)
		}
		commonUseCase.executeRequest(
				PaymentsRequestHashMap.tf2AuthRequestHashMap(
						partnerTxnId.orEmpty(), productType, otp), ApiRequestType.TF2AUTH,
				ShahryBillOtpExecuteBlock(shahryBillData, otp, this)
		)
	}

	/**
	 * The login number has every space removed before sending, a null partnerTxnId becomes empty,
	 * and the sixth argument is always empty. fieldData is cast to HashMap<String, String>?, so a
	 * non-null map that is not a HashMap throws ClassCastException.
	 */
	fun preAuthorizeTf2Payment(serviceId: String, partnerTxnId: String?, amount: String, productId: String,
							   productDesc: String, operatorId: String,
							   productValue: String, woleSalePrice: String, productCurrency: String,
							   fieldData: Map<String, Any>?, fieldListNames: String, destAmount: String, productCountry: String) {
		showProgressBar(true, false)
		// Scales the amount by 100 in decimal, then writes it as a Double, so "12.5" is sent as "1250.0". A non-numeric
		// amount throws NumberFormatException before any request starts.
		val trnxAmount = amount.toBigDecimal().movePointRight(2).toDouble().toBigDecimal().toPlainString()
		commonUseCase.executeRequest(
				PaymentsRequestHashMap.tf2preAuthRequestHashMap(
						serviceId, getFullLoginNumber().replace(" ", ""), partnerTxnId.orEmpty(), trnxAmount, productId, "",
						productDesc, operatorId, productValue, woleSalePrice, productCurrency, fieldData as HashMap<String, String>?,
						fieldListNames, destAmount, productCountry), ApiRequestType.TF2PREAUTH,
				PreAuthExecuteBlock(this)
		)
	}

	// The product screen's names (IntlPaymentsProductFragment): a fixed product's pick puts its id on
	// tf2, whose observer asks the statement of that product for the operator chosen; the reply comes
	// back as getStatement().
	val tf2: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
	/**
	 * Starts false; nothing in this class sets it.
	 */
	val isButtonEnabled = MutableLiveData(false)
	/**
	 * setValue posts even when the id is unchanged, so the observer of tf2 fires again; LiveData
	 * requires this call on the main thread.
	 */
	fun fetchTf2Auth() { tf2.value = selectedProductId.value }
	/**
	 * Turns the observed value into a string, with null becoming empty, and verifies it against
	 * operatorId in the shared data.
	 */
	fun fetchStatement(productId: Any?) = verifyStatementInquiry(productId?.toString().orEmpty(), getData().operatorId)
	/**
	 * Each call builds a new MediatorLiveData, which forwards verifyStatement only while it is
	 * observed. A non-"0" status never reaches it and goes through handleApiError instead.
	 */
	fun getStatement(): androidx.lifecycle.LiveData<qa.ooredoo.omm.data.remote.Resource<VerifyStatementInquiryResponse>> =
		androidx.lifecycle.MediatorLiveData<qa.ooredoo.omm.data.remote.Resource<VerifyStatementInquiryResponse>>().apply {
			addSource(verifyStatement) { value = qa.ooredoo.omm.data.remote.Resource.Success(it) }
		}

	/**
	 * On status "0" neither verify-statement handler hides this bar; the error handler and the
	 * non-"0" branch do.
	 */
	fun verifyStatementInquiry(productId: String, operatorId: String) {
		showProgressBar(true, false)
		val requestHashMap = PaymentRequestHashMap.verifyStatementInquiryRequestHashMap(productId, operatorId)
		paymentUseCase.executeRequest(requestHashMap, ApiRequestType.VERIFYSTATEMENTINQUIRY, VerifyStatementRequestBuilder(this))
	}

}
