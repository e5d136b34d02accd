package com.ixrador.ixrador.dialog;

/**
 * Told by MessageDialog when the user has closed it; the hosting activity implements it.
 */
public interface MessageDialogListener {
    /**
     * Comes only from the OK button, as MessageDialog cannot be cancelled.
     */
    void onClosed(MessageDialog dialog);
}
