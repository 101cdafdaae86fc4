/*
 * Returns a yes-or-no decision for each item, given its position.
 */
package app.listener;

public interface ItemFilter<C> {

    boolean filterItem(int position, C item);

}
