package com.elvalia.croppylib.state;

/**
 * Width and height entry are editor states separate from cropping.
 */
public enum EditState {
    WIDTH_INPUT,
    HEIGHT_INPUT,
    CROPPING
}
