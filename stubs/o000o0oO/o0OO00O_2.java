// Stand-in for the binary-resources library's XML attribute (see
// com/google/devrel/gmscore/tools/apk/arsc/Chunk.java).
package o000o0oO;

import com.google.devrel.gmscore.tools.apk.arsc.ResourceValue;
import com.google.devrel.gmscore.tools.apk.arsc.o000oOoO;

/** One attribute of an element: its name and its typed value. */
public class o0OO00O_2 {
    private final o000oOoO file;
    private final int nameIndex;
    private final ResourceValue value;

    public o0OO00O_2(o000oOoO file, int nameIndex, ResourceValue value) {
        this.file = file;
        this.nameIndex = nameIndex;
        this.value = value;
    }

    public String OooO0Oo() {
        return file.OooOO0(nameIndex);
    }

    public ResourceValue OooOO0O() {
        return value;
    }
}
