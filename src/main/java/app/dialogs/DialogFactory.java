package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.format.Formatter;

/**
 * The app's dialogs: messages with one or two buttons, and the result dialogs of the games that
 * show a row of board pictures. Messages may hold HTML. A button closes the dialog and runs its
 * action; a null action only closes. The trailing int of some forms marks the arguments the
 * caller left out, which are the optional ones here.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * Lets every button take a null action and still close the dialog.
     */
    private static void run(Function0<?> action) {
        if (action != null) {
            action.invoke();
        }
    }

    private static AlertDialog.Builder builder(Activity activity, String title, String message) {
        // Not cancelable: back and taps outside do not close it. Only a button (or code) ends the
        // dialog, and that button's action decides what follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        // With a null title, no title is set.
        if (title != null) {
            builder.setTitle(Formatter.fromHtml(title));
        }
        return builder.setMessage(Formatter.fromHtml(message));
    }

    // ── Messages ──────────────────────────────────────────────────────────

    /** Title and message with OK (onOk) and, when onCancel is given, Cancel (onCancel). */
    public static Dialog show(Activity activity, String title, String message, Function0<?> onOk, Function0<?> onCancel, int defaults) {
        // A null onOk gives an OK that only closes.
        AlertDialog.Builder builder = builder(activity, title, message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onOk));
        // Without onCancel the dialog shows only OK.
        if (onCancel != null) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> run(onCancel));
        }
        return builder.show();
    }

    public static Dialog showMessage(Activity activity, String title, String message, Function0<?> onOk, Function0<?> onCancel, int defaults) {
        return show(activity, title, message, onOk, onCancel, defaults);
    }

    /** A message with Cancel (onCancel, the first action: stop) and OK (onOk, the second: go on). */
    public static Dialog show(Activity activity, String message, Function0<?> onCancel, Function0<?> onOk, int defaults) {
        // Here the cancel action comes before the ok action, the reverse of the six-argument show.
        // Swapping the arguments swaps what the buttons do.
        return builder(activity, null, message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onOk))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> run(onCancel))
                .show();
    }

    public static Dialog showMessage(Activity activity, String message, Function0<?> onCancel, Function0<?> onOk, int defaults) {
        return show(activity, message, onCancel, onOk, defaults);
    }

    /** A question with Yes (onYes) and No (only closes). */
    public static Dialog showConfirm(Activity activity, String message, String title, Function0<?> onYes, int defaults) {
        return builder(activity, title, message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> run(onYes))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /** A message with OK (onOk). */
    public static Dialog showInput(Activity activity, String message, String title, Function0<?> onOk, int defaults) {
        return builder(activity, title, message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onOk))
                .show();
    }

    /** The text of a string resource with Yes (onYes) and No (only closes). */
    public static Dialog showChoice(Activity activity, int messageRes, Function0<?> onYes) {
        // No title, and 0 for defaults.
        return showConfirm(activity, activity.getString(messageRes), null, onYes, 0);
    }

    // ── Result dialogs with board pictures ────────────────────────────────

    /**
     * Title, message and the pictures in a row, with Cancel (onExit, when given) and OK
     * (onContinue); onDismiss runs whenever the dialog closes.
     */
    private static Dialog withImages(Activity activity, List<Bitmap> images, String title, String message,
            Function0<?> onDismiss, Function0<?> onExit, Function0<?> onContinue) {
        LinearLayout row = new LinearLayout(activity);
        // 160 dp in pixels for this screen, e.g. 480 px at density 3.0. Every picture gets this
        // height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, activity.getResources().getDisplayMetrics());
        for (Bitmap image : images) {
            ImageView view = new ImageView(activity);
            // With a fixed height and a wrap_content width, this keeps each picture's aspect
            // ratio.
            view.setAdjustViewBounds(true);
            view.setImageBitmap(image);
            row.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height));
        }
        // Scrolls sideways when the pictures are wider than the dialog. An empty list gives an
        // empty row.
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.addView(row);
        AlertDialog.Builder builder = builder(activity, title, message)
                .setView(scroll)
                .setOnDismissListener(dialog -> run(onDismiss))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> run(onContinue));
        if (onExit != null) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> run(onExit));
        }
        return builder.show();
    }

    public static Dialog show(Activity activity, List<Bitmap> images, int titleRes, int messageRes,
            Function0<?> onDismiss, Function0<?> onExit, Function0<?> onContinue) {
        // The resource ids are read into texts here; the other forms take the texts directly.
        return withImages(activity, images, activity.getString(titleRes), activity.getString(messageRes), onDismiss, onExit, onContinue);
    }

    public static Dialog showResults(Activity activity, List<Bitmap> images, String title, String message,
            Function0<?> onDismiss, Function0<?> onExit, Function0<?> onContinue) {
        return withImages(activity, images, title, message, onDismiss, onExit, onContinue);
    }

    public static Dialog showResult(Activity activity, List<Bitmap> images, String title, String message,
            Function0<?> onDismiss, Function0<?> onExit, Function0<?> onContinue) {
        return withImages(activity, images, title, message, onDismiss, onExit, onContinue);
    }

    /** The level's introduction: title, message and the board picture, with OK (onStart). */
    public static Dialog createDialog(Activity activity, List<Bitmap> images, String title, String message,
            Function0<?> onDismiss, Function0<?> onStart) {
        // Cancel is left out, so OK (onStart) is the only button.
        return withImages(activity, images, title, message, onDismiss, null, onStart);
    }
}
