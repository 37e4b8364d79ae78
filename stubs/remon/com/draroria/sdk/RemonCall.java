// Stand-in for the real-time call SDK whose partial copy stands under com/draroria/sdk and is
// left out of the build. Calls are an outside service:
// a call keeps its config and connects to nothing.
package com.draroria.sdk;

public class RemonCall {
    private final Config config;

    private RemonCall(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Config config = new Config();

        public Builder config(Config config) {
            this.config = config;
            return this;
        }

        public RemonCall build() {
            return new RemonCall(config);
        }
    }
}
