/*
 * Declares the single callback that ClickListener calls with its stored source id.
 */
package callback;

/** Receives the bound clicks of a data binding, by the source id its ClickListener carries. */
public interface ClickHandler {
    void onClick(int sourceId);
}
