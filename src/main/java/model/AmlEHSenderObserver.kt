package model

/**
 * One device contact as LoadContactsCoroutine reads it: the contact's id and display name.
 * CommonIdNameLoader takes it apart as (id, name) to match the contact's numbers by id.
 */
data class AmlEHSenderObserver(val id: String, val name: String)
