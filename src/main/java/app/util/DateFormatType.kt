package app.util

/**
 * The date layouts CommonUtils.formatMillis and toMillisString produce and read. Each constant
 * names its layout: SLASH_DATE_MON_YEAR is "dd/MM/yyyy", DATE_MON_YEAR "dd MMMM, yyyy",
 * SUB_START_MONTH and SUB_END_MONTH the first and last day of the month as "dd/MM/yyyy", and the
 * _DATE variants only that day of the month.
 */
enum class DateFormatType {
    DATE_MON_YEAR,
    DAY_OF_MONTH,
    SLASH_DATE_MON_YEAR,
    SLASH_DATE_MON_YEAR_TIME,
    LANG_DATE_MON_YEAR_TIME,
    LANG_DATE_MON_12HR_YEAR_TIME,
    OLD_DATE_MON_YEAR,
    DATE_LANG_MON_YEAR,
    OLD_DATE_LANG_12HR_YEAR_TIME,
    LANG_DATE_LONG_YEAR_TIME,
    LANG_DATE_SHORT_YEAR_TIME,
    DATE_SHORT_MON_YEAR,
    LANG_MON_YEAR,
    SHORT_MONTH_YEAR,
    SUB_START_MONTH,
    SUB_END_MONTH,
    SUB_START_MONTH_DATE,
    SUB_END_MONTH_DATE,
    /** "dd-MM-yyyy", the wallet history's range labels. */
    DATE_HYPHEN
}
