package com.ixrador.ixrador.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixrador.ixrador.R;

/**
 * Opens a mail composer addressed to support, when the device has an app that composes mail.
 */
public final class MailHelper {

    /**
     * Starts the composer and returns true; returns false, starting nothing, when no app handles a
     * mailto: link.
     */
    public static boolean hasMailApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.support_mail_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_mail_subject));
        // No app takes SENDTO with a mailto: URI; checking first keeps startActivity from throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
