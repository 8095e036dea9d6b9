/*
 * Carries a status, optional Arabic and English contact texts, and lists of help topics and
 * categories that are declared non-null.
 */
package qa.ooredoo.omm.data.model.responsemodel

import java.util.ArrayList

data class HelpAndSupportLaunchResp(
        val status: Status,
        val contactUsArText: String?,
        val contactUsEnText: String?,
        val helpTopics: ArrayList<TopTopicsItemModel>,
        val categories: ArrayList<CategoriesItemModel>
)
