/*
 * Passes all seven views unchanged to InputDialogBinding and adds no fields or behavior of its
 * own.
 */
package dialogbinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialogs.InputDialogBinding;

/** The edit-name dialog binding under the name BaseActivity uses; see InputDialogBinding. */
public final class EditNameBinding extends InputDialogBinding {
    public EditNameBinding(LinearLayout root, Button cancelButton, Button saveButton, EditText input,
            ImageView image, TextView titleText, TextView messageText) {
        // The order must match InputDialogBinding's constructor; swapping the two buttons or two
        // texts would still compile.
        super(root, cancelButton, saveButton, input, image, titleText, messageText);
    }
}
