/*
 * Returns a random UUID as a hyphenated string with its hex letters in upper case.
 */
package com.ixrador.ixrador.util;

import java.util.UUID;

public final class UuidUtil {

    public static String randomUpperUuid() {
        return UUID.randomUUID().toString().toUpperCase();
    }
}
