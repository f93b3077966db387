package scroll;

import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState;

/**
 * Stand-in for Compose foundation's LazyLayoutNearestRangeState under the name
 * scroll.ScrollAnimation: the range of items near the first visible one, which update moves.
 */
public final class ScrollAnimation {
    public final LazyLayoutNearestRangeState range;

    public ScrollAnimation(int firstVisibleItem, int slidingWindowSize, int extraItemCount) {
        this.range = new LazyLayoutNearestRangeState(firstVisibleItem, slidingWindowSize, extraItemCount);
    }

    public void update(int firstVisibleItem) {
        range.update(firstVisibleItem);
    }
}
