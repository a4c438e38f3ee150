package com.zenralix.matrix;

/**
 * What the compliance layer lets the app do: use the network (OooO0o0), read device identifiers
 * (OooO0o) and query installed packages (OooO0oo). The shared instances are the preset levels.
 */
public class ComplianceConfiguration {

    public enum ACTION {
        ALLOW,
        BLOCK
    }

    /** Normal operation. */
    public static final ComplianceConfiguration OooOO0O = new ComplianceConfiguration(ACTION.ALLOW, ACTION.ALLOW, ACTION.ALLOW);
    /** Restricted: no device identifiers. */
    public static final ComplianceConfiguration OooO = new ComplianceConfiguration(ACTION.ALLOW, ACTION.BLOCK, ACTION.ALLOW);
    /** Strict: no device identifiers and no package queries. */
    public static final ComplianceConfiguration OooOO0 = new ComplianceConfiguration(ACTION.ALLOW, ACTION.BLOCK, ACTION.BLOCK);
    /** Before the user has agreed: nothing leaves the device. */
    public static final ComplianceConfiguration BLOCK_NETWORK = new ComplianceConfiguration(ACTION.BLOCK, ACTION.BLOCK, ACTION.BLOCK);

    public ACTION OooO0o0;
    public ACTION OooO0o;
    public ACTION OooO0oo;

    public ComplianceConfiguration(ACTION network, ACTION deviceIds, ACTION packages) {
        OooO0o0 = network;
        OooO0o = deviceIds;
        OooO0oo = packages;
    }

    /** The action for one feature, such as the WeChat features. */
    public static class Rule {
        public ACTION OooO00o = ACTION.ALLOW;
    }

    public boolean isNetworkAllowed() {
        return OooO0o0 == ACTION.ALLOW;
    }
}
