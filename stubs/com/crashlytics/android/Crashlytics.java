package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the Crashlytics kit (a crash-report service, not served): keeps its core and the
 * user identifier in memory and sends nothing.
 */
public class Crashlytics extends Kit {
    private static String userIdentifier;
    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * The Crashlytics library attaches this identifier to the crash reports it sends; here it is
     * only stored and nothing reads it.
     */
    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
