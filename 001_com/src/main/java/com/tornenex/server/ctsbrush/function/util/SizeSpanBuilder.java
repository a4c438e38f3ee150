/*
 * Builds styled text for a byte size in which the number and the unit get separate absolute text
 * sizes. The split falls at the first uppercase letter of the formatted string.
 */
package com.tornenex.server.ctsbrush.function.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.torsavio.library.common.utils.SizeUtils;

@kotlin.Metadata
public final class SizeSpanBuilder {
    @org.jetbrains.annotations.NotNull
    public static final com.tornenex.server.ctsbrush.function.util.SizeSpanBuilder INSTANCE = new SizeSpanBuilder();
    
    private SizeSpanBuilder() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable
    public final android.text.SpannableStringBuilder buildSizedText(long rawValue, boolean keepInt, int numberSizeInSp, int unitSizeInSp) {
        String text = SizeUtils.INSTANCE.formatSize(rawValue, keepInt);
        // Null is returned when formatting yields no text, or no uppercase letter to mark the
        // unit.
        if (text == null || text.length() == 0) {
            return null;
        }
        // 数值与单位的分界位置
        int unitIndex = StringUtilsKt.indexOfFirstUppercase(text);
        if (unitIndex < 0) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The true flag makes both sizes density-independent pixels. Exclusive bounds keep text
        // inserted at either edge unstyled.
        builder.setSpan(new AbsoluteSizeSpan(numberSizeInSp, true), 0, unitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(unitSizeInSp, true), unitIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
