package qa.ooredoo.omm.ui.valtetec

import androidx.core.view.MenuProvider

/** The sub-wallet list's toolbar menu (ValteTecListFragment): cleared, as the other sub-wallet screens' (MenuActionHandler 0). */
class ValteTecListMenuProvider : MenuProvider by MenuActionHandler(0)
