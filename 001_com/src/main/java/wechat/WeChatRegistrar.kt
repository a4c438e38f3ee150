/*
 * Sets up the WeChat Open SDK handle from an app id stored in the default preferences, and listens
 * for WeChat's refresh broadcast so it can repeat the setup. initFromPrefs returns early, without
 * touching the SDK or registering a receiver, when the stored id is null or empty.
 */
package wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.preference.base.AppPreferences
import com.jalritec.module_base.BaseApp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatRegistrar {

    private var registered = false
    private lateinit var api: IWXAPI
    fun initFromPrefs(context: Context){
        val pref = AppPreferences.getInstance(context).defaultPreferences
        val appId = pref.getString("key_wx_app_id", null)
        if (appId.isNullOrEmpty()){
            return
        }
        initWxApi(appId, context)
        // Runs on every initFromPrefs call that finds a non-empty id, so repeated calls register
        // additional receivers.
        registerRefreshReceiver(appId, context)
    }

    private fun initWxApi(appId: String, context: Context){
        if(registered){
            return
        }
        try {
            //通过WXAPIFactory工厂初始化IWXAPI接口
            val api = WXAPIFactory.createWXAPI(context, appId, true)
            //注册配置:以注册微信参数
            api.registerApp(appId)
            // Assigned only after registerApp returns. If either SDK call throws, api is left
            // unassigned.
            this.api = api
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // Set in finally, so after the first attempt, whether it succeeds or throws, every
            // later initWxApi call returns at once.
            registered = true
        }
    }

    private fun registerRefreshReceiver(appId: String, context: Context){
        val filter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        //监听微信的刷新广播
        context.registerReceiver(RefreshReceiver(appId), filter)
    }

    private class RefreshReceiver(val appId: String) : BroadcastReceiver(){
        /**
         * Uses BaseApp's application context rather than the broadcast's context argument. Once
         * registered is true, this call does nothing.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            //收到刷新广播时，再调用一次initWxApi
            initWxApi(appId, BaseApp.getAppContext())
        }
    }
}
