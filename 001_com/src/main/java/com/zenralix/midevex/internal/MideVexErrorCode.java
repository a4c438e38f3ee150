/*
 * Defines a fixed set of failure codes as shared constants and maps a number back to one of them.
 * Each constant pairs an int value with a lowercase name, and toString returns that name. valueOf
 * scans the KNOWN table and returns the first entry whose value matches. So a code a provider
 * builds with the public constructor is never returned by valueOf. A provider code that reuses a
 * value, such as 1, comes back as the matching constant, here NOFILL, and any value outside 0 to
 * 22 falls back to UNKNOWN_ERROR.
 */
package com.zenralix.midevex.internal;

/**
 * Why a placement did not deliver an ad. value is the code carried in loader messages and
 * reports; a provider may also make one with its own code and message.
 */
public final class MideVexErrorCode {
    /**
     * Values run 0 to 22 in declaration order. A new constant must also be added to KNOWN below,
     * or valueOf will map its value to UNKNOWN_ERROR.
     */
    public static final MideVexErrorCode UNKNOWN_ERROR = new MideVexErrorCode(0, "unknown_error");
    public static final MideVexErrorCode NOFILL = new MideVexErrorCode(1, "nofill");
    public static final MideVexErrorCode TIMEOUT = new MideVexErrorCode(2, "timeout");
    public static final MideVexErrorCode LOAD_TIMEOUT = new MideVexErrorCode(3, "load_timeout");
    public static final MideVexErrorCode NETWORK_ERROR = new MideVexErrorCode(4, "network_error");
    public static final MideVexErrorCode SERVER_ERROR = new MideVexErrorCode(5, "server_error");
    public static final MideVexErrorCode INTERNAL_ERROR = new MideVexErrorCode(6, "internal_error");
    public static final MideVexErrorCode INVALID_ARGUMENTS = new MideVexErrorCode(7, "invalid_arguments");
    public static final MideVexErrorCode INVALID_PLACEMENT = new MideVexErrorCode(8, "invalid_placement");
    public static final MideVexErrorCode INVALID_APPLICATION = new MideVexErrorCode(9, "invalid_application");
    public static final MideVexErrorCode INVALID_SIZE = new MideVexErrorCode(10, "invalid_size");
    public static final MideVexErrorCode INVALID_SIGNATURE = new MideVexErrorCode(11, "invalid_signature");
    public static final MideVexErrorCode INVALID_SDK_VERSION = new MideVexErrorCode(12, "invalid_sdk_version");
    public static final MideVexErrorCode INVALID_BATCH_COUNT = new MideVexErrorCode(13, "invalid_batch_count");
    public static final MideVexErrorCode INITIALIZATION_FAILED = new MideVexErrorCode(14, "initialization_failed");
    public static final MideVexErrorCode QUOTA_EXCEED = new MideVexErrorCode(15, "quota_exceed");
    public static final MideVexErrorCode EXPIRED = new MideVexErrorCode(16, "expired");
    public static final MideVexErrorCode MEDIA_ERROR = new MideVexErrorCode(17, "media_error");
    public static final MideVexErrorCode AD_DATA_ERROR = new MideVexErrorCode(18, "ad_data_error");
    public static final MideVexErrorCode DEVICES_ABNORMAL = new MideVexErrorCode(19, "devices_abnormal");
    public static final MideVexErrorCode THREAD_ERROR = new MideVexErrorCode(20, "thread_error");
    public static final MideVexErrorCode MISS_HIT = new MideVexErrorCode(21, "miss_hit");
    public static final MideVexErrorCode SKIPPED_BY_DYNAMIC_PLACEMENT = new MideVexErrorCode(22, "skipped_by_dynamic_placement");

    /**
     * Lookup table for valueOf. Its order decides which entry wins if two entries share a value,
     * since the scan stops at the first match.
     */
    private static final MideVexErrorCode[] KNOWN = {UNKNOWN_ERROR, NOFILL, TIMEOUT, LOAD_TIMEOUT, NETWORK_ERROR,
            SERVER_ERROR, INTERNAL_ERROR, INVALID_ARGUMENTS, INVALID_PLACEMENT, INVALID_APPLICATION, INVALID_SIZE,
            INVALID_SIGNATURE, INVALID_SDK_VERSION, INVALID_BATCH_COUNT, INITIALIZATION_FAILED, QUOTA_EXCEED, EXPIRED,
            MEDIA_ERROR, AD_DATA_ERROR, DEVICES_ABNORMAL, THREAD_ERROR, MISS_HIT, SKIPPED_BY_DYNAMIC_PLACEMENT};

    public final int value;
    public final String name;

    /**
     * Public so providers can make codes outside the set. Nothing here checks that value or name
     * is unique or non-null.
     */
    public MideVexErrorCode(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** The known code with this value; an unknown value gives UNKNOWN_ERROR. */
    public static MideVexErrorCode valueOf(int value) {
        // Linear scan over 23 entries: valueOf(2) stops at TIMEOUT on the third step, while
        // valueOf(99) runs through all of them and reaches the UNKNOWN_ERROR fallback.
        for (MideVexErrorCode code : KNOWN) {
            if (code.value == value) {
                return code;
            }
        }
        return UNKNOWN_ERROR;
    }

    /**
     * Logs and string joins therefore show the name, for example "timeout", not the number.
     */
    @Override
    public String toString() {
        return name;
    }
}
