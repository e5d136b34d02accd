/*
 * Asks the server whether this app build must or can be updated.
 */
package com.ixrador.ixrador.repository;

public interface VersionRepository {

    void checkVersion(VersionCallback callback);
}
