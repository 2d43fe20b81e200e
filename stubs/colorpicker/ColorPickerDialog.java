// Stand-in for the colour picker library (AOSP-style colour picker, on androidx fragments): a
// dialog showing a grid of colour swatches; tapping one reports its colour and closes the dialog.
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog with one {@link ColorPickerSwatch} per colour, laid out in a fixed number of columns,
 * the selected colour checked. The values given to {@link #initialize} are kept in the fragment's
 * arguments, so they outlive a re-creation of the fragment.
 */
public class ColorPickerDialog extends DialogFragment {

    /** Size value for large swatches. */
    private static final int SIZE_LARGE = 1;

    private static final String KEY_TITLE = "title_id";
    private static final String KEY_COLORS = "colors";
    private static final String KEY_SELECTED = "selected_color";
    private static final String KEY_COLUMNS = "columns";
    private static final String KEY_SIZE = "size";

    private ColorPickerSwatch.OnColorSelectedListener listener;

    /**
     * Creates an empty picker; call {@link #initialize} before showing it.
     */
    public ColorPickerDialog() {
    }

    /**
     * Sets the title, the palette, the checked colour, the number of columns and the swatch size
     * (1 = large, 2 = small).
     */
    public void initialize(int titleResId, int[] colors, int selectedColor, int columns, int size) {
        Bundle args = new Bundle();
        args.putInt(KEY_TITLE, titleResId);
        args.putIntArray(KEY_COLORS, colors);
        args.putInt(KEY_SELECTED, selectedColor);
        args.putInt(KEY_COLUMNS, columns);
        args.putInt(KEY_SIZE, size);
        setArguments(args);
    }

    /**
     * Sets the listener told about the colour the user taps.
     */
    public void setOnColorSelectedListener(ColorPickerSwatch.OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int[] colors = args.getIntArray(KEY_COLORS);
        int selected = args.getInt(KEY_SELECTED);
        float density = context.getResources().getDisplayMetrics().density;
        int swatchSize = Math.round((args.getInt(KEY_SIZE) == SIZE_LARGE ? 64 : 48) * density);
        int margin = Math.round(4 * density);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(Math.max(1, args.getInt(KEY_COLUMNS)));
        if (colors != null) {
            for (int color : colors) {
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = swatchSize;
                params.height = swatchSize;
                params.setMargins(margin, margin, margin, margin);
                grid.addView(new ColorPickerSwatch(context, color, color == selected,
                        this::onSwatchClicked), params);
            }
        }
        FrameLayout content = new FrameLayout(context);
        int padding = Math.round(16 * density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(grid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content);
        if (args.getInt(KEY_TITLE) != 0) {
            builder.setTitle(args.getInt(KEY_TITLE));
        }
        return builder.create();
    }

    /** Remembers the choice, reports it and closes the dialog. */
    private void onSwatchClicked(int color) {
        if (getArguments() != null) {
            getArguments().putInt(KEY_SELECTED, color);
        }
        if (listener != null) {
            listener.onColorSelected(color);
        }
        dismiss();
    }
}
