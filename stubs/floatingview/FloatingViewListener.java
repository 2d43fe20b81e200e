// Stand-in for the floating view library ("FloatingView" chat-head overlay): the callback
// interface a FloatingViewManager reports to.
package floatingview;

/**
 * Receives the events of the views a {@link FloatingViewManager} shows.
 */
public interface FloatingViewListener {

    /**
     * Called after the user dropped a floating view on the trash and it was removed.
     */
    void onFinishFloatingView();

    /**
     * Called when a drag of a floating view ends.
     *
     * @param isFinishing true when the view was dropped on the trash
     * @param x           the view's left edge in screen pixels (as {@code Options.floatingViewX})
     * @param y           the view's bottom edge measured up from the screen's bottom
     *                    (as {@code Options.floatingViewY})
     */
    void onTouchFinished(boolean isFinishing, int x, int y);
}
