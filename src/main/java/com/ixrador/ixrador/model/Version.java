package com.ixrador.ixrador.model;

/**
 * One released version and its release notes.
 */
public class Version {
    public final String versionNumber;
    public final String versionDetail;

    /**
     * ReleaseNotesDialog shows versionNumber after "Ver " and versionDetail as the message.
     */
    public Version(String versionNumber, String versionDetail) {
        this.versionNumber = versionNumber;
        this.versionDetail = versionDetail;
    }
}
