/*
 * Produces a new, empty MutableLiveData of Any? on each call, and offers twelve shared factory
 * instances in its companion object.
 */
package qa.ooredoo.omm.ui.giftvouchers.viewmodel

import androidx.lifecycle.MutableLiveData

class ViewModelStoreFactory : () -> MutableLiveData<Any?> {
    /**
     * Each call returns a fresh instance, so stores made by the same factory still hold separate
     * values.
     */
    override fun invoke() = MutableLiveData<Any?>()

    companion object {
        val storeFactory0 = ViewModelStoreFactory()
        val storeFactory1 = ViewModelStoreFactory()
        val storeFactory2 = ViewModelStoreFactory()
        val storeFactory3 = ViewModelStoreFactory()
        val storeFactory4 = ViewModelStoreFactory()
        val storeFactory5 = ViewModelStoreFactory()
        val storeFactory6 = ViewModelStoreFactory()
        val storeFactory7 = ViewModelStoreFactory()
        val storeFactory8 = ViewModelStoreFactory()
        val storeFactory9 = ViewModelStoreFactory()
        val storeFactory10 = ViewModelStoreFactory()
        val storeFactory11 = ViewModelStoreFactory()
    }
}
