/*
 * Carries one red-packet notification (its title, a source flag and the post time) as a
 * Parcelable. CREATOR rebuilds it through the Parcel constructor.
 */
package com.torsavio.library.function.notification.redPacket

import android.os.Parcel
import android.os.Parcelable

class RedPacketInfo : Parcelable {
    // 通知标题
    var name: String? = null

    // 微信收到红包还是QQ，0为微信，1为QQ
    var from = 0

    constructor()
    /**
     * Reads the fields in the order writeToParcel writes them: time, name, from. Changing one
     * order without the other garbles the restored object.
     */
    constructor(`in`: Parcel) {
        time = `in`.readLong()
        name = `in`.readString()
        from = `in`.readInt()
    }

    // 红包通知的发出时间
    var time: Long = 0
    override fun toString(): String {
        return "RedPacketInfo{" +
                "time=" + time +
                ", name='" + name + '\'' +
                ", from=" + from +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(name)
        dest.writeInt(from)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketInfo?> = object : Parcelable.Creator<RedPacketInfo?> {
            override fun createFromParcel(`in`: Parcel): RedPacketInfo? {
                return RedPacketInfo(`in`)
            }

            override fun newArray(size: Int): Array<RedPacketInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
