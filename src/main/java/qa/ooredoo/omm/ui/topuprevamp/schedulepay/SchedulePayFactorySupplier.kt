/*
 * Each companion instance fixes one kind. Every invoke builds a new object, so one shared supplier
 * never hands out the same LiveData twice.
 */
package qa.ooredoo.omm.ui.topuprevamp.schedulepay

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

// Creates Unit or a new live data instance, depending on kind
internal class SchedulePayFactorySupplier(
  arity: Int,
  val kind: Int
 ) : Lambda<Any>(arity), Function0<Any> {
  /**
   * Only kinds 5 and 6 start with the value "0", and the other live data start empty. Kind 9 has
   * no branch and, like any unknown kind, yields MutableLiveData<Boolean>.
   */
  override fun invoke(): Any = when (kind) {
   0  -> Unit
   1  -> MutableLiveData<Boolean>()
   2  -> MutableLiveData<String?>()
   3  -> MutableLiveData<Boolean>()
   4  -> MutableLiveData<ArrayList<String>?>()
   5  -> MutableLiveData<String?>("0")
   6  -> MutableLiveData<String?>("0")
   7  -> MutableLiveData<String>()
   8  -> MutableLiveData<String>()
   else -> MutableLiveData<Boolean>()
  }

  companion object {
   /**
    * Every instance uses arity 0, matching the no-argument invoke.
    */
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
