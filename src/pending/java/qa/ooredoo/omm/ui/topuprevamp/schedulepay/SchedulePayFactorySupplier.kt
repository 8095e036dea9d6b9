package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import androidx.lifecycle.x_2
import kotlin.jvm.internal.Lambda

// Creates Unit or a new live data instance, depending on kind
internal class SchedulePayFactorySupplier(
  arity: Int,
  val kind: Int
 ) : Lambda(arity), Function0<Any> {
  /**
   * Every call builds a new object. Only kinds 5 and 6 start with "0". Kind 9 and unknown kinds
   * fall to the Boolean default. Arity only goes to Lambda.
   */
  override fun invoke(): Any = when (kind) {
   0  -> Unit
   1  -> x_2<Boolean>()
   2  -> x_2<String?>()
   3  -> x_2<Boolean>()
   4  -> x_2<ArrayList<String>?>()
   5  -> x_2<String?>("0")
   6  -> x_2<String?>("0")
   7  -> x_2<String>()
   8  -> x_2<String>()
   else -> x_2<Boolean>()
  }

  /**
   * These suppliers are shared, but each invoke still returns a new instance.
   */
  companion object {
   @JvmField val unitSupplier = SchedulePayFactorySupplier(0, 0)
   @JvmField val liveDataSupplierOne = SchedulePayFactorySupplier(0, 1)
   @JvmField val liveDataSupplierTwo = SchedulePayFactorySupplier(0, 2)
   @JvmField val liveDataSupplierThree = SchedulePayFactorySupplier(0, 3)
   @JvmField val liveDataSupplierFour = SchedulePayFactorySupplier(0, 4)
   @JvmField val liveDataSupplierFive = SchedulePayFactorySupplier(0, 5)
   @JvmField val zeroLiveDataSupplierSix = SchedulePayFactorySupplier(0, 6)
   @JvmField val liveDataSupplierSeven = SchedulePayFactorySupplier(0, 7)
   @JvmField val liveDataSupplierEight = SchedulePayFactorySupplier(0, 8)
   @JvmField val liveDataSupplierNine = SchedulePayFactorySupplier(0, 9)
  }
 }
