package qa.ooredoo.omm.ui.base

import androidx.fragment.app.Fragment

/**
 * The base of the app's fragments. BaseBottomSheetFragment builds on it with the data binding,
 * the view model and the shared sheets; screens that only need a fragment type (a page to switch
 * to, a helper fragment) use this one.
 */
abstract class BaseFragment : Fragment()
