package app.dialogs;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import xyz.fenrelia.hexagon.R;

/**
 * Binding of the edit-name dialog layout R.layout.dialog_edit_name: cancel and save buttons, the name input, the
 * avatar and two texts. BaseActivity builds it as dialogbinding.EditNameBinding.
 */
public class InputDialogBinding {
    public final LinearLayout root;
    public final Button cancelButton;
    public final Button saveButton;
    public final EditText input;
    public final ImageView image;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * cancelButton and saveButton share a type, as do titleText and messageText. Passing either
     * pair in the other order swaps the views without a compile error.
     */
    public InputDialogBinding(LinearLayout root, Button cancelButton, Button saveButton, EditText input,
            ImageView image, TextView titleText, TextView messageText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.input = input;
        this.image = image;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
