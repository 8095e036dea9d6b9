/*
 * Wraps a non-null status and a nullable app guide that callers must null-check.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetAppGuideResponse(
    val status: Status,
    val appGuide: AppGuide?
)
