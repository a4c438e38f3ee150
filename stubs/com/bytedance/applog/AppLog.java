// Stand-in for the AppLog analytics SDK (started by the DP content SDK), a service that is not
// served: it keeps its settings and sends nothing.
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }
}
