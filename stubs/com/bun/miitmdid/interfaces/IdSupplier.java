package com.bun.miitmdid.interfaces;

/**
 * Stand-in for the MSA OAID SDK's id supplier (the device-ID service of Chinese vendors).
 */
public interface IdSupplier {
    String getOAID();
}
