/*
 * Created through newInstance, which stores the title and message in the fragment arguments so
 * they outlast re-creation of the fragment. onCreateDialog reads them back into a non-cancelable
 * alert. Its OK handler passes this dialog to the host when the host implements
 * MessageDialogListener, so a host that shows several dialogs can tell which one closed.
 */
package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A title and a message with one OK button; closing it tells the hosting activity, when that is a
 * MessageDialogListener.
 */
public class MessageDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public static MessageDialog newInstance(String title, String message) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside touches do not dismiss it, so the user leaves only through OK
        // and its handler.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is sent when the host is not a listener or the fragment is
                        // detached; the dialog closes either way.
                        if (getActivity() instanceof MessageDialogListener) {
                            ((MessageDialogListener) getActivity()).onClosed(MessageDialog.this);
                        }
                    }
                })
                .create();
    }
}
