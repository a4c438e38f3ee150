/*
 * Gives DataUsage the Application when this module is initialised.
 */
package com.jalritec.module_wifi_monitor

import android.app.Application
import datausage.DataUsage

class MonitorModule {

    /**
     * 模块初始化
     */
    fun onInitModule(app: Application) {
        DataUsage.setApp(app)
    }


}
