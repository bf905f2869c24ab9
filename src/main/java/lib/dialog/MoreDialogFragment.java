/*
 * Shows an AlertDialog list with the single item 刷新 and reports the picked row to the listener set
 * beforehand.
 */
package lib.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 落地页“更多”菜单：1 刷新
 */
public class MoreDialogFragment extends DialogFragment {

    /**
     * Not kept in the fragment's arguments, so a fragment recreated by the system starts with no
     * listener and a tap does nothing.
     */
    private MoreDialogListener listener;

    public void setOnItemSelectedListener(MoreDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"刷新"}, (dialog, which) -> {
                    if (listener != null) {
                        // which is 0-based; the first row reaches the listener as 1.
                        listener.onItemSelected(which + 1);
                    }
                })
                .create();
    }
}
