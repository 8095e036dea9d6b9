/*
 * Shows the customer profile screen, backed by a ProfileViewModel built through the injected
 * factory. setupViews fills the view model's LiveData from shared preferences and attaches helper
 * observers. These forward inputs and selections to the view model and hand field errors to
 * setters holding the binding. It then writes empty defaults for every input and selection and
 * marks the fields initialized. It also sets wallet-limit views from CommonUtils flags, starts a
 * lifecycle-scoped state collector and requests address areas. Lookup picks arrive through
 * listenerDropDown, and back navigation depends on whether a deeplink opened the screen.
 */
package qa.ooredoo.omm.ui.viewprofile

import android.content.Intent
import android.view.Menu
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.databinding.ProfileEditBinding
import qa.ooredoo.omm.ui.ekyc.AppState
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils
import java.util.ArrayList
import javax.inject.Inject

class ViewProfileActivity : BaseActivity() {

    /**
     * Must be injected before createViewModel runs; reading this lateinit property earlier throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var menu: Menu? = null
    var isPendingUpdate = false
    /**
     * Read from the launching intent in setupViews and checked by handleBackPress.
     */
    var fromDeeplink = false

    override fun getLayoutId(): Int = R.layout.activity_profile_view

    override fun createViewModel(): BaseViewModel {
        // Scoped to this activity's viewModelStore, so the same ProfileViewModel is returned until
        // the activity is finished for good, including across configuration changes.
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[ProfileViewModel::class.java]
    }


    override fun setupViews() {
        // FLAG_SECURE keeps the profile data out of screenshots and recent-apps thumbnails.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Both casts assume the types this class itself sets up: createViewModel returns a
        // ProfileViewModel, and the layout's binding is expected to be a ProfileEditBinding.
        val viewModel = viewModel as ProfileViewModel
        val binding = binding as ProfileEditBinding
        binding.viewModel = viewModel

        viewModel.showProgressBar(true, false)
        fromDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)

        val firstName = viewModel.sharedPref.preferences.getString("customerFirstName", "") ?: ""
        val lastName = viewModel.sharedPref.preferences.getString("customerLastName", "") ?: ""
        // Built without trimming, so a missing last name leaves a trailing space, e.g. "Ali" and
        // "" give "Ali ".
        val fullName = "$firstName $lastName"

        ///to add profile name
        if (firstName.length > 0 && lastName.length > 0) {
            // Two initials from the first letters, e.g. "sara" and "khan" give "SK". With no first
            // name neither branch runs and the letter LiveData is not set here.
            viewModel.profileLetterLiveData
                .setValue(
                    "" + firstName.get(0)
                        .uppercaseChar() + lastName.get(0).uppercaseChar()
                )
        } else if (firstName.length > 0) {
            viewModel.profileLetterLiveData
                .setValue(firstName.get(0).uppercaseChar().toString())
        }
        viewModel.customerFirstNameLiveData.setValue(firstName)
        viewModel.customerLastNameLiveData.setValue(lastName)
        viewModel.customerFullNameLiveData.setValue(fullName)


        // The tooltip listener is registered only inside this gate. It is registered even when
        // hasWalletLimit is false, while the tooltip itself stays hidden.
        if (CommonUtils.showWalletLimit) {
            if (CommonUtils.hasWalletLimit) {
                binding.groupOptional.visibility = View.VISIBLE
                binding.ivLimitTooltip.visibility = View.VISIBLE
                // For idType 7 the upgrade text switches to the passport-to-QID string and the
                // tooltip is hidden again, overriding the VISIBLE set just above.
                if (AppState.instance.idType == 7) {
                    binding.tvUpgradeFullWallet.text =
                        getString(R.string.txt_update_passport_to_qid)
                    binding.ivLimitTooltip.visibility = View.GONE
                }
            } else {
                binding.groupOptional.visibility = View.GONE
                binding.ivLimitTooltip.visibility = View.GONE
            }
            setDebouncedClickListener(
                binding.ivLimitTooltip,
                2000L,
                LimitTooltipAction(this)
            )
        }

