/*
 * Version codes that VersionRepositoryImpl compares with the app's own code to choose an
 * UpdateStatus.
 */
package com.ixrador.ixrador.api;

public class VersionCheckResponse {

    public final int minVer;
    public final int currentVer;

    public VersionCheckResponse(final int minVer, final int currentVer) {
        this.minVer = minVer;
        this.currentVer = currentVer;
    }
}
