package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric crash-report service's kit type (not served): a kit that Fabric.with
 * starts.
 */
public abstract class Kit {
}
