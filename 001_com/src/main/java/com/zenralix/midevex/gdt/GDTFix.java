package com.zenralix.midevex.gdt;

/**
 * Workarounds for the GDT SDK that must be in place before each load. The SDK version this
 * provider accepts needs none.
 */
public final class GDTFix {
    private GDTFix() {
    }

    public static void applyFix() {
    }
}
