/*
 * Builds an alert that has a checkbox as its view and two buttons. Either button passes its choice
 * and the checkbox state to choose. choose stores the state in AppPreferences first and only then
 * tells the activity, so the saved setting is in place before the listener reacts. An activity
 * that does not implement KmTaxiListener gets no callback, but the setting is still saved.
 */
package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;

import com.ixrador.ixrador.R;
import com.ixrador.ixrador.util.AppPreferences;

/**
 * Asks before going to the KM taxi app, with a "don't show again" box that is saved with either
 * choice; the choice goes to the hosting KmTaxiListener.
 */
public class KmTaxiDialog extends DialogFragment {

    public enum KmTaxiChoice {
        OPEN_KM_TAXI,
        CANCEL
    }

    public interface KmTaxiListener {
        void onChoice(KmTaxiChoice choice);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The checkbox is built in code and captured by both click handlers, which read whether it
        // is ticked at the moment of the click.
        final CheckBox notShowNext = new CheckBox(getActivity());
        notShowNext.setText(R.string.dialog_km_taxi_not_show_next);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_km_taxi_title)
                .setMessage(R.string.dialog_km_taxi_message)
                .setView(notShowNext)
                .setPositiveButton(R.string.dialog_open_km_taxi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(KmTaxiChoice.OPEN_KM_TAXI, notShowNext.isChecked());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(KmTaxiChoice.CANCEL, notShowNext.isChecked());
                    }
                })
                .create();
    }

    private void choose(KmTaxiChoice choice, boolean notShowNext) {
        // The state is saved for both buttons, so cancelling with the box ticked records the tick
        // as well.
        AppPreferences.setNotShowNextInGoKmAppDialog(notShowNext);
        // The instanceof check is also false for null, so a fragment that is no longer attached
        // sends nothing.
        if (getActivity() instanceof KmTaxiListener) {
            ((KmTaxiListener) getActivity()).onChoice(choice);
        }
    }
}
