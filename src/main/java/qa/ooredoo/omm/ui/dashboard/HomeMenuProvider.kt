package qa.ooredoo.omm.ui.dashboard

import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import app.util.CommonUtils
import androidx.appcompat.content.res.AppCompatResources
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardViewModel
import qa.ooredoo.omm.ui.dashboard.viewmodel.WalletExecuteConfigurer

/**
 * The home screen's toolbar menu (kinds 8 to 10 of the merged app.menu.ToolbarMenuProvider, which
 * stand here so that the home screen does not wait for the other screens of that provider): 8 the
 * Home tab and 10 the recipients tab show the add button; 9, MainActivity's own provider, acts on
 * the add button for the page shown.
 */
class HomeMenuProvider(
    val kind: Int,
    val host: Any
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) {
            8 -> {
            // The menu is cleared before inflating main_menu so that a repeat call does not add a
            // second copy of add_menu.
            menu.clear()
            menuInflater.inflate(R.menu.main_menu, menu)
            menu.findItem(R.id.add_menu).apply {
                isVisible = true
                // requireContext throws if the fragment is not attached when the menu is built.
                icon = AppCompatResources.getDrawable(
                    (host as HomeFragment).requireContext(),
                    R.drawable.ic_plus_white
                )
            }
        }
            9 -> run {}
            10 -> {
            menu.clear()
            menuInflater.inflate(R.menu.main_menu, menu)
            menu.findItem(R.id.add_menu).apply {
                isVisible = true
                icon = AppCompatResources.getDrawable(
                    (host as androidx.fragment.app.Fragment).requireContext(),
                    R.drawable.ic_plus_white
                )

            }
        }
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (kind) {
            // Every click falls through to other handlers, including add_menu, which this kind
            // only makes visible.
            8 -> false
            9 -> {
            when (item.itemId) {
                R.id.add_menu -> {
                    (host as MainActivity).apply {
                        // On GROUPFRAGMENT: active and held (status 2) shows the contact-centre sheet;
                        // active and not held shows progress and fetches recipients; inactive
                        // shows the add-recipient options. On any other page: inactive shows the
                        // add options, and active offers a virtual card.
                        if (currentFragment == DashboardPage.GROUPFRAGMENT) {
                            if (isActive) {
                                // The recipients tab's own flag, which it reads when it opens (after the additional-info
                                // reply stored its status id); MainActivity's own is the login reply's, which opens the tabs.
                                if ((supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? RecipientGroupFragment)?.isLoggedIn == true) {
                                    val bottomSheetData = BottomSheetData(
                                        title = getString(R.string.additional_information_required),
                                        desc = CommonUtils.replaceCcNumberPlaceholder(getString(R.string.err_msg_noaccess)),
                                        btnLabelSubmit = getString(R.string.call_contact_center),
                                        btnLabelDismiss = getString(R.string.no_thanks_label),
                                    )

                                    bottomSheet.showBottomSheet(
                                        this,
                                        bottomSheetData
                                    ) { dialCustomerCare() }

                                } else {
                                    val dashboardViewModel = viewModel as DashboardViewModel
                                    dashboardViewModel.showProgressBar(true, false)
                                    dashboardViewModel.sendMoneyInternationalUseCase.execute(
                                        @Suppress("UNCHECKED_CAST") (SendMoneyRequestHashMap.getRecipientListRequestHashMap("") as HashMap<String, Any>), ApiRequestType.SENDMONEYRECIPIENTLIST_NEW,
                                        WalletExecuteConfigurer(dashboardViewModel)
                                    )
                                }

                            } else {
                                MainActivity.showAddRecipientOptions(this)
                            }
                        } else {
                            if (!isActive) {
                                bottomSheet.showRegisterDialog(this, false)

                            } else {
                                val bottomSheetData = BottomSheetData(
                                    title = getString(R.string.add_virtual_card),
                                    desc = getString(R.string.add_virtual_card_description),
                                    btnLabelSubmit = getString(R.string.txt_add),
                                    btnLabelDismiss = getString(R.string.dismiss),
                                )
                                bottomSheet.showBottomSheet(
                                    this,
                                    bottomSheetData
                                ) {
                                    // The virtual card screen, opened by name (it is another part's).
                                    startActivity(Intent().setClassName(this, "qa.ooredoo.omm.ui.virtualcard.VirtualCardActivity"))
                                }
                            }
                        }

                    }
                    true
                }

                else -> true
            }
        }
            // Same as kind 8: add_menu clicks are left for other handlers.
            10 -> false
            else -> false
        }
    }
}
