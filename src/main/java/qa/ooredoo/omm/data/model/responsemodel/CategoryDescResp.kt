/*
 * Response pairing a status and default topic ID with a list of help topics.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class CategoryDescResp(
    val status: Status,
    val defaultTopicId: String,
    val helpTopics: List<TopTopicsDescResp>)
