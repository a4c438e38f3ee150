// Stand-in for the Pangle plugin loader of the TT ad SDK, an ad service that is not served: no
// plugins are installed.
package com.bytedance.pangle.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Map<String, Plugin> mPlugins = new HashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Plugin getPlugin(String packageName) {
        return mPlugins.get(packageName);
    }
}
