// Stand-in for the binary-resources library's XML attribute (see
// com/google/devrel/gmscore/tools/apk/arsc/Chunk.java).
package com.google.devrel.gmscore.tools.apk.arsc;

/** One attribute of an element: its name and its typed value. */
public class XmlAttribute {
    private final XmlChunk file;
    private final int nameIndex;
    private final ResourceValue value;

    public XmlAttribute(XmlChunk file, int nameIndex, ResourceValue value) {
        this.file = file;
        this.nameIndex = nameIndex;
        this.value = value;
    }

    public String name() {
        return file.getString(nameIndex);
    }

    public ResourceValue typedValue() {
        return value;
    }
}
