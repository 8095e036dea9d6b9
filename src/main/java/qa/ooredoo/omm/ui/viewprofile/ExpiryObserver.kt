package qa.ooredoo.omm.ui.viewprofile

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.ProfileEditBinding

/**
 * On each new profile value of [ProfileViewModel.expiryLiveData], the profile screen refreshes its ID-expiry notice
 * (the view model's expiry text from the stored "idExpiry": "expires on ..." within 30 days, "expired on ..." once
 * past, else empty) and shows it in the binding's error line, hidden while empty.
 */
class ExpiryObserver(private val activity: ViewProfileActivity) : Observer<String> {
    override fun onChanged(value: String) {
        val viewModel = activity.viewModel as ProfileViewModel
        viewModel.updateExpiryText()
        val expiryText = viewModel.expiryLiveDataGetter.value ?: ""
        (activity.binding as ProfileEditBinding).errorView.apply {
            text = expiryText
            visibility = if (expiryText.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
