package com.andrognito.patternlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the pattern-lock view library (com.andrognito.patternlockview, not served): a view
 * with a square grid of dots, and the Dot cell type, with the members the project calls.
 */
public class PatternLockView extends View {
    private final int dotCount = 3;

    public PatternLockView(Context context) {
        super(context);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dots on each side of the grid. */
    public int getDotCount() {
        return dotCount;
    }

    /** One cell of the grid. */
    public static class Dot {
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
