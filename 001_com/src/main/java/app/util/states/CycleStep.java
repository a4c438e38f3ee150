/*
 * Fixed set of numbered steps, each with a true or false flag, chained in order through the STEPS
 * array. next advances a false-flag step and leaves a true-flag step where it is, and precedes
 * orders steps by index with a tie rule.
 */
package app.util.states;

public class CycleStep   {
    public static final CycleStep STEP_0 = new CycleStep(0, false);
    public static final CycleStep STEP_1 = new CycleStep(1, true);
    public static final CycleStep STEP_2 = new CycleStep(2, false);
    public static final CycleStep STEP_3 = new CycleStep(3, true);
    public static final CycleStep STEP_4 = new CycleStep(4, false);
    public static final CycleStep STEP_5 = new CycleStep(5, true);
    public static final CycleStep STEP_6 = new CycleStep(6, false);
    public static final CycleStep STEP_7 = new CycleStep(7, true);
    public static final CycleStep STEP_8 = new CycleStep(8, false);
    public static final CycleStep STEP_9 = new CycleStep(9, true);
    public static final CycleStep STEP_10 = new CycleStep(10, false);
    public static final CycleStep STEP_10_ALT = new CycleStep(10, true);
    public static final CycleStep[] STEPS = new CycleStep[]{STEP_0, STEP_1, STEP_2, STEP_3, STEP_4, STEP_5, STEP_6, STEP_7, STEP_8, STEP_9, STEP_10, STEP_10_ALT};
    public final int index;
    public final boolean wrap;

    public CycleStep(int index, boolean wrap) {
        this.index = index;
        this.wrap = wrap;
    }


    /**
     * A false flag moves to the array entry after index, so STEP_10 goes to STEP_10_ALT at
     * position 11; the false-flag steps have indexes 0 to 10, so index + 1 stays inside the array.
     */
    public CycleStep next() {
        if (!wrap) {
            return STEPS[index + 1];
        }
        return this;
    }

    public boolean precedes(CycleStep other) {
        int current = index;
        int otherIndex = other.index;
        // Equal indexes count as preceding only when this step's flag is false or it is STEP_9:
        // STEP_10 precedes STEP_10_ALT but not the reverse, and STEP_3 does not precede itself.
        return current < otherIndex || (!wrap || STEP_9 == this) && current == otherIndex;
    }
}
