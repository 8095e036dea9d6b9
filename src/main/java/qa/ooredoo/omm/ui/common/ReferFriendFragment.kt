package qa.ooredoo.omm.ui.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.more.invitefriends.InviteFriendsActivity

/**
 * The refer-a-friend sheet the transfer status screen (TransferSubmittedFragment) opens from its action button:
 * a short text and a button that opens the invite-friends flow.
 */
class ReferFriendFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_refer_friend, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_refer_invite).setOnClickListener {
            startActivity(Intent(requireContext(), InviteFriendsActivity::class.java))
            dismiss()
        }
    }
}
