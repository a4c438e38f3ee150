package com.tornenex.server.ctsbrush.function.common;

/**
 * Identifies which feature a completion-page recommendation leads to; RecommendItem carries one
 * and the click listener reports it.
 */
public enum CompleteOutRecommendType {


    NONE,
    WX_CLEAN,
    DOU_YIN,
    KUAI_SHOU,
    WIFI_ACCELERATE,
    COOL_DOWN,
    BATTERY_OPTIMIZING,
    MEMORY_ACCELERATE,
    ANTIVIRUS,
    ASH_REMOVE,
    ONE_KEY_BOOST,//一键加速
    GARBAGE_CLEAN,//垃圾清理
    VIDEO_CLEAN,//视频清理
    POWER_SAVE,//省电
    NOTIFICATION_CLEAN,//通知栏清理
    PHONE_DETECT,//手机检测
    PHONE_SECURITY,//手机安全
    PHONE_MANAGER,//手机管家
    NETWORK_OPTIMIZE,//网络优化
    DEEP_CLEAN,//深度清理
    FLOW_MONITOR//流量监控

    ;
}
