/*
 * Click handler for the WelcomeSlider screen, picked by an action code. Action 0 signs out of the
 * slider's Google sign-in client, builds a sign-in intent whose kind depends on the client's mode,
 * and launches it through the slider's permissionLauncher. Any other action counts taps inside a
 * rolling three-second window kept in the slider's history list. When that window reaches exactly
 * seven taps, it builds a dialog with one row per entry of Developers.developers, and each row
 * opens the login dialog through ActionClickListener2 with action 0.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import app.levels.LevelParser;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.AdManager;
import app.databinding.AccountItemBinding;
import app.format.Formatter;
import app.game2.ConstantSupplier;
import app.game2.Developers;
import app.game2.EncryptedAccount;

import xyz.fenrelia.hexagon.WelcomeSlider;
import app.collections.ConsumerAdapter;
import kotlin.collections.CollectionsKt;
import xyz.fenrelia.hexagon.R;

public final class SliderClickListener implements View.OnClickListener {
    /**
     * 0 selects sign-in; every other value selects the tap counter.
     */
    public final int action;
    public final WelcomeSlider slider;

    public SliderClickListener(WelcomeSlider welcomeSlider, int action) {
        this.action = action;
        this.slider = welcomeSlider;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                WelcomeSlider slider = this.slider;
                B1.a_2 client = slider.signInClient;
                // The client is signed out before the intent is built, so the current account is
                // cleared on the client first.
                if (client != null) {
                    client.signOut();
                }
                B1.a_2 signInClient = slider.signInClient;
                if (signInClient != null) {
                    Context applicationContext = signInClient.getApplicationContext();
                    // c() gives a mode that starts at 1, and subtracting one gives the index
                    // tested below. A mode of 0 throws a NullPointerException.
                    int mode = signInClient.c();
                    int modeIndex = mode - 1;
                    if (mode == 0) {
                        throw null;
                    }
                    Intent intent;
                    // modeIndex 2 (mode 3) builds the fallback intent, modeIndex 3 (mode 4) builds
                    // the plain sign-in intent, and every other index builds the no-implementation
                    // intent. The two special kinds share the same base intent and differ only in
                    // the action string set on it.
                    if (modeIndex != 2) {
                        if (modeIndex != 3) {
                            GoogleSignInOptions apiOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                            Object[] args = new Object[0];
                            C1.h.a.a("getNoImplementationSignInIntent()", args);
                            intent = C1.h.a(applicationContext, apiOptions);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = C1.h.a(applicationContext, (GoogleSignInOptions) signInClient.getApiOptions());
                        }
                    } else {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) signInClient.getApiOptions();
                        Object[] args = new Object[0];
                        C1.h.a.a("getFallbackSignInIntent()", args);
                        intent = C1.h.a(applicationContext, apiOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // The activity's result goes to whatever callback the slider registered with
                    // permissionLauncher.
                    slider.permissionLauncher.launch(intent);
                    Log.d("HexagonGame", "Launch intent login!");
                }
                return;
            }
            default: {
                WelcomeSlider slider = this.slider;
                long currentTimeMillis = System.currentTimeMillis();
                Long now = currentTimeMillis;
                // Each tap appends the current time, then old entries are removed, so the list
                // holds only the taps inside the window.
                ArrayList tapTimes = slider.history;
                tapTimes.add(now);
                // Only taps from the last three seconds count
                LongLessThan olderThan = new LongLessThan(0, currentTimeMillis - 3000);
                // The cutoff passed to LongLessThan is now minus 3000. FunctionPredicate feeds
                // each stored timestamp to it, and removeIf drops the matches.
                tapTimes.removeIf(new FunctionPredicate(olderThan, 0));
                // Formats each remaining tap's age for the log line only; the count does not
                // depend on it.
                ArrayList ages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tapTimes, 10));
                Iterator iterator = tapTimes.iterator();
                while (iterator.hasNext()) {
                    ages.add(Formatter.formatElapsed(currentTimeMillis - ((Number) iterator.next()).longValue()));
                }
                Log.i("HexagonGame", "Tap count: " + ages);
                // Seven quick taps open the account picker dialog
                if (tapTimes.size() == 7) {
                    // The test is for equality, so only the tap that brings the window to seven
                    // opens the dialog. Further taps within the same three seconds make the count
                    // eight or more and open nothing.
                    View dialogView = slider.getLayoutInflater().inflate(R.layout.dialog_accounts, null, false);
                    int missingId = R.id.account_grid;
                    // The required children are looked up in turn. missingId tracks the one being
                    // sought, so the exception below names the first view that is missing.
                    ViewGroup accountGrid = (GridLayout) LevelParser.findChildViewById(dialogView, R.id.account_grid);
                    if (accountGrid != null) {
                        missingId = R.id.text_heading;
                        TextView titleView = (TextView) LevelParser.findChildViewById(dialogView, R.id.text_heading);
                        if (titleView != null) {
                            LinearLayout rootLayout = (LinearLayout) dialogView;
                            titleView.setText(slider.getString(R.string.accounts_title));
                            Dialog dialog = new Dialog(slider);
                            dialog.setContentView(rootLayout);
                            // Builds one row per entry: it decodes the email and name, inflates an
                            // account row, adds it to the grid, hands the email and photo URL to
                            // AdManager.loadImage, shows the name, and attaches a listener that
                            // opens the login dialog for that entry.
                            for (EncryptedAccount account : (List<EncryptedAccount>) Developers.developers) {
                                String email = Developers.decodeBase64(account.email);
                                String name = Developers.decodeBase64(account.name);
                                // The same fixed value is reassigned on every pass of the loop.
                                slider.overrideEmail = "dev.user@mail.example";
                                View itemView = slider.getLayoutInflater().inflate(R.layout.item_account, null, false);
                                int itemMissingId = R.id.avatar_small;
                                ShapeableImageView avatarView = (ShapeableImageView) LevelParser.findChildViewById(itemView, R.id.avatar_small);
                                if (avatarView != null) {
                                    itemMissingId = R.id.text_name;
                                    TextView nameView = (TextView) LevelParser.findChildViewById(itemView, R.id.text_name);
                                    if (nameView != null) {
                                        LinearLayout itemLayout;
                                        AccountItemBinding itemBinding = new AccountItemBinding(itemLayout = (LinearLayout) itemView, avatarView, nameView);
                                        accountGrid.addView(itemLayout);
                                        ConsumerAdapter onImageLoaded = new ConsumerAdapter(itemBinding, 6);
                                        String photoUrl = account.photoUrl;
                                        AdManager.loadImage(slider, email, photoUrl, ConstantSupplier.NO_OP_2, onImageLoaded);
                                        nameView.setText(name);
                                        itemLayout.setOnClickListener(new ActionClickListener2(slider, email, name, photoUrl, 0));
                                        continue;
                                    }
                                }
                                // Reached only when the avatar or name view is missing.
                                // itemMissingId still holds the id being looked up, so the message
                                // names that view and the dialog is never shown.
                                String resourceName = itemView.getResources().getResourceName(itemMissingId);
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(resourceName));
                            }
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // A transparent window background leaves only the inflated
                                // layout's own drawing visible.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                            }
                            dialog.show();
                            return;
                        }
                    }
                    // Reached only when the grid or heading view is missing from the dialog
                    // layout.
                    String resourceName = dialogView.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            }
        }
    }
}
