package qa.ooredoo.omm.ui.more.invitefriends

/** A submit on the invite-by-QID screen (InviteFriendsQidFragment): whether to validate the number now, and a message. */
data class ValidationData(val type: Boolean, val message: String)
