/*
 * Shows the relationships held in the view model's ValteTecModel as a list, marks the previously
 * chosen one, and turns a tap into the next step. initViews sets the toolbar, copies
 * relationShipList from the model and flags each item against the stored selection. When the flow
 * is not parent-initiated, it asks the view model for remittance-purpose relationships. A tap
 * writes the chosen item into viewModel.relationShipData and its name into
 * valteTecData.relationship, then navigates to the child or parent QID fragment.
 * addedRecipientCount changes are routed to RelationshipListHandler.
 */
package qa.ooredoo.omm.ui.valtetec

import app.wallet.adapter.MixedViewAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.common.RecyclerItemClickListener
import app.valtetec.ValteTecModel
import app.util.PromoConstants as AppScreenStates
import app.util.CommonUtils

class ValteTecRelationshipListFragment :
    BaseBottomSheetFragment<RecyclerListBinding, ValteTecViewModel>() {
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  lateinit var relationshipAdapter: RecyclerView.Adapter<*>
  private var valteTecData: ValteTecModel = ValteTecModel()
  var relationships = arrayListOf<CommonIdName>()
  /**
   * This is filled from the model only on the SDK branch below; otherwise it keeps its default and
   * no stored choice is restored.
   */
  var selectedRelationship: String = ""

  override fun getLayoutId(): Int = R.layout.fragment_valtetec_relationshiplist
  override fun onResume() {
    super.onResume()
    viewModel.trackEvent("view", getAnalyticsKey(""), "")
  }
  override fun createViewModel(): BaseViewModel {
    val provider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
    return provider[ValteTecViewModel::class.java]
  }

  override fun initViews() {

    AppScreenStates.currentScreen = ValteTecRelationshipListFragment::class.java.name
    (activity as ValteTecCreateActivity).showExpandedToolbar(
      resources.getString(R.string.select_relationship),
      resources.getString(R.string.txt_relationship_with_owner)
    )
    (activity as AppCompatActivity)
        .supportActionBar!!
        .apply {
          setDisplayHomeAsUpEnabled(true)
          setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }
    valteTecData = viewModel.valteTecData

    relationships = valteTecData.relationShipList

    // Restoring the earlier choice happens only when CommonUtils.isSdkVersion29 holds.
    if(CommonUtils.isSdkVersion29){
      selectedRelationship = valteTecData.relationship
    }
    // Each item gets a string flag in spareValue5. With selectedRelationship "3", the item whose
    // id is "3" gets "true" and every other item gets "false".
    relationships.forEach {
      it.spareValue5 = (it.id == selectedRelationship).toString()
    }
    // Remittance-purpose relationships are requested only when the flow is not parent-initiated.
    if (!viewModel.valteTecData.isParentInitiated)
      viewModel.getRemittancePurposeRelationship()

    relationshipAdapter = MixedViewAdapter(relationships)
    binding.run {
      recyclerList.adapter = relationshipAdapter
      // The application context keeps the layout manager from holding a reference to the activity.
      recyclerList.layoutManager =
          LinearLayoutManager(this@ValteTecRelationshipListFragment.requireActivity().applicationContext)
      recyclerList.setHasFixedSize(true)

      // The click position indexes relationships, the same list handed to the adapter, so both
      // must keep the same order for a tap to pick the item shown.
      recyclerList.addOnItemTouchListener(
          RecyclerItemClickListener(
              requireActivity().applicationContext,
              recyclerList
          ) { _, position ->
            viewModel.relationShipData = relationships[position]
            // The picked relationship names the QID steps: the parent enters the sub-wallet holder's QID, a
            // limited account holder the parent's.
            valteTecData.relationship = relationships[position].name
            (activity as ValteTecCreateActivity).navigateToFragment(
                if (valteTecData.isParentInitiated) ValteTecChildQIDFragment() else ValteTecParentQIDFragment())
          }
      )

    }
    // Recipient-count updates reach RelationshipListHandler only while this fragment's view lives.
    viewModel.addedRecipientCount.observe(viewLifecycleOwner, Observer(RelationshipListHandler(this)))
  }
}
