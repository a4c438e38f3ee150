/*
 * Collects device facts for display: a battery reading kept live from the battery broadcast, plus
 * a one-time snapshot of data-partition storage, total memory, screen, CPU and the active network.
 * listenToBattery must run before getTotalInfo, because it stores the context that getTotalInfo
 * and network read, and the lateinit throws if it is unset. The snapshot takes the last battery
 * value, which is null until a broadcast has arrived.
 */
package com.torsavio.library.function.mobiledetection

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util2.SizeFormatter

/** Device facts for the detection detail page: battery (from its broadcast), storage, memory, Build and network. */
class MobileDetectionViewModel : ViewModel() {

    class Storage(val size: Long, val format: String)
    class Battery(val level: Int, val batteryCapacity: String)
    class Device(val os: String, val screenSize: String, val screenWidth: Int, val screenHeight: Int)
    class Hardware(val cpuType: String, val cpuNumber: Int)
    class Network(val type: String, val ip: String, val mac: String, val isWifi: Boolean)
    /**
     * Every part is nullable: battery is null before the first broadcast, and network is null when
     * there is no connected network.
     */
    class TotalInfo(
        val device: Device?, val totalDisk: Storage?, val useDisk: Storage?, val availableDisk: Storage?,
        val battery: Battery?, val hardware: Hardware?, val totalMemory: Storage?, val network: Network?
    )

    /**
     * Set with setValue from the receiver's onReceive, which runs on the main thread.
     */
    private val batteryData = MutableLiveData<Battery>()
    /**
     * Set by listenToBattery; if it is called more than once, the last context passed wins.
     */
    private lateinit var context: Context

    fun getBatteryLiveData(): MutableLiveData<Battery> = batteryData

    /** Starts listening to the battery broadcast while the owner lives. */
    fun listenToBattery(context: Context, owner: LifecycleOwner) {
        this.context = context
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Scales the raw level to a percentage; e.g. level 45 on scale 50 gives 45 * 100 /
                // 50 = 90. Integer division truncates, and coerceAtLeast(1) keeps a zero scale
                // from dividing by zero.
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 /
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
                // When no design capacity can be read, the capacity text falls back to the
                // percentage, e.g. "90%".
                batteryData.value = Battery(level, batteryCapacity(c) ?: "$level%")
            }
        }
        // ACTION_BATTERY_CHANGED is sticky, so the current state is delivered soon after
        // registering, without waiting for a change.
        context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Unregisters with the same context it registered on, when the owner is destroyed.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) context.unregisterReceiver(receiver)
        })
    }

    fun getTotalInfo(): TotalInfo {
        // Free counts only the bytes available to apps, so total minus free also counts reserved
        // space as used.
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        val free = stat.availableBytes
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        val device = Device("Android " + Build.VERSION.RELEASE, SizeFormatter.getScreenDiagonal(context), point.x, point.y)
        val hardware = Hardware(Build.HARDWARE, Runtime.getRuntime().availableProcessors())
        return TotalInfo(
            device, SizeFormatter.createStorage(total), SizeFormatter.createStorage(total - free),
            SizeFormatter.createStorage(free), batteryData.value, hardware,
            SizeFormatter.createStorage(memory.totalMem), network()
        )
    }

    private fun network(): Network? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one that is not connected, gives a null network in TotalInfo.
        val active = cm.activeNetworkInfo ?: return null
        if (!active.isConnected) return null
        val isWifi = active.type == ConnectivityManager.TYPE_WIFI
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val info = if (isWifi) wifi?.connectionInfo else null
        return Network(active.typeName.orEmpty(), info?.let { SizeFormatter.formatIpAddress(it.ipAddress) } ?: "",
            info?.macAddress ?: "", isWifi)
    }

    /** Design capacity in mAh, read from the framework's power profile where the device exposes it. */
    private fun batteryCapacity(context: Context): String? = try {
        // Reflection on a hidden framework class; a missing class, constructor or method lands in
        // the catch and gives null.
        val profile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(context)
        val mah = profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
        // A capacity of zero or less gives null; e.g. 3000.0 becomes "3000mAh".
        if (mah > 0) "${mah.toInt()}mAh" else null
    } catch (e: Exception) {
        null
    }
}
