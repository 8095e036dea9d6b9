/*
 * Shows locations for an area the user picks, for the location kind named by the TYPE intent
 * extra. setupViews reads the extras, sets the header texts and asks the view model for that
 * kind's area list. Tapping the area field opens an AreaSelectionSheet built from that list, and a
 * pick there requests the area's locations. Results return through locationLiveData, whose
 * observer fills the adapter. The back press and the screen key logged in onResume depend on state
 * read from the intent.
 */
package qa.ooredoo.omm.ui.ssm

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.AppUtils
import app.databinding.ToolbarListBinding
import javax.inject.Inject
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import app.util.CommonUtils

class SsmLocationsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var adapter: BindingListAdapter? = null
    private var type = ""
    /**
     * Read from the intent in setupViews. When true, the back press reopens MainActivity and
     * finishAffinity closes this task's activities instead of only finishing this one.
     */
    private var navigatedViaDeeplink = false

    override fun handleBackPress() {
        // The deeplink check comes first, so a screen opened by deeplink never takes the
        // selectedFlow branch.
        if (navigatedViaDeeplink) {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else if (CommonUtils.selectedFlow == "visit_shop") {
            // Clearing the shared flow value uses it up, so a later back press here falls through
            // to finish().
            CommonUtils.selectedFlow = ""
            AppUtils.openSendMoneyWithCountry(this, "")
        } else {
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_ssm_locator

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[SsmLocationsViewModel::class.java]
    }

    override fun setupViews() {
        (binding as ToolbarListBinding).toolbar.title = ""
        setSupportActionBar((binding as ToolbarListBinding).toolbar)
        addMenuProvider(SsmLocationsActivityMenu(this))
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        (viewModel as SsmLocationsViewModel).areasLiveData.observe(this) {
        }
        (viewModel as SsmLocationsViewModel).locationLiveData.observe(this) {
            // The safe call skips the list while the adapter, created at the end of setupViews, is
            // still null. The container becomes visible only once a location list arrives.
            adapter?.setItems(it)
            (binding as ToolbarListBinding).container.visibility = View.VISIBLE
        }
        setDebouncedClickListener((binding as ToolbarListBinding).edtTextAreaDropdownValue, 2000L) {
            // A new sheet is built on each accepted tap from the current areas value, which is
            // null until the area request has answered, and from the last picked position. The
            // third argument is true only after a TYPE extra was read.
            val selectionSheet: AreaSelectionSheet =
                AreaSelectionSheet
                    .newInstance(
                        (viewModel as SsmLocationsViewModel).areasLiveData.value,
                        (viewModel as SsmLocationsViewModel).selectedIndex,
                        type.isNotEmpty()
                    )
            // callback function passed to areas selection sheet
            selectionSheet.setOnSelectionCall { area ->
                (binding as ToolbarListBinding).edtTextAreaDropdownValue.setText(area.title)
                // The id goes into the location request, and the position is saved so the next
                // sheet opens on this area.
                val currentAreaId = area.id
                (viewModel as SsmLocationsViewModel).selectedIndex = area.position
                val hashMap = CommonRequestHashMap.getLocationByAreaRequestHashMap(currentAreaId)
                (viewModel as SsmLocationsViewModel)
                    .getLocationsByArea(hashMap, ApiRequestType.LOCATIONBYAREA)
            }
            // display the area selection sheet
            selectionSheet.show(
                this@SsmLocationsActivity.supportFragmentManager,
                "AreaSelectionSheet"
            )
        }
        // Without a TYPE extra, no area request is made and type stays empty.
        if (intent != null && intent.hasExtra("TYPE")) {
            type = intent.getStringExtra("TYPE")!!
            // Only the exact value "TYPE_SSM" selects the SSM texts and the SSMAREA request. Any
            // other value, such as "TYPE_STORE", gets the store texts and STOREAREA.
            when (type) {
                "TYPE_SSM" -> {
                    (binding as ToolbarListBinding).footerView.text =
                        getString(R.string.locate_our_ssm_header)
                    (binding as ToolbarListBinding).subtitleView.text =
                        getString(R.string.locate_our_ssm_sub_header)
                    (binding as ToolbarListBinding).titleView.text =
                        getString(R.string.ssm_area)
                    (viewModel as SsmLocationsViewModel).getAreas(
                        CommonRequestHashMap.getCommonRequestHashMap(),
                        ApiRequestType.SSMAREA
                    )
                }

                else -> {
                    (binding as ToolbarListBinding).footerView.text =
                        getString(R.string.locate_our_store_header)
                    (binding as ToolbarListBinding).subtitleView.text =
                        getString(R.string.locate_our_store_sub_header)
                    (binding as ToolbarListBinding).titleView.text =
                        getString(R.string.store_area)
                    (viewModel as SsmLocationsViewModel).getAreas(
                        CommonRequestHashMap.getCommonRequestHashMap(),
                        ApiRequestType.STOREAREA
                    )
                }
            }
        }

        // The adapter is created after the area request starts. It gets data only through the
        // locationLiveData observer.
        adapter = BindingListAdapter(R.layout.item_ssm_locations)
        (binding as ToolbarListBinding).recyclerView.adapter = adapter
    }

    /**
     * An area picked in the inline area dialog (AreaSelectionSheetLambda): shown in the area field,
     * kept as the view model's selection and its locations requested, as a pick on the area sheet does.
     */
    fun onSelection(area: SelectedArea) {
        (binding as ToolbarListBinding).edtTextAreaDropdownValue.setText(area.title)
        (viewModel as SsmLocationsViewModel).selectedIndex = area.position
        (viewModel as SsmLocationsViewModel).getLocationsByArea(
            CommonRequestHashMap.getLocationByAreaRequestHashMap(area.id), ApiRequestType.LOCATIONBYAREA
        )
    }

    override fun onResume() {
        super.onResume()
        // Each resume sends a "view" event whose screen key comes from type, which is empty if no
        // TYPE extra was given.
        val currentScreenKey = getScreenKey(type)
        (viewModel as SsmLocationsViewModel).locateSsmUseCase.trackEvent(
            "view",
            currentScreenKey,
            (viewModel as SsmLocationsViewModel).getSelectedLanguage(),
            ""
        )
    }
}
