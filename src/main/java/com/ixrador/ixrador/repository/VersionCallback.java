/*
 * Receives the update status, or null when the server could not be reached or answered with an
 * HTTP error.
 */
package com.ixrador.ixrador.repository;

import com.ixrador.ixrador.status.UpdateStatus;

public interface VersionCallback {

    void onVersionChecked(UpdateStatus updateStatus);
}
