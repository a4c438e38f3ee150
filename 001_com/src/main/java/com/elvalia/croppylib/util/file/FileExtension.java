package com.elvalia.croppylib.util.file;

/**
 * Each constant carries its suffix with the leading dot, e.g. ".png".
 */
public enum FileExtension {

    PNG(".png"),
    JPEG(".jpeg");

    private final String fileExtensionName;

    FileExtension(String fileExtensionName) {
        this.fileExtensionName = fileExtensionName;
    }

    public final String getFileExtensionName() {
        return fileExtensionName;
    }
}
