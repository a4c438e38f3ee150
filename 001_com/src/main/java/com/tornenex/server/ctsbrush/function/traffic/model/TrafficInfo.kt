/*
 * Holds monthly and daily traffic totals for mobile and Wi-Fi networks as longs, and lets them be
 * passed through Parcels.
 */
package com.tornenex.server.ctsbrush.function.traffic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 流量统计信息
 */
data class TrafficInfo(
    var mobileMonth: Long,        // 移动网络月流量
    var mobileDay: Long,          // 移动网络日流量
    var wifiMonth: Long,          // WiFi月流量
    var wifiDay: Long             // WiFi日流量
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them (mobileMonth, mobileDay,
     * wifiMonth, wifiDay); changing either side alone would mix up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mobileMonth)
        parcel.writeLong(mobileDay)
        parcel.writeLong(wifiMonth)
        parcel.writeLong(wifiDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrafficInfo> {
        override fun createFromParcel(parcel: Parcel): TrafficInfo {
            return TrafficInfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<TrafficInfo?> {
            return arrayOfNulls(size)
        }
    }
}
