package utils

/**
 * What the running app session keeps in memory: the deep link that opened the app
 * (DeepLinkNavigateActivity keeps it until it is handled), the tag of the screen last shown,
 * and whether identity verification is offered in this session.
 */
object SessionData {
    var promoCode: String = ""
    var currentTag: String = ""
    var isEkycEnabled: Boolean = false
}
