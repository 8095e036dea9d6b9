/*
 * Lists twelve fixed kinds, and declaration order sets each constant's ordinal, so reordering
 * changes ordinal values.
 */
package qa.ooredoo.omm.data.model.responsemodel

enum class PromoDOType {
    NONE,
    ALL,
    BANK,
    CASH,
    WALLET,
    UPI,
    MONEY_GRAM_MULTIPLE_DO,
    MONEY_GRAM_SINGLE_DO,
    MONEY_GRAM_SINGLE_DO_BANK,
    MONEY_GRAM_SINGLE_DO_CASH,
    MONEY_GRAM_SINGLE_DO_WALLET,
    MONEY_GRAM_SINGLE_DO_UPI
}
