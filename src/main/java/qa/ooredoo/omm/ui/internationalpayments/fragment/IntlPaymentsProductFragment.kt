package qa.ooredoo.omm.ui.internationalpayments.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.InternationalPaymentsBinding4
import javax.inject.Inject
import app.data.model.CountryListProvider
import app.data.model.IntlPaymentsData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.MPRechargeProductList
import qa.ooredoo.omm.data.model.responsemodel.RecipientCountries
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel
import app.util.CommonUtils

/**
 * Product selection screen for International Payments.
 *
 * Shows fixed-value products in one list and variable-value products in another.
 */
class IntlPaymentsProductFragment :
    BaseBottomSheetFragment<InternationalPaymentsBinding4, InternationalPaymentsViewModel>() {

    private var productList: ArrayList<String> = arrayListOf()

    /** Adapter for the top list that contains fixed-value products. */
    private var fixedProductsAdapter: BindingListAdapter? = null
    /** The same adapter, under the name the product search (FieldTextWatcher PRODUCT_SEARCH) fills it by. */
    val fixedProductAdapter: BindingListAdapter? get() = fixedProductsAdapter

    /** Adapter for the bottom list that contains variable-value products. */
    private var variableProductsAdapter: BindingListAdapter? = null

    /** Selected operator info and product data. */
    private var productData: IntlPaymentsData = IntlPaymentsData()
    /** The flow's payment data the chosen product fills, as the product screen's pre-auth and statement handlers read it. */
    val selectedProduct: IntlPaymentsData get() = productData

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this screen shares one InternationalPaymentsViewModel, and its
     * selection state, with the other International Payments screens.
     */
    override fun createViewModel(): InternationalPaymentsViewModel =
        requireActivity().run {
            ViewModelProvider(this, viewModelFactory)[InternationalPaymentsViewModel::class.java]
        }

    override fun getLayoutId(): Int = R.layout.fragment_intl_payments_product

    override fun onResume() {
        super.onResume()
        // Logs the view event on every resume, not only when the screen is first created.
        viewModel.logEvent("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        binding.viewModel = viewModel
        // The ViewModel outlives this fragment, so any selection left from an earlier visit is
        // cleared here.
        viewModel.selectedProductId.value = ""
        productData = CountryListProvider.paymentsData

        // Fixed-value products and variable-value products use different row layouts.
        fixedProductsAdapter =
            BindingListAdapter(layoutId = R.layout.item_intl_payments_fixed_product)
        variableProductsAdapter =
            BindingListAdapter(layoutId = R.layout.item_intl_payments_variable_product)

        binding.firstList.layoutManager = LinearLayoutManager(requireContext())
        binding.secondList.layoutManager = LinearLayoutManager(requireContext())

        binding.firstList.adapter = fixedProductsAdapter
        binding.secondList.adapter = variableProductsAdapter

        fixedProductsAdapter?.setItemClickListener { _, clickedProduct ->
            onProductRadioSelected(clickedProduct as RecipientCountries)
        }
        variableProductsAdapter?.setItemClickListener { view, clickedProduct ->
            onVariableProductRadioSelected(view, clickedProduct as MPRechargeProductList)
        }

        // Populate adapters only when the corresponding list is not empty.
        if (!productData.fixedValueProductList.isNullOrEmpty()) {
            fixedProductsAdapter?.setItems(productData.fixedValueProductList)
        }
        if (!productData.variableValueProductList.isNullOrEmpty()) {
            variableProductsAdapter?.setItems(productData.variableValueProductList)
        }

        // Each tf2 value emitted, including those after fetchTf2Auth() on a fixed-product tap,
        // starts fetchStatement with that value.
        viewModel.tf2.observe(viewLifecycleOwner) { tf2 -> viewModel.fetchStatement(tf2) }
        // The statement check's reply leads to the statement inquiry or the pre-auth, whose replies
        // open the amount step or the review.
        viewModel.verifyStatement.observe(viewLifecycleOwner, VerifyStatementHandler(this, viewModel))
        viewModel.statementInquiryLiveData.observe(viewLifecycleOwner, ObserverAdapter(9, ProductStatementObserver(this)))
        viewModel.statement.observe(viewLifecycleOwner, ObserverAdapter(9, PreAuthResponseHandler(this)))

        viewModel.getStatement().observe(viewLifecycleOwner) { resource ->
            resource.handleLoginLiveDataResponse(requireContext()) {
                // On success, shows the response details, or an empty toast text when details are
                // null.
                CommonUtils.showToast(
                    requireContext(),
                    resource.responseToSuccess()?.details ?: ""
                )
            }
        }

        // The end icon is shown so that its click listener below can be reached.
        binding.inputLayout.isEndIconVisible = true

        // Re-validate the entered amount on every change.
        binding.amountInput.doAfterTextChanged {
            // Runs on every edit and overwrites any earlier value, including the true set by a
            // fixed-product tap.
            viewModel.isButtonEnabled.value = validateAmount()
        }

        // Clear and reveal the amount input as soon as the user taps the accessory button.
        binding.inputLayout.setEndIconOnClickListener {
            binding.amountInput.setText("")
            binding.amountInput.requestFocus()
            binding.amountInput.isCursorVisible = true
            binding.inputLayout.isEndIconVisible = true
        }
    }

    /**
     * Selects a **fixed-value** product and enables the submit button.
     *
     * @param product The [RecipientCountries] item from the fixed-value list tapped by the user.
     */
    private fun onProductRadioSelected(product: RecipientCountries) {
        viewModel.selectedProductId.value = product.id
        productData.selectedFixedValueProduct = product
        productData.productId = product.id
        productData.productName = product.name

        // Only fixed-value products start the tf2 fetch; variable-value products do not.
        viewModel.fetchTf2Auth()

        // A fixed-value product needs no amount, so submit is enabled at once.
        viewModel.isButtonEnabled.value = true
    }

    /**
     * Selects a **variable-value** product and shows the amount entry views of its row.
     *
     * @param view    The clicked view inside the product row.
     * @param product The corresponding [MPRechargeProductList] item.
     */
    private fun onVariableProductRadioSelected(view: View, product: MPRechargeProductList) {
        viewModel.selectedProductId.value = product.productId
        productData.selectedProduct = product

        // Store the "min:max" bounds taken from the product's regex for validateAmount().
        productData.minMaxString =
            CommonUtils.getMinMaxLimitFromRegex(product.regex)

        // The amount entry views are siblings of the clicked view in the row.
        val parentView = view.parent as ViewGroup
        // The row must have at least four children with the amount views at indices 1 to 3.
        // getChildAt returns null for a missing index, and this then throws.
        parentView.apply {
            getChildAt(1).visibility = View.VISIBLE
            getChildAt(2).visibility = View.VISIBLE
            getChildAt(3).visibility = View.VISIBLE
        }
    }

    /**
     * Compares the current text in [binding.amountInput] with the min/max range
     * stored in [productData.minMaxString].
     *
     * Any non-empty entry that parses as a number is checked against the range.
     *
     * @return `true` if the entered amount is within the product's permitted range;
     *         `false` otherwise.
     */
    private fun validateAmount(): Boolean {
        var range: List<String>

        // An empty entry returns false without a range check.
        if (binding.amountInput.text != null && binding.amountInput.text.isNotEmpty()) {
            // Returns false for text that is not a number, e.g. "12..3".
            val amount = binding.amountInput.text.toString().toDoubleOrNull() ?: return false

            // Expects "min:max", e.g. "10:500" gives 10.0..500.0. Both ends are inclusive, so
            // "500.0" passes and "500.1" fails. A string without ":" makes range[1] throw.
            range = productData.minMaxString.split(":")
            if (amount in range[0].toDouble()..range[1].toDouble()) {
                return true
            }
            return false
        }
        return false
    }
}
