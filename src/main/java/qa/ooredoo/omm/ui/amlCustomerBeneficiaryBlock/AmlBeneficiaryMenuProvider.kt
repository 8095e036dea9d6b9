/*
 * Supplies an androidx MenuProvider whose behaviour is fixed by the integer variant given at
 * construction, so one class serves many screen-specific menus. Only onCreateMenu differs between
 * variants: it either toggles the visibility of the cancel, done and edit items or removes every
 * item. onMenuItemSelected, onPrepareMenu and onMenuClosed give the same outcome for every
 * variant. The menu host calls onCreateMenu to build the menu and later calls onPrepareMenu before
 * showing it. What onCreateMenu leaves visible is therefore what the user can pick, and every pick
 * is reported as handled.
 */
package qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import qa.ooredoo.omm.R
import app.response.ResponseUtils

// One provider type serves several menu setups; variant selects which one is applied.
class AmlBeneficiaryMenuProvider(@JvmField val variant: Int) : MenuProvider {
    /**
     * Returns true whatever the variant, so each item selection counts as handled by this provider
     * and is not offered to providers after it. No variant looks at which item was picked.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // All 29 numbered branches and else return the same value. A new variant therefore needs
        // no change here unless it must let a selection pass through by returning false.
        return when (variant) {
            0 -> true
            1 -> true
            2 -> true
            3 -> true
            4 -> true
            5 -> true
            6 -> true
            7 -> true
            8 -> true
            9 -> true
            10 -> true
            11 -> true
            12 -> true
            13 -> true
            14 -> true
            15 -> true
            16 -> true
            17 -> true
            18 -> true
            19 -> true
            20 -> true
            21 -> true
            22 -> true
            23 -> true
            24 -> true
            25 -> true
            26 -> true
            27 -> true
            28 -> true
            else -> true
        }
    }

    /**
     * Builds the menu through one of five outcomes. Cancel alone is shown (0, 1, 18) or hidden
     * (7–10, 20). Cancel, done and edit are all hidden (3, 11, 17, 19, 26). Cancel is shown with
     * done and edit hidden (6, 21–25, 27). Or every item is removed (2, 4, 5, 12–16, 28 and any
     * other value). Whenever cancel is touched it goes through ResponseUtils.findMenuItem with the
     * menu and inflater; done and edit are looked up with menu.findItem directly.
     */
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        when (variant) {
            // Variants 0 and 1 change only the cancel item and leave done and edit as the menu
            // already has them.
            0 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
            1 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
            // menu.clear() removes every item, so for this variant the host has nothing to display
            // or select.
            2 -> menu.clear()
            // Hides all three items. menu.findItem returns null for an id that is not in the menu,
            // so done and edit must already be present, or the direct setVisible call throws.
            3 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(false)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            4 -> menu.clear()
            5 -> menu.clear()
            // Example: variant 6 shows cancel and hides done and edit, which leaves cancel as the
            // only one of the three still visible.
            6 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            // Variants 7–10 and 20 use a safe call, so a null result from
            // ResponseUtils.findMenuItem leaves the menu untouched. Every other branch calls
            // setVisible on that result directly and relies on it being non-null.
            7 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel)?.setVisible(false)
            8 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel)?.setVisible(false)
            9 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel)?.setVisible(false)
            10 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel)?.setVisible(false)
            11 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(false)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            12 -> menu.clear()
            13 -> menu.clear()
            14 -> menu.clear()
            15 -> menu.clear()
            16 -> menu.clear()
            17 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(false)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            // Variant 18 matches 0 and 1: cancel is shown and nothing else is changed.
            18 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
            19 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(false)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            20 -> ResponseUtils.findMenuItem(menu, "menu", inflater, "inflater", R.id.txt_cancel)?.setVisible(false)
            // Variants 21 to 25 and 27 share this body with variant 6. Variant 26 sits among them
            // but hides cancel as well.
            21 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            22 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            23 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            24 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            25 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            // Passes false for cancel, unlike its neighbours, so variant 26 gives the same result
            // as 3, 11, 17 and 19.
            26 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(false)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            27 -> {
                ResponseUtils.findMenuItem(menu, "menu", inflater, "menuInflater", R.id.txt_cancel).setVisible(true)
                menu.findItem(R.id.txt_done).setVisible(false)
                menu.findItem(R.id.txt_edit).setVisible(false)
            }
            // Variant 28 and the else branch both clear the menu. Any number outside 0 to 27,
            // negative values included, therefore ends with an empty menu instead of failing.
            28 -> menu.clear()
            else -> menu.clear()
        }
    }

    /**
     * Runs each time the menu is about to be shown. Every branch, else included, is empty, so the
     * visibility set in onCreateMenu is never revised here. A variant that needs per-show changes
     * must add them in its own branch.
     */
    override fun onPrepareMenu(menu: Menu) {
        when (variant) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
            }
            22 -> {
            }
            23 -> {
            }
            24 -> {
            }
            25 -> {
            }
            26 -> {
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
            }
        }
    }

    /**
     * Called when the menu closes. As in onPrepareMenu, no branch acts, so closing has no effect
     * on the menu or on later calls.
     */
    override fun onMenuClosed(menu: Menu) {
        when (variant) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
            15 -> {
            }
            16 -> {
            }
            17 -> {
            }
            18 -> {
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
            }
            22 -> {
            }
            23 -> {
            }
            24 -> {
            }
            25 -> {
            }
            26 -> {
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
            }
        }
    }

    private fun configureMenuLowerA(menu: Menu?) {}

    private fun configureMenuLowerA0(menu: Menu?) {}

    private fun configureMenuLowerB(menu: Menu?) {}

    private fun configureMenuLowerB0(menu: Menu?) {}

    private fun configureMenuLowerC(menu: Menu?) {}

    private fun configureMenuLowerC0(menu: Menu?) {}

    private fun configureMenuLowerD(menu: Menu?) {}

    private fun configureMenuLowerE(menu: Menu?) {}

    private fun configureMenuLowerF(menu: Menu?) {}

    private fun configureMenuLowerG(menu: Menu?) {}

    private fun configureMenuLowerH(menu: Menu?) {}

    private fun configureMenuLowerI(menu: Menu?) {}

    private fun configureMenuLowerJ(menu: Menu?) {}

    private fun configureMenuLowerK(menu: Menu?) {}

    private fun configureMenuLowerL(menu: Menu?) {}

    private fun configureMenuLowerM(menu: Menu?) {}

    private fun configureMenuLowerN(menu: Menu?) {}

    private fun configureMenuLowerO(menu: Menu?) {}

    private fun configureMenuLowerP(menu: Menu?) {}

    private fun configureMenuLowerQ(menu: Menu?) {}

    private fun configureMenuLowerR(menu: Menu?) {}

    private fun configureMenuLowerS(menu: Menu?) {}

    private fun configureMenuLowerT(menu: Menu?) {}

    private fun configureMenuLowerU(menu: Menu?) {}

    private fun configureMenuLowerV(menu: Menu?) {}

    private fun configureMenuLowerW(menu: Menu?) {}

    private fun configureMenuLowerX(menu: Menu?) {}

    private fun configureMenuLowerY(menu: Menu?) {}

    private fun configureMenuLowerZ(menu: Menu?) {}

    private fun configureMenuA(menu: Menu?) {}

    private fun configureMenuB(menu: Menu?) {}

    private fun configureMenuC(menu: Menu?) {}

    private fun configureMenuD(menu: Menu?) {}

    private fun configureMenuE(menu: Menu?) {}

    private fun configureMenuF(menu: Menu?) {}

    private fun configureMenuG(menu: Menu?) {}

    private fun configureMenuGem(menu: Menu?) {}

    private fun configureMenuH(menu: Menu?) {}

    private fun configureMenuI(menu: Menu?) {}

    private fun configureMenuJ(menu: Menu?) {}

    private fun configureMenuK(menu: Menu?) {}

    private fun configureMenuL(menu: Menu?) {}

    private fun configureMenuM(menu: Menu?) {}

    private fun configureMenuN(menu: Menu?) {}

    private fun configureMenuO(menu: Menu?) {}

    private fun configureMenuOdy(menu: Menu?) {}

    private fun configureMenuP(menu: Menu?) {}

    private fun configureMenuQ(menu: Menu?) {}

    private fun configureMenuR(menu: Menu?) {}

    private fun configureMenuS(menu: Menu?) {}

    private fun configureMenuS0(menu: Menu?) {}

    private fun configureMenuT(menu: Menu?) {}

    private fun configureMenuU(menu: Menu?) {}

    private fun configureMenuV(menu: Menu?) {}

    private fun configureMenuW(menu: Menu?) {}

    private fun configureMenuX(menu: Menu?) {}

    private fun configureMenuY(menu: Menu?) {}

    private fun configureMenuYnV(menu: Menu?) {}

    private fun configureMenuZ(menu: Menu?) {}

    private fun configureMenuWg(menu: Menu?) {}
}
