/*
 * Drives the recipient half of an exchange-house additional-information bottom sheet over an
 * activity-scoped SendMoneyInternationalViewModel3 that the sender sheet also uses. initViews
 * binds the layout, marks the view model as being in the recipient flow, and attaches eight
 * indexed AmlRecipientObserver instances to its LiveData streams. Place-of-birth and nationality
 * choices go out through launchSearch to AmlIrSearchActivity. They come back through two result
 * launchers whose handlers write the pick into the view model. Drop-down picks go straight to
 * setSelectedItem.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.SendMoneyFormBinding2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrSearchActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import androidx.activity.result.ActivityResultLauncher
import app.compat.IntentExtras

class AmlEHRecipientFragment : BaseBottomSheetFragment<SendMoneyFormBinding2, SendMoneyInternationalViewModel3>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var pendingReset = false

    /**
     * These codes only select a launcher inside launchSearch. They are never put into the intent.
     */
    val placeOfBirthRequestCode = 101
    val nationalityRequestCode = 104

    var placeOfBirthList = ArrayList<CommonKeyValue>()

    private var noSelectionText = ""

    // The observers written for this sheet (AmlRecipientObserver's cases, on the streams the IR recipient sheets give the same cases):
    // the additional-info reply, the place-of-birth list, the place-of-birth and nationality searches, the drop-down list sheet,
    // the submit click, the validation gate and the place-of-birth text.
    private val selectionStateObserver = AmlRecipientObserver(this, 0)
    private val errorObserver = AmlRecipientObserver(this, 1)
    private val firstLiveDataObserver = AmlRecipientObserver(this, 2)
    private val secondLiveDataObserver = AmlRecipientObserver(this, 3)
    private val loadingObserver = AmlRecipientObserver(this, 4)
    private val resultObserver = AmlRecipientObserver(this, 5)
    private val busyObserver = AmlRecipientObserver(this, 6)
    private val messageObserver = AmlRecipientObserver(this, 7)




    /**
     * This runs on every resume, so the view event is logged again after returning from the search
     * screen, as well as on first show.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as SendMoneyInternationalViewModel3).logScreenEvent(
            "view",
            getAnalyticsKey(""),
            "",
        )
    }

    override fun getLayoutId() = R.layout.fragment_eh_txn_aml_recipient

    /**
     * Both launchers are built as fields while the fragment is constructed, before any click can
     * reach launchSearch. Each one hands the returned intent to its handler.
     */
    private val placeOfBirthPicker: ActivityResultLauncher<Intent> = createResultLauncher(this::selectedPOBHandler)
    private val nationalityPicker: ActivityResultLauncher<Intent> = createResultLauncher(this::selectedNationalityHandler)

    /** The search screen's pick (its "selectedPlaceOfBirth" entry, as the IR recipient sheet reads it): the recipient's place of birth. */
    private fun selectedPOBHandler(intent: Intent) {
        // Only the entry's value string is stored, not the whole entry. A missing extra leaves
        // placeOfBirthLive unchanged.
        IntentExtras.getSerializable(intent, "selectedPlaceOfBirth", CommonKeyValue::class.java)?.let {
            (viewModel as SendMoneyInternationalViewModel3).placeOfBirthLive.value = it.value
        }
    }

    /** The same search over the nationality list: the recipient's nationality. */
    private fun selectedNationalityHandler(intent: Intent) {
        // This reads the same "selectedPlaceOfBirth" key because the same search activity serves
        // both lists. Unlike place of birth, the whole entry is stored.
        IntentExtras.getSerializable(intent, "selectedPlaceOfBirth", CommonKeyValue::class.java)?.let {
            (viewModel as SendMoneyInternationalViewModel3).nationalityBenfLive.value = it
        }
    }


    /**
     * viewModelFactory must be injected before this runs, or reading the lateinit field throws.
     */
    override fun createViewModel(): SendMoneyInternationalViewModel3 {
        // Scoped to the activity so the flow's fragments share one view model
        val viewModelProvider =
            ViewModelProvider(requireActivity(), factory = viewModelFactory)
        return viewModelProvider[SendMoneyInternationalViewModel3::class.java]
    }


    /**
     * Setting isSenderFlow to false and selectedIndex to -1 on the shared view model marks this
     * sheet as the active one. The sender sheet sets isSenderFlow to true, so whichever sheet ran
     * initViews last decides. Observers are tied to viewLifecycleOwner, so they detach when the
     * view is destroyed. The same instances are re-added on the next initViews and receive each
     * stream's latest value again.
     */
    override fun initViews() {
        (binding as SendMoneyFormBinding2).viewModel = viewModel as SendMoneyInternationalViewModel3
        (binding as SendMoneyFormBinding2).lifecycleOwner = viewLifecycleOwner
        noSelectionText = requireContext().getString(R.string.txt_no_selection)
        (viewModel as SendMoneyInternationalViewModel3).pageTitle.value = getString(R.string.add_information_req)
        (viewModel as SendMoneyInternationalViewModel3).selectedIndex = -1
        (viewModel as SendMoneyInternationalViewModel3).isSenderFlow = false
        (viewModel as SendMoneyInternationalViewModel3).additionalInfoLive.observe(
            viewLifecycleOwner,
            selectionStateObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).stateProvinces.observe(
            viewLifecycleOwner,
            errorObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).placeOfBirthSearch.observe(
            viewLifecycleOwner,
            firstLiveDataObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).nationalityOptions.observe(
            viewLifecycleOwner,
            secondLiveDataObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).remitPurposeLive.observe(
            viewLifecycleOwner,
            loadingObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).additionalContinueClick.observe(
            viewLifecycleOwner,
            resultObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).placeOfBirthLive.observe(
            viewLifecycleOwner,
            messageObserver,
        )
        (viewModel as SendMoneyInternationalViewModel3).busyLive.observe(
            viewLifecycleOwner,
            busyObserver,
        )
    }


    /** The picked entry of a drop-down sheet, stored by the view model under the sheet's screen type (as the IR recipient sheets). */
    fun listenerForDropDown(item: CommonKeyValue) {
        (viewModel as SendMoneyInternationalViewModel3).setSelectedItem(item)
    }

    /**
     * Both searches send the list under the same "recipientPLACEOFBIRTH" extra, and only the
     * request code decides which handler gets the result. For example, launchSearch(list, 104)
     * fires nationalityPicker, while a code such as 102 matches neither branch and opens nothing.
     */
    fun launchSearch(list: ArrayList<CommonKeyValue>, requestCode: Int) {
        val intent = Intent(requireContext(), AmlIrSearchActivity::class.java)
            .apply { putExtra("recipientPLACEOFBIRTH", list) }
        when (requestCode) {
            placeOfBirthRequestCode -> placeOfBirthPicker.launch(intent)
            nationalityRequestCode -> nationalityPicker.launch(intent)
        }
    }

}
