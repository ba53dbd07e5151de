/*
 * Welcome screen activity. onCreate inflates and checks the layout by hand, loads a
 * locale-specific raw text into the welcome TextView as HTML, initializes SpeechManager, builds
 * sign-in options and the sign-in client, and attaches the click and back listeners. If the
 * account store already holds a signed-in account, onCreate calls showLoginDialog before the
 * sign-in client exists. showLoginDialog posts that account's data, plus referrerCode when it is
 * non-null, to the login endpoint behind a blocking dialog. onStart checks the install referrer
 * service through a new ReferrerClient and reports an integer result to ReferrerSetupListener. The
 * binding field is valid only once onCreate has assigned it.
 */
package xyz.fenrelia.hexagon;

import signin.SignInClient;

import app.collections.ConsumerAdapter;
import collections.ListFactory;

import purchase.PurchaseCallback;

import app.lang.KotlinChecks;

import app.ui.LifecycleHelper;

import app.holders.DialogHolder;
import app.referrer.ReferrerSetupListener;

import app.callbacks.PreferencesHolder;
import app.callbacks.RotateClickListener;
import app.callbacks.SliderClickListener;
import app.game2.SpeechManager;
import app.hexagon.LevelParser;
import app.remote.ChainedCallback;
import app.remote.NetworkClient;
import kotlin.io.TextStreamsKt;

import app.format.Formatter;

import storage.AccountStore;

import referrer.ReferrerClient;

import connection.ReferrerConnection;

import apis.AuthApis;

import android.accounts.Account;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import text.CharsetDefaults;
import text.StringUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import handlers.DialogCallback;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import errors.ExceptionMapper;

import org.json.JSONObject;

import databinding.WelcomeBinding;

