package com.elvalia.croppylib.cropview;

/**
 * Two crop modes; ordinal() values shift if constants are reordered.
 */
public enum AspectMode {
    FREE,
    ASPECT
}
