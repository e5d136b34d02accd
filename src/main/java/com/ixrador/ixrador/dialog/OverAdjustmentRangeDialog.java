package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixrador.ixrador.R;

/**
 * Says the pin is too far (300 m or more) from the device for a shake sign, with an OK button.
 */
public class OverAdjustmentRangeDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // OK only dismisses; back or a touch outside closes it too, and the host hears of neither.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_over_adjustment_range_title)
                .setMessage(R.string.dialog_over_adjustment_range_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
