/*
 * Names nine reward types; declaration order fixes each constant's ordinal.
 */
package qa.ooredoo.omm.data.model.responsemodel

enum class RewardType {
    PROMOTION, OOREDOO, MONEY_GRAM, ALADAR, ALZAMAN, GULF, ARABIAN, TRANSFAST,THUNES
}
