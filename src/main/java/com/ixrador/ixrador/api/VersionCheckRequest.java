/*
 * JSON body for api/version; VersionRepositoryImpl sets p to "ANDROID".
 */
package com.ixrador.ixrador.api;

public class VersionCheckRequest {

    public final String p;

    public VersionCheckRequest(final String p) {
        this.p = p;
    }
}
