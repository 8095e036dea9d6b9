/*
 * Supplies new, empty MutableLiveData instances through four shared factories, identified by
 * classId 0 to 3.
 */
package qa.ooredoo.omm.ui.payments.vouchersubscription

import androidx.lifecycle.MutableLiveData

class ViewModelFactory(val classId: Int) : () -> MutableLiveData<out Any?> {

  /**
   *  Every classId creates a new, empty MutableLiveData instance
   */
  override fun invoke(): MutableLiveData<out Any?> {
    // Ids other than 0, 1 and 2, including the one used by VIEW_MODEL_FACTORY_3, take the else
    // branch.
    return when (classId) {
      0    -> MutableLiveData<Any?>()
      1    -> MutableLiveData<Any?>()
      2    -> MutableLiveData<Any?>()
      else -> MutableLiveData<Any?>()
    }
  }

  companion object {

    val VIEW_MODEL_FACTORY_0 = ViewModelFactory(0)
    val VIEW_MODEL_FACTORY_1 = ViewModelFactory(1)
    val VIEW_MODEL_FACTORY_2 = ViewModelFactory(2)
    val VIEW_MODEL_FACTORY_3 = ViewModelFactory(3)

  }

}
