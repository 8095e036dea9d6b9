/*
 * Shows a bottom sheet where the user gives a beneficiary's date of birth, nationality, place of
 * birth, occupation, relationship and remittance purpose, prefilled from the view model's
 * internalAmlBeneficiaryData. initViews starts a chain of requests. The countries reply fills the
 * nationality and place-of-birth lists and leads on to relationships, occupations and purposes,
 * and each reply fills a list on this fragment. One option sheet and one adapter show whichever
 * list the tapped field picks, and recyclerViewType tells pickOption which field and view-model
 * value to set. Nationality and place of birth come back from search screens through result
 * launchers, and updateSubmitButtonState enables submit only when all six fields have text.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import qa.ooredoo.omm.ui.base.setDebouncedClick

import app.network.ApiRequestType
import app.databinding.InputFieldBinding3
import app.databinding.InternalAmlBeneficiaryAdditionalInfoBinding
import app.databinding.ListContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.util.CommonUtils
import app.util.DateFormatType

import android.app.DatePickerDialog
import android.content.Intent
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker

import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import app.ekyc.model.CommonKeyValue2
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import qa.ooredoo.omm.ui.recipientmanagement.RecipientManagementActivity
import util.Constants
import qa.ooredoo.omm.ui.sendmoneyinternational.OptionSheetAdapter

class InternalAmlBeneficiaryAdditionalInfoFragment : BaseBottomSheetFragment<InternalAmlBeneficiaryAdditionalInfoBinding, AmlBeneficiaryViewModel>(),
    DatePickerDialog.OnDateSetListener {

    /**
     * The nationality search's result intent goes to searchNationalityHandler, which keeps the
     * picked code and shows the picked name.
     */
    val nationalitySearchLauncher = createResultLauncher(
        this::searchNationalityHandler
    )
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var selectedValue: String? = null
    /**
     * The picker gives a zero-based month, hence the + 1: day 5, month 0, year 2000 gives
     * "5/1/2000", with no zero padding. The same string is kept as dobFromUser and shown in the
     * field.
     */
    override fun onDateSet(view: DatePicker?, dobYear: Int, dobMonth: Int, dobDay: Int) {
        val date = "$dobDay/${dobMonth + 1}/$dobYear"
        viewModel.internalAmlBeneficiaryData.dobFromUser = date
        binding.edtTextAmlBenfDobValue.setText(
            Editable.Factory.getInstance()
                .newEditable(date)
        )
    }

    override fun getLayoutId(): Int =
        R.layout.internal_aml_beneficiary_additional_info

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the view event is logged each time the sheet comes back,
        // not only the first time.
        viewModel.logEvent("view", getAnalyticsKey(""))
    }

    override fun createViewModel(): AmlBeneficiaryViewModel {
        return ViewModelProvider(this, viewModelFactory)[AmlBeneficiaryViewModel::class.java]
    }

    lateinit var bottomsheetAdapter: OptionSheetAdapter
    var selectedYear = 0
    var selectedMonth = 0
    var selectedDay = 0
    var hasSelection: Boolean = false
    override fun initViews() {
        // Clears the host activity's options menu while this view lives. Tying the provider to
        // viewLifecycleOwner removes it when the view is destroyed, and returning false leaves
        // menu item clicks unhandled here.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner)
        // One adapter over bottomsheetItems serves all three pickers, and each picker refills that
        // list before showing the sheet.
        bottomsheetAdapter = OptionSheetAdapter(requireContext(), bottomsheetItems, null)
        // benfName fills the titles and hints below. The host must be RecipientManagementActivity,
        // or the cast that follows throws.
        val benfName = viewModel.internalAmlBeneficiaryData.benfName
        (activity as RecipientManagementActivity).initBackPressAml(getString(R.string.add_information_req),
            String.format(getString(R.string.txt_please_provide_info_for_benf),benfName)
        )


        // These are read once here, so the reply observers below compare with these stored values,
        // not with what the user types later.
        val dob = viewModel.internalAmlBeneficiaryData.dob
        val nationality = viewModel.internalAmlBeneficiaryData.nationality
        val occupation = viewModel.internalAmlBeneficiaryData.occupation
        val relationship = viewModel.internalAmlBeneficiaryData.relationShip
        val purpose = viewModel.internalAmlBeneficiaryData.purpose
        binding.dob.hint = String.format(getString(R.string.txt_benf_dob), benfName)
        binding.occupationLayout.hint = String.format(getString(R.string.txt_benf_occupation), benfName)
        binding.relationshipLayout.hint = String.format(getString(R.string.txt_relationship_with_benf), benfName)
        // The countries request starts the chain. The loading and error observers below hide the
        // progress bar again.
        viewModel.showProgressBar(true, false)
        viewModel.getCountryName(CommonRequestHashMap.getCommonRequestHashMap(), ApiRequestType.GETCOUNTRYRESPONSE)
        // Runs once with the fields as they are now, before the date prefill below.
        updateSubmitButtonState()
        // Passes this fragment, which implements OnDateSetListener, so the chosen date reaches
        // onDateSet.
        setDebouncedClick(this, binding.edtTextAmlBenfDobValue) {
            CommonUtils.showDatePicker(this,binding.edtTextAmlBenfDobValue)
        }

        // A stored date of birth is formatted, then both kept as dobFromUser and shown, as
        // onDateSet does. This runs before the text watchers are attached, so they don't see this
        // text.
        if(dob.isNotEmpty()) {
            viewModel.internalAmlBeneficiaryData.dobFromUser= CommonUtils.formatMillis(dob,DateFormatType.SLASH_DATE_MON_YEAR)
            binding.edtTextAmlBenfDobValue.setText(
                Editable.Factory.getInstance()
                    .newEditable(CommonUtils.formatMillis(dob,DateFormatType.SLASH_DATE_MON_YEAR))
            )
        }

        // Both sheets are made once and reused: the option list, and a text-entry sheet that takes
        // its place for options whose key starts with Other.
        val sheetDialog = SheetDialog(requireContext())
        val sheetDialogEdittext = SheetDialog(requireContext())
        val sheetBinding =
            DataBindingUtil.inflate<ListContentBinding>(layoutInflater, R.layout.bottomsheet2, null, false)
        val sheetInputBinding =
            DataBindingUtil.inflate<InputFieldBinding3>(layoutInflater, R.layout.bottom_sheet_edit_text_ir, null, false)

        sheetDialog.setContentView(sheetBinding.root)
        sheetDialogEdittext.setContentView(sheetInputBinding.root)
        // Each sheet gets a transparent window background and a layout direction that follows the
        // app language: right-to-left for Arabic, left-to-right otherwise.
        sheetDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        if (CommonUtils.isArabic) {
            sheetDialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            sheetDialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        sheetDialogEdittext.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        if (CommonUtils.isArabic) {
            sheetDialogEdittext.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            sheetDialogEdittext.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }


        val recyclerView = sheetBinding.recyclerView
        binding.occupation.setOnClickListener {
            sheetBinding.emptyView.text = String.format(getString(R.string.txt_benf_occupation),benfName)
            // Clearing before adding keeps items from an earlier picker out of this one.
            // Reassigning the adapter makes the list redraw from the new contents. The lists are
            // the ones their replies fill: the occupations (OccupationResponseHandler) in
            // remitPurposeList, the purposes (RemitPurposeLoadedHandler) in occupationItems.
            recyclerViewType = "BENF_OCCUPATION"
            bottomsheetItems.clear()
            bottomsheetItems.addAll(remitPurposeList)
            recyclerView.adapter = bottomsheetAdapter
            sheetDialog.show()
        }

        binding.relationship.setOnClickListener {
            sheetBinding.emptyView.text = String.format(getString(R.string.txt_relationship_with_benf),benfName)
            recyclerViewType = "RELATION_TO_RECEIVER"
            bottomsheetItems.clear()
            bottomsheetItems.addAll(relationshipItems)
            recyclerView.adapter = bottomsheetAdapter
            sheetDialog.show()
        }

        binding.purpose.setOnClickListener {
            // The purpose sheet takes its title from the field's hint, not from a formatted
            // string.
            sheetBinding.emptyView.text = binding.purpose.hint
            recyclerViewType = "REM_PUR"
            bottomsheetItems.clear()
            bottomsheetItems.addAll(occupationItems)
            recyclerView.adapter = bottomsheetAdapter
            sheetDialog.show()
        }

        // One touch listener serves all pickers, so it reads bottomsheetItems, which holds
        // whichever list was shown last.
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(requireActivity().applicationContext, recyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(
                        view: View, position: Int
                    ) {
                        // A tap on a row with no adapter position is ignored.
                        if (position != RecyclerView.NO_POSITION) {
                            // Every item of the shown list must be a CommonKeyValue, or this cast
                            // throws.
                            val value: CommonKeyValue = bottomsheetItems[position] as CommonKeyValue
                            sheetDialog.dismiss()
                            // Case is ignored, so keys such as "Other" or "OTHERS" swap the list
                            // sheet for the text-entry sheet and pick nothing yet. Any other key
                            // is picked at once.
                            if (value.key.startsWith("Other", true)) {
                                sheetDialogEdittext.show()
                            } else {
                                pickOption(value)
                            }
                        }
                    }

                    override fun onLongItemClick(
                        view: View, position: Int
                    ) {
                    }
                })
        )

        // The text-entry sheet's icon goes back to the list sheet without picking anything.
        setDebouncedClick(this, sheetInputBinding.iconView) {
            sheetDialogEdittext.dismiss()
            sheetDialog.show()
        }

        //Place of birth per benef
        setDebouncedClick(this, binding.edtTextAmlBenfPobValue) {
            // A debounced click can run after the fragment detaches. requireContext would then
            // throw. The search lists the countries the countries reply gave (pobItems).
            if (isAdded) {
                PlaceOfBirthSearchLauncher(this)()
            }
        }

        //searchNationality per Benef
        setDebouncedClick(this, binding.edtTextAmlBenfNationalityValue)
        {
            if (isAdded) {
                NationalitySearchLauncher(this)()
            }
        }

        // Each field gets its own watcher index: nationality 0, place of birth 1, occupation 2,
        // relationship 3, purpose 4, date of birth 5.
        binding.edtTextAmlBenfDobValue.addTextChangedListener(BeneficiaryFieldTextWatcher(this,5))
        binding.edtTextAmlBenfNationalityValue.addTextChangedListener(BeneficiaryFieldTextWatcher(this,0))
        binding.edtTextAmlBenfPobValue.addTextChangedListener(BeneficiaryFieldTextWatcher(this,1))
        binding.occupation.addTextChangedListener(BeneficiaryFieldTextWatcher(this,2))
        binding.relationship.addTextChangedListener(BeneficiaryFieldTextWatcher(this,3))
        binding.purpose.addTextChangedListener(BeneficiaryFieldTextWatcher(this,4))

        // Submit is debounced like the other taps, and SubmitClickHandler opens the document
        // upload screen.
        setDebouncedClick(this, binding.btnSubmitAdditionalInfo, SubmitClickHandler(this))
        // Both country lists are cleared first, so a repeated reply doesn't add duplicates. Each
        // country goes into both lists as the same object.
        viewModel.purposes.observe(this.viewLifecycleOwner, Observer { response ->
            nationalityItems.clear()
            pobItems.clear()
            response.countryList.forEach {
                val bottomsheetItem = CommonKeyValue(it.iso3Code, it.name, "")
                nationalityItems.add(bottomsheetItem)
                pobItems.add(bottomsheetItem)
                // A stored nationality is matched by name prefix, ignoring case. If several names
                // match, the last one stays: with "Ind", a reply listing India and then Indonesia
                // leaves Indonesia. Only the text is set, and nationalityFromUser is left as it
                // was.
                if(nationality.isEmpty().not() && it.name.startsWith(nationality,true)) {
                    binding.edtTextAmlBenfNationalityValue.setText(
                        Editable.Factory.getInstance()
                            .newEditable(it.name)
                    )
                }
            }
            // then the option lists: the relationships (whose handler asks for the occupations, and they for the purposes)
            viewModel.getRemittancePurpose("RELATION_TO_RECEIVER")
        })
        // Each time loading ends while no relationship was stored, the purposes are requested
        // again, apart from the request OccupationResponseHandler makes.
        viewModel.loading.observe(this.viewLifecycleOwner, Observer { status ->
            viewModel.showProgressBar(status, false)
            if(status.not() && relationship.isEmpty())
            {
                viewModel.getRemittancePurpose("REM_PUR")
            }
        })

        // Each relationships reply is cast to GetRemittancePurposeRelationshipResponse and handed,
        // with the stored relationship, to a new RemitPurposeResponseHandler.
        viewModel.loadingLiveData.observe(this.viewLifecycleOwner) { RemitPurposeResponseHandler(this, relationship)(it as GetRemittancePurposeRelationshipResponse) }
        // OccupationResponseHandler is itself a function, so it is wrapped directly as the
        // observer.
        viewModel.snackbarLiveData.observe(this.viewLifecycleOwner, Observer(OccupationResponseHandler(this, occupation)))
        viewModel.snackbarLiveData2.observe(this.viewLifecycleOwner) { RemitPurposeLoadedHandler(this, purpose)(it) }

        // This second observer on the purposes reply runs after RemitPurposeLoadedHandler. A
        // stored purpose equal to an item's key or value, ignoring case, shows that item's value.
        // Only the text changes, not purposeFromUser.
        viewModel.snackbarLiveData2.observe(this.viewLifecycleOwner, Observer { response ->
            response.remitPurposeList?.forEach {
                if (purpose.equals(it.key, true) || purpose.equals(it.value, true)) {
                    binding.purpose.setText(
                        Editable.Factory.getInstance()
                            .newEditable(it.value)
                    )
                }
            }
        })

        // An error reply hides the progress bar and shows its description in a snackbar anchored
        // on the date field.
        viewModel.errorLiveData2.observe(this.viewLifecycleOwner, Observer {
            viewModel.showProgressBar(false, false)
            CommonUtils.showSnackbar(binding.dob, it.errorDesc)
        })
    }

    /**
     * Each of the six fields must have some text for the button to be enabled, and whitespace
     * counts as text.
     */
    fun updateSubmitButtonState() {
        CommonUtils.setButtonEnabledState(binding.btnSubmitAdditionalInfo, binding.edtTextAmlBenfDobValue.text!!.isNotEmpty() && binding.edtTextAmlBenfNationalityValue.text!!.isNotEmpty()
                && binding.edtTextAmlBenfPobValue.text!!.isNotEmpty() && binding.occupation.text!!.isNotEmpty() && binding.relationship.text!!.isNotEmpty() && binding.purpose.text!!.isNotEmpty())
    }


    /**
     * nationalityItems and pobItems each get every country from the countries reply, as shared
     * objects.
     */
    val nationalityItems = ArrayList<CommonKeyValue>()
    val pobItems = ArrayList<CommonKeyValue>()
    val occupationItems = ArrayList<CommonKeyValue>()
    val remitPurposeList = ArrayList<Any>()
    val relationshipItems = ArrayList<CommonKeyValue>()
    /**
     * This is the list the option sheet shows, and every picker clears and refills it.
     */
    val bottomsheetItems = ArrayList<Any>()
    /** Which picker the option sheet shows (BENF_OCCUPATION, RELATION_TO_RECEIVER, REM_PUR). */
    var recyclerViewType = ""
    /** The same, under the name the purpose picker (SheetItemClickListener 0) sets it by. */
    var savedText: String
        get() = recyclerViewType
        set(value) { recyclerViewType = value }
    /** The recipient fields the remittance transaction reply lists, and whether it is still loading. */
    val recipientData = ArrayList<CommonKeyValue2>()
    var isLoading = false
    /**
     * The place-of-birth search's result intent goes to searchPOBHandler.
     */
    val pobSearchLauncher = createResultLauncher(
        this::searchPOBHandler
    )

    /** A picked option of the sheet: kept (its key, as the submit sends it) for the list shown, and shown in its field. */
    private fun pickOption(value: CommonKeyValue) {
        // Any type other than the first two, including the empty start value, counts as purpose.
        // For example, under BENF_OCCUPATION, picking key "K1" with value "Teacher" stores "K1" as
        // occupationFromUser and shows "Teacher".
        val field = when (recyclerViewType) {
            "BENF_OCCUPATION" -> binding.occupation.also { viewModel.occupationFromUser = value.key }
            "RELATION_TO_RECEIVER" -> binding.relationship.also { viewModel.relationShipFromUser = value.key }
            else -> binding.purpose.also { viewModel.purposeFromUser = value.key }
        }
        // Setting the text fires that field's text watcher.
        field.setText(value.value)
    }

    private fun searchNationalityHandler(intent: Intent) {
        // Missing extras become empty strings, so a result without them blanks the field and the
        // stored code.
        val nationality = intent.getStringExtra(Constants.IntentExtras.NATIONALITY_NAME_PASSING).orEmpty()
        viewModel.nationalityFromUser = intent.getStringExtra(Constants.IntentExtras.NATIONALITY_CODE_PASSING).orEmpty()
        binding.edtTextAmlBenfNationalityValue.setText(
            Editable.Factory.getInstance()
                .newEditable(nationality)
        )
    }

    private fun searchPOBHandler(intent: Intent) {
        // The place-of-birth search answers under the nationality extra keys too.
        val pob = intent.getStringExtra(Constants.IntentExtras.NATIONALITY_NAME_PASSING).orEmpty()
        viewModel.placeOfBirthFromUser = intent.getStringExtra(Constants.IntentExtras.NATIONALITY_CODE_PASSING).orEmpty()
        binding.edtTextAmlBenfPobValue.setText(
            Editable.Factory.getInstance()
                .newEditable(pob)
        )
    }
}
