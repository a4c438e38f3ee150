// Stand-in for ru.noties.scrollable (outside library, not served): tells ScrollableLayout whether
// its scrolling content can still scroll, so the layout hands the drag on to it.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
