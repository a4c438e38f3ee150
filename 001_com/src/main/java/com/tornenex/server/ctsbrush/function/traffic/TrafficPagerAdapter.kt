/*
 * Supplies two pages for a tab pager. Position 0 is the mobile data list and every other position
 * is the Wi-Fi list, each with a matching tab title.
 */
package com.tornenex.server.ctsbrush.function.traffic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TrafficPagerAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager) {
    // 根据位置创建对应的Fragment
    override fun getItem(position: Int) :Fragment{
        //这里传递的值为1的时候代表网络流量页面，为2的时候代表WiFi流量页面
        return when(position){
            0-> FlowSortFragment.newInstance(FlowSortFragment.TRAFFIC_TYPE)
            else-> FlowSortFragment.newInstance(FlowSortFragment.WIFI_TYPE)
        }
    }

    override fun getCount(): Int {
        // Fixed at two, matching the two branches in getItem and getPageTitle.
        return 2
    }

    // 设置选项卡标题
    override fun getPageTitle(position: Int): CharSequence? {

        return when(position){
           0->"数据流量"
            else->"WIFI流量"
        }
    }
}
