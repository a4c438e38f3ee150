package com.elvalia.croppylib.main;

/**
 * Two storage targets; a switch over this must cover both.
 */
public enum StorageType {
    CACHE,
    EXTERNAL
}
