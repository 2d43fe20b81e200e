// Stand-in for the floating view library ("FloatingView" chat-head overlay): shows views as
// draggable overlays above other apps, with a trash target that removes a view dropped on it.
package floatingview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds views to the {@link WindowManager} as overlays the user can drag. While a view is dragged a
 * trash icon sits at the bottom centre of the screen; releasing the finger over it removes the
 * view and reports {@link FloatingViewListener#onFinishFloatingView()}. A tap (no movement beyond
 * the touch slop) is passed on to the view's own click listener.
 */
public class FloatingViewManager {

    /** Shape value for a round floating view. */
    public static final float SHAPE_CIRCLE = 1.0f;

    /** Side of the trash icon, in dp. */
    private static final int TRASH_SIZE_DP = 64;
    /** Gap between the trash icon and the bottom of the screen, in dp. */
    private static final int TRASH_MARGIN_DP = 16;

    private final Context context;
    private final FloatingViewListener listener;
    private final WindowManager windowManager;
    private final int touchSlop;
    private final List<View> floatingViews = new ArrayList<>();
    private int fixedTrashRes;
    private int actionTrashRes;
    /** The trash icon while a drag is under way, otherwise null. */
    private ImageView trashView;
    private WindowManager.LayoutParams trashParams;
    private boolean trashActive;

    /**
     * Creates a manager that adds its views to the context's window manager.
     */
    public FloatingViewManager(Context context, FloatingViewListener listener) {
        this.context = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the trash image shown while a view is dragged.
     */
    public void setFixedTrashIconImage(int drawableRes) {
        fixedTrashRes = drawableRes;
    }

    /**
     * Sets the trash image shown while the finger is over the trash.
     */
    public void setActionTrashIconImage(int drawableRes) {
        actionTrashRes = drawableRes;
    }

    /**
     * Adds the view as a draggable overlay at the position in the options, clamped to the screen.
     */
    public void addViewToWindow(View view, Options options) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int overMargin = Math.max(0, options.overMargin);
        WindowManager.LayoutParams params = overlayParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        params.x = options.floatingViewX;
        // Options count Y up from the screen's bottom; the window counts down from the top.
        params.y = screen().heightPixels - height(view) - options.floatingViewY;
        clamp(view, params, overMargin);
        windowManager.addView(view, params);
        floatingViews.add(view);
        view.setOnTouchListener(new DragListener(params, overMargin));
    }

    /**
     * Removes every view this manager added, and the trash icon if it is showing.
     */
    public void removeAllViewToWindows() {
        hideTrash();
        for (View view : floatingViews) {
            view.setOnTouchListener(null);
            windowManager.removeView(view);
        }
        floatingViews.clear();
    }

    /**
     * Where and how a floating view is shown.
     */
    public static class Options {
        /** The view's shape, e.g. {@link #SHAPE_CIRCLE}; kept for the caller, not drawn. */
        public float shape = SHAPE_CIRCLE;
        /** How far, in pixels, the view may stick out past the screen's edges. */
        public int overMargin;
        /** Left edge of the view, in pixels from the screen's left. */
        public int floatingViewX;
        /** Bottom edge of the view, in pixels up from the screen's bottom. */
        public int floatingViewY;
    }

    /**
     * Moves a floating view with the finger and handles taps, drops and the trash.
     */
    private final class DragListener implements View.OnTouchListener {
        private final WindowManager.LayoutParams params;
        private final int overMargin;
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        DragListener(WindowManager.LayoutParams params, int overMargin) {
            this.params = params;
            this.overMargin = overMargin;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = params.x;
                    downY = params.y;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getRawX() - downRawX,
                            event.getRawY() - downRawY) > touchSlop) {
                        dragging = true;
                        showTrash();
                    }
                    if (dragging) {
                        moveTo(view, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        view.performClick();
                        return true;
                    }
                    dragging = false;
                    moveTo(view, event);
                    boolean finishing = isOverTrash(event);
                    hideTrash();
                    listener.onTouchFinished(finishing, params.x,
                            screen().heightPixels - height(view) - params.y);
                    if (finishing) {
                        view.setOnTouchListener(null);
                        windowManager.removeView(view);
                        floatingViews.remove(view);
                        listener.onFinishFloatingView();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    hideTrash();
                    return true;
                default:
                    return false;
            }
        }

        private void moveTo(View view, MotionEvent event) {
            params.x = downX + Math.round(event.getRawX() - downRawX);
            params.y = downY + Math.round(event.getRawY() - downRawY);
            clamp(view, params, overMargin);
            windowManager.updateViewLayout(view, params);
            setTrashActive(isOverTrash(event));
        }
    }

    private void showTrash() {
        if (trashView != null) {
            return;
        }
        DisplayMetrics screen = screen();
        int size = Math.round(TRASH_SIZE_DP * screen.density);
        trashView = new ImageView(context);
        trashView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (fixedTrashRes != 0) {
            trashView.setImageResource(fixedTrashRes);
        }
        trashActive = false;
        trashParams = overlayParams(size, size,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        trashParams.x = (screen.widthPixels - size) / 2;
        trashParams.y = screen.heightPixels - size - Math.round(TRASH_MARGIN_DP * screen.density);
        windowManager.addView(trashView, trashParams);
    }

    private void hideTrash() {
        if (trashView != null) {
            windowManager.removeView(trashView);
            trashView = null;
        }
    }

    /** Switches the trash image between the fixed and the action drawable. */
    private void setTrashActive(boolean active) {
        if (trashView == null || active == trashActive) {
            return;
        }
        trashActive = active;
        int res = active ? actionTrashRes : fixedTrashRes;
        if (res != 0) {
            trashView.setImageResource(res);
        }
    }

    /** True when the pointer is inside the trash icon's rectangle on the screen. */
    private boolean isOverTrash(MotionEvent event) {
        if (trashView == null) {
            return false;
        }
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= trashParams.x && x < trashParams.x + trashParams.width
                && y >= trashParams.y && y < trashParams.y + trashParams.height;
    }

    /** Keeps the view on screen, allowing it to stick out by {@code overMargin}. */
    private void clamp(View view, WindowManager.LayoutParams params, int overMargin) {
        DisplayMetrics screen = screen();
        params.x = Math.max(-overMargin,
                Math.min(params.x, screen.widthPixels - width(view) + overMargin));
        params.y = Math.max(-overMargin,
                Math.min(params.y, screen.heightPixels - height(view) + overMargin));
    }

    private DisplayMetrics screen() {
        return context.getResources().getDisplayMetrics();
    }

    private static int width(View view) {
        return view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
    }

    private static int height(View view) {
        return view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
    }

    @SuppressWarnings("deprecation")
    private static WindowManager.LayoutParams overlayParams(int width, int height, int flags) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params =
                new WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }
}
