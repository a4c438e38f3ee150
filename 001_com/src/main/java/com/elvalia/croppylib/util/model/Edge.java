package com.elvalia.croppylib.util.model;

/**
 * NONE stands for no edge, so callers need no null.
 */
public enum Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
