// Stand-in for android-startup's config: the await timeout of StartupManager.start().
package com.rousetime.android_startup.model;

public class StartupConfig {
    private final long awaitTimeout;

    private StartupConfig(long awaitTimeout) {
        this.awaitTimeout = awaitTimeout;
    }

    public long getAwaitTimeout() {
        return awaitTimeout;
    }

    public static class Builder {
        private long awaitTimeout;

        public Builder setLoggerLevel(LoggerLevel level) {
            // The level is ignored here; the library's config keeps it to decide what is logged.
            return this;
        }

        public Builder setAwaitTimeout(long awaitTimeout) {
            this.awaitTimeout = awaitTimeout;
            return this;
        }

        public StartupConfig build() {
            return new StartupConfig(awaitTimeout);
        }
    }
}
