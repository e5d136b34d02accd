/*
 * Builds a non-cancelable alert whose two buttons both go through choose. choose calls the
 * activity first, when it implements ShakeSignMenuListener, and only then sends the dialog-closed
 * broadcast through EventBroadcaster. The listener call is therefore made before the broadcast
 * goes out.
 */
package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixrador.ixrador.EventBroadcaster;
import com.ixrador.ixrador.R;

/**
 * Shown when a shake sign ran out: the user may open the KM taxi app or close. The choice goes to
 * the hosting ShakeSignMenuListener, then the closing is broadcast.
 */
public class ShakeSignMenuDialog extends DialogFragment {

    public enum ShakeSignMenuChoice {
        OPEN_KM_TAXI,
        CLOSE
    }

    public interface ShakeSignMenuListener {
        void onChoice(ShakeSignMenuChoice choice);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches do not close it, so the user leaves only through a
        // button and therefore through choose.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_shakesign_menu_title)
                .setMessage(R.string.dialog_shakesign_menu_message)
                .setPositiveButton(R.string.dialog_open_km_taxi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(ShakeSignMenuChoice.OPEN_KM_TAXI);
                    }
                })
                .setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        choose(ShakeSignMenuChoice.CLOSE);
                    }
                })
                .create();
    }

    private void choose(ShakeSignMenuChoice choice) {
        if (getActivity() instanceof ShakeSignMenuListener) {
            ((ShakeSignMenuListener) getActivity()).onChoice(choice);
        }
        // The broadcast is sent for either choice, and also when the host is not a listener.
        EventBroadcaster.sendShakeSignCancelDialogClosed();
    }
}
