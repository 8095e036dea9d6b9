package qa.ooredoo.omm.ui.internationaltopup.fragment

import androidx.lifecycle.MutableLiveData

/**
 * The top-up type of the selected operator, as the top-up home reads it: the view model's
 * selectedOperator live data holds it (ProductsResponseHandler sets it from the products reply).
 */
val MutableLiveData<String>.type: String? get() = value
