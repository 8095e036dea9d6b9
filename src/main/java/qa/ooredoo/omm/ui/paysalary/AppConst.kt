package qa.ooredoo.omm.ui.paysalary

/**
 * The pay-salary screens' constants: the ids of the buttons they report to analytics (named as the
 * other pay-salary buttons are, "btn_paysalary_<step>_click"), the page suffix their analytics key
 * takes when none is selected, and the preference that the SIM-segregation notice is to be shown.
 */
object AppConst {
    const val BTN_PSAVE_CONFIRM = "btn_paysalary_save_click"
    const val BTN_PSCHEDULE_LIST = "btn_paysalary_schedule_list_click"
    const val BTN_PSCHEDULE_NEXT = "btn_paysalary_schedule_click"
    const val BTN_PSTATUS_SHERE = "btn_paysalary_status_share_click"
    const val NON_PASS_INDEX = ""
    const val IS_SIM_SEGREGATION_POPUP_TRIGGER = "isSimSegregationPopupTrigger"
}
