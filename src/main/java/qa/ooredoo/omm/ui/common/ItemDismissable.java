/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package qa.ooredoo.omm.ui.common;

public interface ItemDismissable {
}
