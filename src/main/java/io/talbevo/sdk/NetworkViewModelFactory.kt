/*
 * Supplies view models to a ViewModelProvider; all three create overloads end at the one-argument
 * create, which builds a FileUploadViewModel on the given NetworkManager.
 */
package io.talbevo.sdk

import androidx.lifecycle.viewmodel.CreationExtras as ViewModelCreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass as ClassReference

internal class NetworkViewModelFactory(
    val networkRequestManager: NetworkManager
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked: each call returns a new FileUploadViewModel cast to T.
        return FileUploadViewModel(networkRequestManager) as T
    }

    fun <T : ViewModel> create(modelClass: ClassReference<T>, extras: ViewModelCreationExtras): T {
        return create(modelClass.java, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelCreationExtras): T {
        return super.create(modelClass, extras)
    }
}
