package com.crashlytics.android.core;

/**
 * Stand-in for the Crashlytics core kit (a crash-report service, not served): holds the disabled
 * flag its builder was given.
 */
public class CrashlyticsCore {
    private final boolean disabled;

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {
        private boolean disabled;

        /**
         * In the Crashlytics library, true turns crash reporting off; here the flag is only kept.
         */
        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
