/*
 * Each invoke produces a new MutableLiveData<Any>. The companion holds a default instance and one
 * with isLoadingLiveData set, which SplashViewModel uses for lazyLiveData.
 */
package qa.ooredoo.omm.ui.splashscreen

import androidx.lifecycle.MutableLiveData

class LiveDataFactory: ()->Any{
    override fun invoke(): Any {
        return when(isLoadingLiveData){
            false    -> MutableLiveData<Any>()
            else    -> MutableLiveData<Any>()
        }
    }

    companion object{
        val defaultFactory = LiveDataFactory()
        val loadingFactory = LiveDataFactory().also { it.isLoadingLiveData = true }
    }

    var isLoadingLiveData: Boolean = false
}
