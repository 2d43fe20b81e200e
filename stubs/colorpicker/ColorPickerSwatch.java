// Stand-in for the colour picker library (AOSP-style colour picker): one round colour swatch,
// and the listener interface the picker reports a chosen colour to.
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * A round swatch of one colour; the selected swatch shows a check mark and is
 * {@link View#isSelected() selected}. A click reports the colour to the listener.
 */
public class ColorPickerSwatch extends View {

    /**
     * Receives the colour the user picked.
     */
    public interface OnColorSelectedListener {
        /**
         * Called with the ARGB colour of the tapped swatch.
         */
        void onColorSelected(int color);
    }

    private final int color;
    private final boolean checked;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();

    /**
     * Creates a swatch of {@code color}, marked when {@code checked}, that reports clicks to
     * {@code listener} (which may be null).
     */
    public ColorPickerSwatch(Context context, int color, boolean checked,
            OnColorSelectedListener listener) {
        super(context);
        this.color = color;
        this.checked = checked;
        fill.setColor(color);
        mark.setColor(Color.WHITE);
        mark.setStyle(Paint.Style.STROKE);
        mark.setStrokeCap(Paint.Cap.ROUND);
        mark.setStrokeJoin(Paint.Join.ROUND);
        setSelected(checked);
        setContentDescription(String.format("#%06X%s", color & 0xFFFFFF, checked ? " selected" : ""));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onColorSelected(this.color);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, radius, fill);
        if (checked) {
            mark.setStrokeWidth(radius / 6f);
            checkPath.reset();
            checkPath.moveTo(w * 0.30f, h * 0.52f);
            checkPath.lineTo(w * 0.44f, h * 0.66f);
            checkPath.lineTo(w * 0.72f, h * 0.36f);
            canvas.drawPath(checkPath, mark);
        }
    }
}
