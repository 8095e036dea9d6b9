package deeplink

/**
 * A virtual card deep link as the card callbacks (ui/virtualcard/CallbackInvoker) hand it on. No file
 * reads a member of it.
 */
class VCardDeepLink
