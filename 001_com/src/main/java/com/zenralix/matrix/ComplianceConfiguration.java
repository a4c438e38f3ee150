package com.zenralix.matrix;

/**
 * What the compliance layer lets the app do: use the network (networkAction), read device identifiers
 * (deviceIdAction) and query installed packages (packageQueryAction). The shared instances are the preset levels.
 */
public class ComplianceConfiguration {

    public enum ACTION {
        ALLOW,
        BLOCK
    }

    /** Normal operation. */
    public static final ComplianceConfiguration NORMAL = new ComplianceConfiguration(ACTION.ALLOW, ACTION.ALLOW, ACTION.ALLOW);
    /** Restricted: no device identifiers. */
    public static final ComplianceConfiguration RESTRICTED = new ComplianceConfiguration(ACTION.ALLOW, ACTION.BLOCK, ACTION.ALLOW);
    /** Strict: no device identifiers and no package queries. */
    public static final ComplianceConfiguration STRICT = new ComplianceConfiguration(ACTION.ALLOW, ACTION.BLOCK, ACTION.BLOCK);
    /** Before the user has agreed: nothing leaves the device. */
    public static final ComplianceConfiguration BLOCK_NETWORK = new ComplianceConfiguration(ACTION.BLOCK, ACTION.BLOCK, ACTION.BLOCK);

    public ACTION networkAction;
    public ACTION deviceIdAction;
    public ACTION packageQueryAction;

    public ComplianceConfiguration(ACTION network, ACTION deviceIds, ACTION packages) {
        networkAction = network;
        deviceIdAction = deviceIds;
        packageQueryAction = packages;
    }

    /** The action for one feature, such as the WeChat features. */
    public static class Rule {
        public ACTION action = ACTION.ALLOW;
    }

    public boolean isNetworkAllowed() {
        return networkAction == ACTION.ALLOW;
    }
}
