package qa.ooredoo.omm.ui.payments.vouchersubscription

import androidx.lifecycle.x_2

class ViewModelFactory(val classId: Int) : () -> x_2<out Any?> {

  /**
   *  Every classId creates a new, empty x_2 instance
   */
  override fun invoke(): x_2<out Any?> {
    return when (classId) {
      0    -> x_2<Any?>()
      1    -> x_2<Any?>()
      2    -> x_2<Any?>()
      else -> x_2<Any?>()
    }
  }

  /**
   * Shared factories for ids 0 to 3. Id 3, like any unlisted id, takes the else branch.
   */
  companion object {

    val VIEW_MODEL_FACTORY_0 = ViewModelFactory(0)
    val VIEW_MODEL_FACTORY_1 = ViewModelFactory(1)
    val VIEW_MODEL_FACTORY_2 = ViewModelFactory(2)
    val VIEW_MODEL_FACTORY_3 = ViewModelFactory(3)

  }

}
