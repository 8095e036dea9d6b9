/*
 * Always returns a NetworkViewModel over the given manager, whatever modelClass asks for, through
 * an unchecked cast.
 */
package io.talbevo.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(val networkRequestManager: NetworkRequestManager) :
    ViewModelProvider.Factory
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetworkViewModel(networkRequestManager) as T
}
