package com.ixrador.ixrador.status;

/**
 * Result of checking the installed version against the available one.
 */
public enum UpdateStatus {
    LATEST, //already latest version
    UPDATE_FOUND, //update found
    UPDATE_REQUIRE;
}
