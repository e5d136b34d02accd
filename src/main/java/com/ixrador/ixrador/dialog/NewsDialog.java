/*
 * Builds a plain alert from the title and detail that newInstance stores in the fragment
 * arguments, where they outlast re-creation of the fragment. OK has no handler, so it only
 * dismisses the dialog and the host hears nothing.
 */
package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Pops up one news item: its title and detail, with an OK button.
 */
public class NewsDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_DETAIL = "detail";

    public static NewsDialog newInstance(String title, String detail) {
        NewsDialog dialog = new NewsDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DETAIL, detail);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_DETAIL))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
