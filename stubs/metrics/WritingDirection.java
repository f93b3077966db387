package metrics;

/**
 * Stand-in for Compose's LayoutDirection under the name metrics.WritingDirection, as the first
 * commit's copy of the window insets (app.core.geometry) takes it.
 */
public enum WritingDirection {
    Ltr,
    Rtl
}
