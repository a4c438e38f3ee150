package com.elvalia.croppylib.inputview;

/**
 * Tells which of the two size fields an input edits.
 */
public enum SizeInputViewType {
    WIDTH,
    HEIGHT
}
