package listmodel

import qa.ooredoo.omm.ui.model.ParentChild

/**
 * The parent rows the limits tab's list updater (ParentListUpdater) hands to the tab's list;
 * written from that caller. No request's reply or screen makes one.
 */
class ParentChildResponse(val parents: List<ParentChild.Parent>)
