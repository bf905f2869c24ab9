/*
 * id is 1-based; MoreDialogFragment passes 1 for its only item.
 */
package lib.dialog;

/**
 * 更多菜单的选择回调
 */
public interface MoreDialogListener {
    void onItemSelected(int id);
}
