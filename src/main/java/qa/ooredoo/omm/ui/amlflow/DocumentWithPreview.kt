package qa.ooredoo.omm.ui.amlflow

/**
 * A picked document as the upload sheet hands it on: its base64 content and its preview (the
 * bitmap of an image, or an empty string when there is none, as for a pdf).
 */
typealias DocumentWithPreview = Pair<String, Any>
