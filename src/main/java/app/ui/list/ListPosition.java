/*
 * Scroll position of a list, held as observable index and offset int states. It also keeps a
 * ScrollAnimation that starts at the first index and that setPosition keeps in step.
 */
package app.ui.list;

import androidx.compose.runtime.MutableIntState;

import app.trip.query.MarkerIcons;

import scroll.ScrollAnimation;

public final class ListPosition {
    public final MutableIntState indexState;
    public final MutableIntState offsetState;
    public final ScrollAnimation scrollAnimation;
    public boolean isDirty;
    public Object tag;

    public ListPosition(int index, int offset) {
        indexState = MarkerIcons.mutableIntStateOf(index);
        offsetState = MarkerIcons.mutableIntStateOf(offset);
        scrollAnimation = new ScrollAnimation(index, 30, 100);
    }

    public final void setPosition(int index, int scrollOffset) {
        // Negative indices are rejected before any state changes, so a failed call leaves the
        // index, animation and offset untouched.
        if (index < 0) {
            throw new IllegalArgumentException("Index should be non-negative (" + index + ')');
        }
        indexState.setIntValue(index);
        // The animation gets the same index right after indexState, so the two stay in step.
        scrollAnimation.update(index);
        offsetState.setIntValue(scrollOffset);
    }
}
