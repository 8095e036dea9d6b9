/*
 * Bottom sheet where the buyer enters the gift recipient's mobile number, name and message. It
 * reads the shared voucher state from GiftVoucherStateHolder and wires listeners and watchers that
 * take this fragment. It then observes the pre-authorization state, which
 * WhomToGiftTransactionHandler handles. initViews must run after the view model and binding exist,
 * because every listener reaches back into them.
 */
package qa.ooredoo.omm.ui.giftvouchers.fragment

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.provider.ContactsContract
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseGiftVoucherTopUpBinding
import app.giftvoucher.GiftVoucherStateHolder
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.giftvouchers.viewmodel.GiftVouchersViewModel

class GiftVouchersWhomToGiftFragment
    : BaseBottomSheetFragment<BaseGiftVoucherTopUpBinding, GiftVouchersViewModel>() {

    // Copied from the shared voucher state in initViews, and it decides whether the message field
    // is prefilled.
    var giftAFriend: Boolean? = false
    var nameEnabled: Boolean = true
    var mobileEnabled: Boolean = true
    var messageEnabled: Boolean = true
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun getLayoutId(): Int = R.layout.fragment_gift_vouchers_whom_to_gift

    // The view model is scoped to the activity, so it is shared with other fragments that the same
    // activity hosts and get it this way.
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory)[GiftVouchersViewModel::class.java]

    override fun onResume() {
        super.onResume()
        // Reports a "view" event through redeemVoucher on every resume, keyed by
        // getAnalyticsKey("").
        viewModel.redeemVoucher("view", getAnalyticsKey(""), "")
    }

    override fun initViews() {
        binding.viewModel = viewModel

        // Shared state of the voucher being bought
        val giftVoucher = GiftVoucherStateHolder.giftVoucherModel

        // Whether the voucher is sent to a friend
        giftAFriend = giftVoucher.giftVoucher.giftAFriend
        // The contact picker is started with request code 1, which identifies the result when it
        // comes back.
        binding.tilFriendsMobile.setEndIconOnClickListener {
            // Pick the friend's number from the phone contacts
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1
            )
        }
        // The edit link goes back through NavigateBackAction.
        binding.tvEdit.setDebouncedClick(NavigateBackAction(this))

        // Prefill the message when the voucher is a gift
        if (giftAFriend == true) {
            // A null stored message becomes an empty string, so setText always gets text.
            val message = giftVoucher.giftVoucher.message ?: ""
            binding.run { edtMsg.setText(message)  }
        }
        // The second argument to these listeners and watchers selects which field they serve: 0
        // for mobile, 1 for name, 2 for message.
        binding.radioGroup.setOnCheckedChangeListener(RadioTypeChangeListener(this, 0))
        // Mobile number text watcher
        binding.etFriendsMobile.addTextChangedListener(
            RecipientFieldWatcher(this, 0)
        )

        // Name text watcher
        binding.etFriendsName.addTextChangedListener(
            RecipientFieldWatcher(this, 1)
        )

        // Message text watcher
        binding.edtMsg.addTextChangedListener(
            RecipientFieldWatcher(this, 2)
        )

        // The buy button is debounced, so repeated taps do not submit the recipient twice.
        binding.btnBuyVoucher.setDebouncedClick(SubmitRecipientAction(this))

        // Observing PreAuth state
        val preAuthObserving = viewModel.preAuthState
        // Bound to viewLifecycleOwner, so the handler stops receiving updates once the sheet's
        // view is destroyed.
        preAuthObserving.observe(viewLifecycleOwner, WhomToGiftTransactionHandler(viewModel, this))
    }


}
