/*
 * Click handler whose behaviour is picked by the action code given at construction. The four
 * untyped slots are read differently for each code. Action 0 reads them as a WelcomeSlider plus
 * email, name and photo URL strings, and opens that slider's login dialog with them. Any other
 * code reads them as an input-dialog binding, a callback, the dialog and an activity, and submits
 * the trimmed text from the binding's input field.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.io.Serializable;

import app.dialogs.InputDialogBinding;

import xyz.fenrelia.hexagon.BaseActivity;
import xyz.fenrelia.hexagon.WelcomeSlider;
import kotlin.text.StringsKt;
import xyz.fenrelia.hexagon.R;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Only 0 is treated specially; every other value takes the input-dialog branch.
     */
    public final int action;
    /**
     * The slot types must match the chosen action, or the casts in onClick throw
     * ClassCastException.
     */
    public final Object owner;
    public final Serializable data;
    public final Object companion;
    public final Object host;

    public ActionClickListener2(Object owner, Serializable data, Object companion, Object host, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.companion = companion;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object host = this.host;
        Object companion = this.companion;
        Serializable data = this.data;
        Object owner = this.owner;
        switch (this.action) {
            case 0: {
                WelcomeSlider slider = (WelcomeSlider) owner;
                String email = (String) data;
                String name = (String) companion;
                String photoUrl = (String) host;
                // This is assigned before showLoginDialog runs, so that call already sees the
                // override.
                slider.overrideEmail = "dev.user@mail.example";
                slider.showLoginDialog(email, name, photoUrl);
                return;
            }
            default: {
                InputDialogBinding binding = (InputDialogBinding) owner;
                HexagonCallback callback = (HexagonCallback) data;
                Dialog dialog = (Dialog) companion;
                Context context = (BaseActivity) host;
                EditText input = (EditText) binding.input;
                Editable text = input.getText();
                // Trimming makes input of only spaces count as empty; for example, "  Bob "
                // becomes "Bob".
                String value = StringsKt.trim(text).toString();
                // Non-empty input goes to the callback and closes the dialog. Empty input leaves
                // the dialog open and shows the empty-name error on the field.
                if (value.length() > 0) {
                    callback.invoke(value);
                    dialog.dismiss();
                } else {
                    input.setError(context.getString(R.string.edit_name_empty));
                }
                return;
            }
        }
    }
}
