/*
 * Builds a non-cancelable alert with a store button and a close button. Each handler passes this
 * dialog to the matching UpdateDialogListener method when the activity implements it. The dialog
 * itself only dismisses, and what closing or opening the store does is up to the host.
 */
package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixrador.ixrador.R;

/**
 * Says that this version must be updated; the hosting UpdateDialogListener hears whether the user
 * closed it or chose the store.
 */
public class UpdateDialog extends DialogFragment {

    public interface UpdateDialogListener {
        void onClose(UpdateDialog dialog);

        void onOpenStore(UpdateDialog dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches do not dismiss it, so the user leaves only through one
        // of the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_update_title)
                .setMessage(R.string.dialog_update_message)
                .setPositiveButton(R.string.dialog_update_open_store, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A host that is not a listener, or a detached fragment, gets no callback;
                        // the dialog still closes.
                        if (getActivity() instanceof UpdateDialogListener) {
                            ((UpdateDialogListener) getActivity()).onOpenStore(UpdateDialog.this);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() instanceof UpdateDialogListener) {
                            ((UpdateDialogListener) getActivity()).onClose(UpdateDialog.this);
                        }
                    }
                })
                .create();
    }
}
