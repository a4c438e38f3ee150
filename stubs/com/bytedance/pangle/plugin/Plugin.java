// Stand-in for the Pangle plugin loader of the TT ad SDK, an ad service that is not served.
package com.bytedance.pangle.plugin;

public class Plugin {
    private final int version;
    private final boolean loaded;

    public Plugin(int version, boolean loaded) {
        this.version = version;
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getVersion() {
        return version;
    }
}
