package qa.ooredoo.omm.data.model.responsemodel

/**
 * The wallet card's information reply as the wallet screen reads it: [data] carries [CardInfoData.cardInfo],
 * Base64-encoded JSON of a [CardInfoMessage].
 */
data class CardInfoResponse(
    val status: Status?,
    val data: CardInfoData?
)

data class CardInfoData(
    val cardInfo: String?
)

/** The decoded card information: the message the wallet screen shows in its dialog. */
data class CardInfoMessage(
    val display_msg: String
)
