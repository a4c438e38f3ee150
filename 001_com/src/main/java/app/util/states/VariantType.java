/*
 * Fixed set of five variants, each an index with two boolean flags; only VARIANT_2 has enabledFlag
 * false, and only the deprecated VARIANT_1 has legacyFlag true.
 */
package app.util.states;

public class VariantType   {
    public static final VariantType VARIANT_0 = new VariantType(0, true, false);
    @Deprecated
    public static final VariantType VARIANT_1 = new VariantType(1, true, true);
    public static final VariantType VARIANT_2 = new VariantType(2, false, false);
    public static final VariantType VARIANT_3 = new VariantType(3, true, false);
    public static final VariantType VARIANT_4 = new VariantType(4, true, false);

    /**
     * Ordered by index, so VARIANTS[i] is the variant whose index is i.
     */
    public static final VariantType[] VARIANTS = {VARIANT_0, VARIANT_1, VARIANT_2, VARIANT_3,VARIANT_4};
    public final int index;
    public final boolean enabledFlag;
    public final boolean legacyFlag;

    public VariantType(int index, boolean enabledFlag, boolean legacyFlag) {
        this.index = index;
        this.enabledFlag = enabledFlag;
        this.legacyFlag = legacyFlag;
    }
}