public final class WelcomeSlider extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public WelcomeBinding binding;
    /**
     * Mutable list seeded with a single 0L entry, so it never starts out empty.
     */
    public final ArrayList history = ListFactory.mutableListOf(new Long[]{0L});
    public GoogleSignInOptions signInOptions;
    public SignInClient signInClient;
    public final ActivityResultLauncher permissionLauncher;
    public String referrerCode;
    /** Set when a developer account is picked; nothing reads it. */
    public String overrideEmail;

    public WelcomeSlider() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        PurchaseCallback callback = new PurchaseCallback(this, 16);
        // Activity result launchers must be registered before the activity reaches STARTED, so
        // this happens during construction; results are delivered to a PurchaseCallback that holds
        // this activity.
        this.permissionLauncher = this.registerForActivityResult(contract, callback);
    }

    /**
     * Returns the binding assigned in onCreate; any earlier call is reported through KotlinChecks
     * as an uninitialized binding, and the trailing throw null guarantees the method never returns
     * null.
     */
    public final WelcomeBinding getBinding() {
        WelcomeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            KotlinChecks.throwUninitialized("binding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // id always holds the view being looked up, so when a lookup returns null, control falls
        // through to the end of the method and the exception names that view; for example, a
        // layout without the logo leaves id at R.id.logo.
        int id = R.id.button_login;
        TextView loginButton = (TextView) LevelParser.findChildViewById(view, R.id.button_login);
        if (loginButton != null) {
            id = R.id.logo;
            ImageView logo = (ImageView) LevelParser.findChildViewById(view, R.id.logo);
            if (logo != null) {
                RelativeLayout root = (RelativeLayout) view;
                id = R.id.text_welcome;
                TextView textView = (TextView) LevelParser.findChildViewById(view, R.id.text_welcome);
                if (textView != null) {
                    WelcomeBinding binding = new WelcomeBinding(root, loginButton, logo, textView);
                    this.binding = binding;
                    // Uses the welcome_in text when the first configured locale's language is "in"
                    // (Java's legacy code for Indonesian), and the default welcome text for any
                    // other language.
                    int resourceId = !KotlinChecks.areEqual(this.getResources().getConfiguration().getLocales().get(0).getLanguage(), "in") ? R.raw.welcome : R.raw.welcome_in;
                    String label;
                    InputStream inputStream = this.getResources().openRawResource(resourceId);
                    KotlinChecks.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
                    Charset charset = CharsetDefaults.DEFAULT;
                    InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                    BufferedReader bufferedReader = new BufferedReader(streamReader, 8192);

                    // Reads the whole resource as one string; on failure the reader is closed with
                    // the error attached and the error is rethrown, and on success it is closed
                    // exactly once below with no error.
                    try {
                        label = TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Formatter.closeFinally(bufferedReader, e);
                        }
                    }

                    Formatter.closeFinally(bufferedReader, null);
                    // Newlines become HTML line breaks because fromHtml treats plain newlines as
                    // whitespace; LinkMovementMethod then makes any links in the rendered text
                    // respond to taps.
                    label = StringUtils.replace(label, "\n", "<br/>");
                    ((TextView)this.getBinding().text).setText(Formatter.fromHtml(label));
                    ((TextView)this.getBinding().text).setMovementMethod(LinkMovementMethod.getInstance());
                    // The content view is set only after the text has been filled in.
                    this.setContentView((RelativeLayout)this.getBinding().root);

                    // Initialize SpeechManager
                    SpeechManager speechManager = SpeechManager.instance;
                    Context appContext = this.getApplicationContext();
                    KotlinChecks.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
                    // SpeechManager is initialized with the application context, not with this
                    // activity.
                    SpeechManager.initialize(appContext);

                    // Build GoogleSignInOptions
                    GoogleSignInOptions gsoOptions = GoogleSignInOptions.n;
                    new HashSet<>();
                    new HashMap<>();
                    Preconditions.checkNotNull(gsoOptions);
                    // The scopes are copied into a new set, so the additions below leave the
                    // collection of the static base options untouched; the other settings are
                    // carried over unchanged into the new options.
                    HashSet scopes = new HashSet(gsoOptions.b);
                    boolean serverAuthCodeRequested = gsoOptions.e;
                    boolean forceCodeForRefreshToken = gsoOptions.f;
                    boolean idTokenRequested = gsoOptions.d;
                    String serverClientId = gsoOptions.j;
                    Account account = gsoOptions.c;
                    String hostedDomain = gsoOptions.k;
                    HashMap extensions = GoogleSignInOptions.c(gsoOptions.l);
                    String logSessionId = gsoOptions.m;
                    // Two scopes are added; because scopes is a set, adding a scope that is
                    // already present changes nothing.
                    scopes.add(GoogleSignInOptions.p);
                    scopes.add(GoogleSignInOptions.o);
                    // When the set holds GoogleSignInOptions.s, GoogleSignInOptions.r is removed,
                    // so the two never both reach the new options.
                    if (scopes.contains(GoogleSignInOptions.s)) {
                        Scope scope = GoogleSignInOptions.r;
                        if (scopes.contains(scope)) {
                            scopes.remove(scope);
                        }
                    }

                    // Scope q is added only when idTokenRequested is true and either no account is
                    // fixed or the set has scopes; two scopes were just added, so the set is never
                    // empty here and the flag alone decides.
                    if (idTokenRequested && (account == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.q);
                    }

                    // The options must be assigned here, because the client is created further
                    // down and reads them back from this field.
                    this.signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);

                    // Attempt auto login
                    AccountStore store = AccountStore.getInstance(this);
                    GoogleSignInAccount signedInAccount;
                    // The cached account is read under the store's monitor, so the read is ordered
                    // with other code that synchronizes on the same store.
                    synchronized (store) {
                        signedInAccount = (GoogleSignInAccount) store.account;
                    }
                    // Auto-login runs only when a cached account exists and the value read into
                    // accountEmail is non-null; a missing name or photo URI is passed as an empty
                    // string, so the JSON never carries null for them.
                    if (signedInAccount != null) {
                        String accountEmail = signedInAccount.d;
                        if (accountEmail != null) {
                            String name = signedInAccount.e;
                            if (name == null) {
                                name = "";
                            }
                            String photoUrl = signedInAccount.f == null ? "" : signedInAccount.f.toString();
                            this.showLoginDialog(accountEmail, name, photoUrl);
                        }
                    }

                    // Initialize signInClient
                    GoogleSignInOptions options = this.signInOptions;
                    if (options == null) {
                        KotlinChecks.throwUninitialized("gso");
                        throw null;
                    }
                    // The client is built from the options assigned above; the auto-login path has
                    // already run by this point and does not use it.
                    this.signInClient = new SignInClient(this, AuthApis.SIGN_IN, options, new ExceptionMapper());

                    // Setup click listeners
                    ((TextView)this.getBinding().loginButton).setOnClickListener(new SliderClickListener(this, 0));
                    ((TextView)this.getBinding().text).setOnClickListener(new SliderClickListener(this, 1));
                    ((ImageView)this.getBinding().logo).setOnClickListener(new RotateClickListener());

                    // Lifecycle observation
                    LifecycleHelper.observe(this.getOnBackPressedDispatcher(), new ConsumerAdapter(this, 5));
                    return;
                }
            }
        }

        // Reached only when one of the three view lookups returned null; getResourceName turns the
        // numeric id into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onPause() {
        super.onPause();
        SpeechManager speechManager = SpeechManager.instance;
        // Speech stops whenever the activity is paused.
        SpeechManager.stop();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Log.d("HexagonGame", "Check Install Referer is executed!");
        // A new ReferrerClient is created on every start. Each branch below reports exactly one
        // result code to callback, except a successful bind, which reports nothing here.
        ReferrerClient installReferrer = new ReferrerClient(this);
        ReferrerSetupListener callback = new ReferrerSetupListener(16, installReferrer, this);

        // An already live connection reports 0; a client that is still connecting or already
        // closed reports 3 without starting a new setup.
        if (installReferrer.state == 2 && installReferrer.service != null && installReferrer.connection != null) {
            LifecycleHelper.logInfo("Service connection is valid. No need to re-initialize.");
            callback.reportResult(0);
        } else if (installReferrer.state == 1) {
            LifecycleHelper.logWarning("Client is already in the process of connecting to the service.");
            callback.reportResult(3);
        } else if (installReferrer.state == 3) {
            LifecycleHelper.logWarning("Client was already closed and can't be reused. Please create another instance.");
            callback.reportResult(3);
        } else {
            LifecycleHelper.logInfo("Starting install referrer service setup.");
            // Explicit intent addressed to the install referrer service inside
            // com.android.vending.
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            Context context = (Context)installReferrer.context;
            PackageManager packageManager = context.getPackageManager();
            // Only the first resolved service is checked, and it must come from
            // com.android.vending and have a class name.
            List resolveInfoList = packageManager.queryIntentServices(intent, 0);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                ResolveInfo resolveInfo = (ResolveInfo)resolveInfoList.get(0);
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        PackageManager pm = context.getPackageManager();
                        boolean validPlayStore = false;
                        try {
                            // The store package must have a versionCode of at least 80837300; a
                            // missing package is treated as incompatible instead of throwing.
                            PackageInfo packageInfo = pm.getPackageInfo("com.android.vending", 128);
                            int versionCode = packageInfo.versionCode;
                            if (versionCode >= 80837300) {
                                validPlayStore = true;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            validPlayStore = false;
                        }

                        if (validPlayStore) {
                            Intent connectionIntent = new Intent(intent);
                            // The connection is stored on the client before binding and holds
                            // callback, so the outcome of a successful bind is left to it.
                            ReferrerConnection serviceConnection = new ReferrerConnection(installReferrer, callback);
                            installReferrer.connection = serviceConnection;

                            boolean bound;
                            try {
                                // A SecurityException resets state to 0 and reports 4; a false
                                // return resets state and reports 1; a true return only logs.
                                bound = context.bindService(connectionIntent, serviceConnection, 1);
                            } catch (SecurityException e) {
                                LifecycleHelper.logWarning("No permission to connect to service.");
                                installReferrer.state = 0;
                                callback.reportResult(4);
                                return;
                            }

                            if (bound) {
                                LifecycleHelper.logInfo("Service was bonded successfully.");
                            } else {
                                LifecycleHelper.logWarning("Connection to service is blocked.");
                                installReferrer.state = 0;
                                callback.reportResult(1);
                            }

                            return;
                        }
                    }

                    // Reached when the resolved service belongs to another package, has no class
                    // name, or fails the version check; all of these report 2.
                    LifecycleHelper.logWarning("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    installReferrer.state = 0;
                    callback.reportResult(2);
                    return;
                }
            }

            // Service tidak tersedia
            installReferrer.state = 0;
            // Reached when no service resolves or the first match has no ServiceInfo; this also
            // reports 2.
            LifecycleHelper.logInfo("Install Referrer service unavailable on device.");
            callback.reportResult(2);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed, then posts the email, name, photo URL and stored
     * token to the login endpoint. onSuccess holds the dialog and onFailure wraps onSuccess; this
     * method never dismisses the dialog itself.
     */
    public final void showLoginDialog(String userEmail, String userName, String userPhotoUrl) {
        try {
            // Non-cancelable dialog shown while the login request runs
            String message = this.getString(R.string.login_wait);
            KotlinChecks.checkNotNullExpressionValue(message, "getString(...)");
            Dialog dialog = new Dialog(this);
            DialogHolder binding = DialogHolder.inflate(dialog.getLayoutInflater());
            dialog.setContentView((ConstraintLayout) binding.root);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window window1 = dialog.getWindow();
            if (window1 != null) {
                window1.setDimAmount(1.0F);
            }
            // An empty string leaves the layout's own message text in place.
            if (message.length() > 0) {
                ((TextView) binding.message).setText(message);
            }
            dialog.show();

            String androidId = NetworkClient.apiKey;
            String referrer = this.referrerCode;
            // The token sent is whatever PreferencesHolder.title holds at this moment.
            String firebaseToken = PreferencesHolder.title;

            // Kirim request login ke server
            DialogCallback onSuccess = new DialogCallback(2, this, dialog);
            DialogCallback onFailure = new DialogCallback(3, userEmail, onSuccess);

            KotlinChecks.checkNotNullParameter(userEmail, "userEmail");
            PreferencesHolder.init(this);
            Log.d("HexagonGame", "Cek foto uri: ".concat(userPhotoUrl));

            JSONObject json = (new JSONObject())
                    .put("email", userEmail)
                    .put("name", userName)
                    .put("photoUrl", userPhotoUrl)
                    .put("token", firebaseToken);

            // The token is left out of the logged payload
            JSONObject loggedJson = new JSONObject(json.toString());
            // loggedJson is an independent copy made by reparsing json's text, so this removal
            // does not touch the payload that is sent.
            loggedJson.remove("token");
            // toString(5) pretty-prints the JSON with five spaces of indentation per level.
            Log.i("HexagonGame", "Login: " + loggedJson.toString(5));

            // The referrer is added after logging, so it is sent to the server but never appears
            // in the log.
            if (referrer != null) {
                json.put("referrer", referrer);
            }

            // The adapter wrapping onSuccess is passed first and the chained callback wrapping
            // onFailure second.
            NetworkClient.postJson(this, "https://game-server.example/api/login.register.v2.php", json,
                    new ConsumerAdapter(onSuccess, 29), new ChainedCallback(onFailure, 0));
        } catch (Throwable t) {
            // Any failure, including the checked JSONException that put can throw, is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
