/*
 * Builds an alert titled "Ver " followed by a version number, with that version's detail as the
 * message. OK only dismisses it.
 */
package com.ixrador.ixrador.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixrador.ixrador.model.Version;
import com.ixrador.ixrador.util.VersionHistory;

/**
 * Shows the release notes of the newest version in VersionHistory, with an OK button.
 */
public class ReleaseNotesDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Index 0 is taken as the newest version, so the history must not be empty; get(0) on an
        // empty list throws.
        Version latest = VersionHistory.getVersionHistory().get(0);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Ver " + latest.versionNumber)
                .setMessage(latest.versionDetail)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
