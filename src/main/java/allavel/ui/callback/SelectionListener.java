/*
 * Callback pair reporting that the item at a position was selected or unselected.
 */
package allavel.ui.callback;

public interface SelectionListener {
    public void onItemSelected(int position);
    public void onItemUnselected(int position);
}