        // The title is cleared before the toolbar becomes the action bar, so the action bar shows
        // no title text.
        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)
        addMenuProvider(ToolbarMenuProvider(20, this))


        // Every observer is tied to this activity's lifecycle, so it only receives values while
        // the activity is active and is removed when it is destroyed.
        viewModel.expiryLiveData.observe(this, ExpiryObserver(this))
        viewModel.profileFetchLiveData.observe(this, ProfileFetchSuccessHandler(viewModel, this))
        viewModel.profileUpdateLiveData.observe(this, ProfileUpdateSuccessHandler(this))

        viewModel.emailLiveData().observe(this, FirstNameEmitter(viewModel))
        viewModel.genderLiveData().observe(this, GenderEmitter(viewModel))
        viewModel.firstSelectionLiveData().observe(this, OccupationEmitter(viewModel))
        viewModel.secondSelectionLiveData().observe(this, CityEmitter(viewModel))
        viewModel.firstFieldInput().observe(this, NoSpaceFirstFieldHandler(viewModel))
        viewModel.secondFieldInput().observe(this, NoSpaceSecondFieldHandler(viewModel))
        viewModel.thirdSelectionLiveData().observe(this, ViewProfileValueObserver(viewModel))

        viewModel.fourthSelectionLiveData.observe(this, SalaryRangeEmitter(viewModel))

        viewModel.fifthSelectionLiveData.observe(this, SelectedValueEmitter(viewModel))


        viewModel.lastNameInput().observe(this, ViewProfileLastNameInput(viewModel))

        viewModel.thirdFieldInput().observe(this, BlankCheckHandler(viewModel))

        viewModel.fourthFieldInput().observe(this, SpaceRejectingInputListener(viewModel))

        viewModel.firstNameInput().observe(this, ViewProfileFirstNameInput(viewModel))


        // Each field-error LiveData gets its own setter built on the binding, so error values
        // reach the views without going through the activity.
        viewModel.firstFieldError.observe(this, FirstFieldErrorSetter(binding))

        viewModel.secondFieldError.observe(this, SecondFieldErrorSetter(binding))

        viewModel.thirdFieldError.observe(this, ThirdFieldErrorSetter(binding))

        viewModel.fourthFieldError.observe(this, FourthFieldErrorSetter(binding))

        viewModel.fifthFieldError.observe(this, FifthFieldErrorSetter(binding))

        viewModel.sixthFieldError.observe(this, EmployerErrorHandler(binding))

        viewModel.seventhFieldError.observe(this, IdNumberErrorHandler(binding))

        viewModel.eighthFieldError.observe(this, PostalCodeErrorHandler(binding))

        viewModel.ninthFieldError.observe(this, CountryErrorHandler(binding))

        viewModel.tenthFieldError.observe(this, ErrorFieldBinder(binding))

        viewModel.dropDownLiveData.observe(this, DropDownBinder(this))

        viewModel.eleventhFieldError.observe(this, MiddleNameErrorHandler(binding))

        viewModel.twelfthFieldError.observe(this, FirstNameErrorHandler(binding))

        viewModel.thirteenthFieldError.observe(this, CityErrorHandler(this))

        // lifecycleScope cancels the collector when the activity is destroyed;
        // CollectStateCoroutine is run through its invoke operator.
        lifecycleScope.launch {
            CollectStateCoroutine(viewModel, this@ViewProfileActivity)()
        }

        // The elvis defaults turn any null read from preferences into an empty string before it
        // reaches the LiveData.
        viewModel.emailLiveData()
            .setValue(viewModel.sharedPref.getString("email") ?: "")
        viewModel.msisdnLiveData.setValue(viewModel.sharedPref.preferences.getString("g_loginMsisdn", ""))

        viewModel.idNumberLiveData.setValue(viewModel.sharedPref.preferences.getString("idNumber", "") ?: "")

        viewModel.initFields()
        // A missing walletType falls back to "Non-Payroll".
        viewModel.walletTypeLiveData.setValue(viewModel.sharedPref.preferences.getString("walletType", "Non-Payroll") ?: "Non-Payroll")

        // The gender choices are built locally with keys "1" and "2". The first entry (Male)
        // becomes the default selection.
        var list = ArrayList<CommonKeyValue>()
        list.add(CommonKeyValue("1", "Male", "", false))
        list.add(CommonKeyValue("2", "Female", "", false))
        viewModel.genderListLiveData.setValue(list)
        viewModel.genderLiveData()
            .setValue((viewModel.genderListLiveData.value as ArrayList<CommonKeyValue>?)?.get(0))
        // Every selection is reset to an empty CommonKeyValue and every text input to "". An empty
        // input does not start with a space, so the name handlers forward it to their flows. The
        // non-null empty selection also passes the non-null assertion in ViewProfileValueObserver.
        viewModel.firstSelectionLiveData().setValue(CommonKeyValue("", "", "", false))
        viewModel.isCheckedLiveData().setValue(false)
        viewModel.secondSelectionLiveData().setValue(CommonKeyValue("", "", "", false))
        viewModel.firstFieldInput().setValue("")
        viewModel.secondFieldInput().setValue("")
        viewModel.thirdSelectionLiveData().setValue(CommonKeyValue("", "", "", false))
        viewModel.fourthSelectionLiveData.setValue(CommonKeyValue("", "", "", false))
        viewModel.fifthSelectionLiveData.setValue(CommonKeyValue("", "", "", false))
        viewModel.lastNameInput().setValue("")
        viewModel.thirdFieldInput().setValue("")
        viewModel.fourthFieldInput().setValue("")
        viewModel.firstNameInput().setValue("")
        // Set only after every default above has been written.
        viewModel.fieldsInitialized = true

        // Any nationality other than "QAT" counts as non-Qatari, including a missing value, which
        // reads as "".
        viewModel.isNonQatariLiveData()
            .setValue(viewModel.sharedPref.preferences.getString("g_loginNationality", "") != "QAT")


        // The areas-for-address request is sent on every setupViews call, and ExecuteConfigurer,
        // built on the view model, is passed along with it.
        viewModel.commonUseCase.execute(
            CommonRequestHashMap.getAreasForAddressRequestHashMap(),
            ApiRequestType.GETAREASFORADDRESS, ExecuteConfigurer(viewModel)
        )


        // Unlike the tooltip listener, this one is registered whether or not the wallet limit is
        // shown.
        setDebouncedClickListener(
            binding.tvUpgradeFullWallet,
            2000L,
            ViewProfileActivityAction(this)
        )
    }

    /**
     * The item picked in the lookup sheet becomes the selection of the lookup the sheet was opened
     * for (the keys openLookupPicker uses).
     */
    fun listenerDropDown(item: CommonKeyValue) {
        val viewModel = viewModel as ProfileViewModel
        // Any other key matches no branch, so the picked item is dropped and no selection changes.
        when (viewModel.lastPickerKey) {
            "city" -> viewModel.cityLiveSource.value = item
            "gender" -> viewModel.genderSelection.value = item
            "occupationList" -> viewModel.occupationSelection.value = item
            "employerCategory" -> viewModel.employerCategorySelectedValue.value = item
            "salaryRange" -> viewModel.salaryRangeSelectedValue.value = item
            "sourceOfIncome" -> viewModel.salaryRangeSelection.value = item
        }
    }

    override fun handleBackPress() {
        // A screen opened from a deeplink may have no dashboard below it. In that case
        // MainActivity is started and finishAffinity closes this activity together with those
        // beneath it in the task. Otherwise only this screen is finished.
        if (fromDeeplink) {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel as ProfileViewModel
        // Sent on every resume, so returning to this screen from another one logs the view again.
        viewModel.commonUseCase.trackEvent(
            "view",
            getScreenKey(""),
            viewModel.getSelectedLanguage(),
            ""
        )
    }


    companion object {
        const val NO_VALUE = 0
    }
}
