/*
 * Builds and runs the main menu screen of the app. onCreate inflates the layout and checks that
 * every required view exists, throwing a NullPointerException that names the first one missing. It
 * then stores the views in a binding, requests in-app update info, loads the avatar, adds the
 * option cards, connects billing, registers the purchase receiver and a back-press callback, and
 * asks for notification permission. onResume and onPause are a matched pair: one registers a
 * network callback and posts loadRunnable, the other undoes both. onDestroy releases billing and
 * the receiver. The binding and weeklyContainer fields are set in onCreate, and their getters
 * throw if they are read earlier.
 */
package xyz.fenrelia.hexagon;

import components.ComponentHolder;
import app.billing.MultiTypeCallbacks;

import signin.SignInClientWrapper;

import playcore.InstanceProvider;
import playcore.PlayLogger;
import playcore.ServiceBinder;

import broadcast.PurchaseReceiver;

import tasks.ActivityRunnable;

import app.ads.AdManager;
import ads.BindingHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.lang.KotlinChecks;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import app.callbacks.HomeClickListener;
import com.google.android.material.imageview.ShapeableImageView;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import binding.WeeklyBinding;

import app.callbacks.ActionClickListener;
import app.callbacks.ActionClickListener2;
import app.callbacks.ActivityAction;
import common.ActivityCallback;
import app.callbacks.DialogDismissClickListener;
import app.callbacks.LogCallback;
import app.callbacks.MenuClickListener;
import app.callbacks.PreferencesHolder;

import org.json.JSONObject;

import services.AdPlacement;
import app.game2.BillingManager;
import app.game2.CountdownTimer;

import app.remote.NetworkClient;
import app.remote.ErrorCallback;
import network.ResponseParser;

import app.ui.LifecycleHelper;
import appupdate.UpdateManager;
import appupdate.UpdateRequestTask;
import appupdate.UpdateService;

import updateerrors.UpdateException;

import modules.ContextModule;

import lang.UnitValue;

import util.ArrayJoiner;
import app.collections.ConsumerAdapter;

import app.dialogs.DialogFactory;

import listeners.TaskListener;

import views.HeaderViews;

import dialogbinding.EditNameBinding;

import billing.BillingConnection;

import app.levels.LevelParser;

import text.StringReplacer;

import handlers.BoundHandler;

import app.format.Formatter;

import apiutil.DefaultExceptionMapper;

import purchase.BillingStateListener;

import auth.SignInApis;

import unnamed.ConnectivityCallback;

import system.ReceiverRegistrar;
import android.view.Gravity;

public final class BaseActivity extends AppCompatActivity {
	/**
	 * Assigned only after every view lookup in onCreate succeeds; read through getBinding, which
	 * throws while it is still null.
	 */
	public WeeklyBinding binding;
	/**
	 * Replaced with a new holder on each onResume; onPause reads it, treats primary as the
	 * ConnectivityManager and secondary as the callback, and unregisters that same callback.
	 */
	public BindingHolder connectivityMonitor;
	/**
	 * Created in onCreate and nested inside the weekly card; addButton appends buttons to it, so
	 * it must exist before addButton runs.
	 */
	public LinearLayout weeklyContainer;
	public static final int STATE_IDLE;

	/**
	 * Bound to the main looper, so loadRunnable runs on the UI thread no matter which thread posts
	 * it.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * The same instance is posted in onResume and removed in onPause; removeCallbacks only matches
	 * this exact object, so it must not be recreated.
	 */
	public final ActivityRunnable loadRunnable = new ActivityRunnable(this, 27);
	/**
	 * Registered in the constructor because AndroidX requires result launchers to be registered
	 * before the activity reaches the started state; registering later throws
	 * IllegalStateException.
	 */
	public final ActivityResultLauncher notificationPermissionLauncher;
	/**
	 * onActivityResult ignores any result whose request code differs from this value.
	 */
	public final int UPDATE_REQUEST_CODE;
	/**
	 * Registered in onCreate and unregistered in onDestroy using this one instance, so the field
	 * must not be reassigned in between.
	 */
	public final PurchaseReceiver purchaseReceiver;

	static {
		STATE_IDLE = 0;
	}

	public BaseActivity() {
		ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
		this.notificationPermissionLauncher = this.registerForActivityResult(contract, new MultiTypeCallbacks(15));
		this.UPDATE_REQUEST_CODE = 101;
		this.purchaseReceiver = new PurchaseReceiver(this, 2);
	}

	/**
	 * Clears the stored email and level, builds sign-in options from the shared defaults, and
	 * signs out. It then cancels the countdown, opens WelcomeSlider, resets name, coins, score and
	 * level, and finishes this activity.
	 */
	public static final void signOut2(BaseActivity activity) {
		// Calling getClass forces a NullPointerException right away if activity is null, before
		// any preferences are touched.
		activity.getClass();
		SharedPreferences prefs = PreferencesHolder.prefs;
		// Each step is null-checked, so when the preferences or an editor are unavailable the
		// stored email is left unchanged and sign-out continues.
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			if (editor != null) {
				SharedPreferences.Editor editor1 = editor.putString("userEmail", null);
				if (editor1 != null) {
					editor1.apply();
				}
			}
		}
		PreferencesHolder.setCurrentLevel(null);
		GoogleSignInOptions baseOptions = GoogleSignInOptions.n;
		new HashSet<>();
		new HashMap<>();
		// Throws if the shared default options are null, before any of their fields are read.
		Preconditions.checkNotNull(baseOptions);
		// The scopes are copied into a new set, so the adds and removal below change only this
		// copy and not the shared defaults; adding a scope already present has no effect.
		HashSet set = new HashSet<>(baseOptions.b);
		boolean flag = baseOptions.d;
		String clientId = baseOptions.j;
		Account account = baseOptions.c;
		String hostedDomain = baseOptions.k;
		HashMap map = GoogleSignInOptions.c(baseOptions.l);
		String sessionId = baseOptions.m;
		set.add(GoogleSignInOptions.p);
		set.add(GoogleSignInOptions.o);
		// One scope is dropped only when the other listed scope is also present; otherwise the set
		// is left as is.
		if (set.contains(GoogleSignInOptions.s)) {
			Scope scope = GoogleSignInOptions.r;
			if (set.contains(scope)) {
				set.remove(scope);
			}
		}
		if (flag && (account == null || !set.isEmpty())) {
			set.add(GoogleSignInOptions.q);
		}
		// Every copied field is passed unchanged into the new options; only the scope list differs
		// from the defaults.
		GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(set), account, flag, baseOptions.e, baseOptions.f, clientId, hostedDomain, map,
				sessionId);
		new SignInClientWrapper(activity, SignInApis.GOOGLE_SIGN_IN, options, new DefaultExceptionMapper()).signOut();
		CountdownTimer.cancel();
		// The next screen is started before finish, so this activity is taken off the back stack
		// and Back cannot return to the signed-out menu.
		activity.startActivity(new Intent(activity, WelcomeSlider.class));
		PreferencesHolder.setUserName("");
		PreferencesHolder.setCoin(0);
		PreferencesHolder.setUserScore(0);
		PreferencesHolder.setCurrentLevel(0);
		activity.finish();
	}

	/**
	 * Appends a button with the weekly button background to the weekly container; a click runs the
	 * given handler through HomeClickListener. Calling this before onCreate has built the
	 * container throws.
	 */
	public static final void addButton(BaseActivity activity, String label, Function0 handler) {
		ViewGroup group = activity.getWeeklyContainer();
		Button button = new Button(activity);
		button.setText(label);
		button.setOnClickListener(new HomeClickListener(handler));
		button.setBackgroundResource(R.drawable.bg_weekly_button);
		group.addView(button);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == this.UPDATE_REQUEST_CODE) {
			if (resultCode != -1) {
				if (resultCode != 0) {
					String string = getString(R.string.update_failed_title);
					KotlinChecks.checkNotNullValue(string, "getString(...)");
					String string1 = getString(R.string.update_failed_message, Integer.valueOf(resultCode));
					KotlinChecks.checkNotNullValue(string1, "getString(...)");
					DialogFactory.show(this, string, string1, new ActivityAction(this, 2), null, 32);
					Log.d("AppUpdate", "Update failed with result code: " + resultCode);
					AdManager.showMessage(this, "Update failed with result code: " + resultCode);
				} else {
					String string = getString(R.string.update_canceled_title);
					KotlinChecks.checkNotNullValue(string, "getString(...)");
					String string1 = getString(R.string.update_canceled_message);
					KotlinChecks.checkNotNullValue(string1, "getString(...)");
					DialogFactory.show(this, string, string1, new ActivityAction(this, 1), null, 32);
					Log.d("AppUpdate", "Update canceled.");
					AdManager.showMessage(this, "Update canceled!");
				}
			} else {
				Log.d("AppUpdate", "Update succeeded!");
				AdManager.showMessage(this, "Update succeeded!");
			}
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Every Throwable, including the checked exception getPackageInfo can throw, is passed
		// through rethrow unchanged instead of being wrapped.
		try {
			super.onCreate(bundle);
			// Switch to night mode and apply it to every live delegate
			AppCompatDelegate.setDefaultNightMode(2);
			LayoutInflater layoutInflater = this.getLayoutInflater();
			String s = null;
			// Inflated with no parent and attachToRoot false, so the root is detached until
			// setContentView attaches it.
			View view = layoutInflater.inflate(R.layout.activity_base, null, false);
			// viewId always holds the ID currently being looked up, so the error thrown after the
			// labeled block names the first view that is missing.
			int viewId = R.id.option_list;
			LinearLayout layout = (LinearLayout) LevelParser.findView(view, R.id.option_list);
			// On success the code returns from inside this block. A missing direct child either
			// falls out of the nested ifs or breaks out, and both paths reach the throw that names
			// viewId.
			l2:
			{
				if (layout != null) {
					viewId = R.id.header;
					View view1 = LevelParser.findView(view, R.id.header);
					if (view1 != null) {
						// nextId tracks the header's children separately, because those are looked
						// up inside the header and reported with the header's resources. For
						// example, if text_header_score is missing, nextId is set to that ID and
						// the message names it.
						int nextId = R.id.avatar;
						ShapeableImageView view2 = (ShapeableImageView) LevelParser.findView(view1, R.id.avatar);
						if (view2 != null) {
							ConstraintLayout layout1 = (ConstraintLayout) view1;
							nextId = R.id.text_header_level;
							TextView view3 = (TextView) LevelParser.findView(view1, R.id.text_header_level);
							if (view3 != null) {
								TextView view4 = (TextView) LevelParser.findView(view1, R.id.text_header_score);
								if (view4 != null) {
									TextView view5 = (TextView) LevelParser.findView(view1, R.id.text_name);
									if (view5 != null) {
										TextView view6 = (TextView) LevelParser.findView(view1, R.id.text_header_coins);
										if (view6 != null) {
											TextView view7 = (TextView) LevelParser.findView(view1, R.id.text_header_rank);
											if (view7 != null) {
												// The header children are grouped only after all six
												// are found, so a partly filled HeaderViews is never
												// stored.
												HeaderViews headerViews = new HeaderViews();
												headerViews.avatarView = view2;
												headerViews.levelText = view3;
												headerViews.scoreText = view4;
												headerViews.nameText = view5;
												headerViews.coinsText = view6;
												headerViews.rankText = view7;
												viewId = R.id.button_menu;
												ImageView view8 = (ImageView) LevelParser.findView(view, R.id.button_menu);
												if (view8 != null) {
													viewId = R.id.animation;
													LottieAnimationView view9 = (LottieAnimationView) LevelParser.findView(view,
															R.id.animation);
													if (view9 != null) {
														viewId = R.id.scroll;
														if ((ScrollView) LevelParser.findView(view, R.id.scroll) != null) {
															viewId = R.id.text_version;
															TextView view10 = (TextView) LevelParser.findView(view, R.id.text_version);
															if (view10 != null) {
																viewId = R.id.text_footer;
																TextView view11 = (TextView) LevelParser.findView(view, R.id.text_footer);
																if (view11 != null) {
																	ConstraintLayout layout2 = (ConstraintLayout) view;
																	WeeklyBinding weeklyBinding = new WeeklyBinding();
																	weeklyBinding.root = layout2;
																	weeklyBinding.optionList = layout;
																	weeklyBinding.header = headerViews;
																	weeklyBinding.menuButton = view8;
																	weeklyBinding.animationView = view9;
																	weeklyBinding.versionText = view10;
																	weeklyBinding.footerText = view11;
																	this.binding = weeklyBinding;
																	// The content view is set before anything reads
																	// getBinding, so the code below can use the binding
																	// freely.
																	this.setContentView((ConstraintLayout) this.getBinding().root);
																	// Ask Play for the current update info
																	ComponentHolder componentHolder;
																	// The shared holder is created lazily under the
																	// class lock, so concurrent first calls still build
																	// only one. The application context is preferred,
																	// and the activity is used only when that context is
																	// null.
																	synchronized (LifecycleHelper.class) {
																		if (LifecycleHelper.holder == null) {
																			Context applicationContext = this.getApplicationContext();
																			Context context = applicationContext == null
																					? this : applicationContext;
																			ContextModule contextModule = new ContextModule(context, 1);
																			LifecycleHelper.holder = new ComponentHolder(contextModule);
																		}
																		componentHolder = LifecycleHelper.holder;
																	}
																	UpdateManager updateManager = (UpdateManager) ((InstanceProvider) componentHolder.provider).get();
																	String packageName = updateManager.context.getPackageName();
																	PlayLogger logger = UpdateService.LOGGER;
																	UpdateService updateService = updateManager.service;
																	ServiceBinder binder = updateService.binder;
																	Task task;
																	// With no service binder, the task fails at once
																	// with UpdateException(-9), and an error is logged
																	// only if the PlayCore tag is loggable at ERROR
																	// (level 6).
																	if (binder == null) {
																		Object[] errorArgs = {-9};
																		logger.getClass();
																		if (Log.isLoggable("PlayCore", 6)) {
																			Log.e("PlayCore",
																					PlayLogger.format(logger.tag, "onError(%d)", errorArgs));
																		}
																		task = Tasks.forException(new UpdateException(-9));
																	} else {
																		logger.info("requestUpdateInfo(%s)", packageName);
																		// Otherwise the request is posted to the binder's
																		// handler, and the returned task completes when the
																		// request work sets the completion source.
																		TaskCompletionSource source = new TaskCompletionSource<>();
																		UpdateRequestTask requestTask = new UpdateRequestTask(updateService, source, packageName,
																				source);
																		UpdateRequestTask postTask = new UpdateRequestTask(binder, source, source, requestTask);
																		binder.getHandler().post(postTask);
																		task = source.getTask();
																	}
																	ActivityCallback updateCallback = new ActivityCallback(updateManager, this);
																	// The success and failure listeners are attached the
																	// same way on both branches, so an early failure
																	// still reaches the failure listener.
																	task.addOnSuccessListener(new TaskListener(updateCallback, 14))
																			.addOnFailureListener(new TaskListener(this, 15));
																	SharedPreferences emailPrefs = PreferencesHolder.prefs;
																	String string;
																	if (emailPrefs != null) {
																		string = emailPrefs.getString("userEmail", null);
																	} else {
																		string = null;
																	}
																	// Throws when no email is stored or the preferences
																	// are null, so this screen needs a signed-in user
																	// saved beforehand.
																	KotlinChecks.checkNotNull(string);
																	SharedPreferences picturePrefs = PreferencesHolder.prefs;
																	String defaultPicture = "";
																	if (picturePrefs != null) {
																		s = picturePrefs.getString("pictureUrl", "");
																	}
																	// When the preferences are null or hold no picture
																	// value, the defaultPicture fallback is passed
																	// instead of null.
																	AdManager.loadAvatar(this, string, s != null ? s : defaultPicture,
																			new ActivityAction(this, 3), new ActivityCallback(this, 9));
																	((TextView) ((HeaderViews) this.getBinding().header).coinsText)
																			.setOnClickListener(new MenuClickListener(this, 0));
																	((ImageView) this.getBinding().menuButton)
																			.setOnClickListener(new MenuClickListener(this, 1));
																	// Each card array needs at least two entries: the
																	// first is the title and index 1 the subtitle. A
																	// shorter array throws
																	// ArrayIndexOutOfBoundsException.
																	String[] stringArray = this.getResources()
																			.getStringArray(R.array.card_leaderboard);
																	KotlinChecks.checkNotNullValue(stringArray, "getStringArray(...)");
																	Object firstValue = ArrayJoiner.first(stringArray);
																	KotlinChecks.checkNotNullValue(firstValue, "first(...)");
																	String s2 = (String) firstValue;
																	String s3 = stringArray[1];
																	KotlinChecks.checkNotNullValue(s3, "get(...)");
																	// Cards appear in the option list in call order:
																	// leaderboard, timer game, one-on-one, how-fast,
																	// weekly, then coins.
																	this.addOptionCard(s2, s3, R.raw.lottie_leaderboard, new ActivityCallback(this, 5));
																	String[] stringArray1 = this.getResources()
																			.getStringArray(R.array.card_timer_game);
																	KotlinChecks.checkNotNullValue(stringArray1, "getStringArray(...)");
																	Object firstValue1 = ArrayJoiner.first(stringArray1);
																	KotlinChecks.checkNotNullValue(firstValue1, "first(...)");
																	String s4 = (String) firstValue1;
																	String s5 = stringArray1[1];
																	KotlinChecks.checkNotNullValue(s5, "get(...)");
																	this.addOptionCard(s4, s5, R.raw.lottie_timer_game, new ActivityCallback(this, 6));
																	String[] stringArray2 = this.getResources()
																			.getStringArray(R.array.card_one_on_one);
																	KotlinChecks.checkNotNullValue(stringArray2, "getStringArray(...)");
																	Object firstValue2 = ArrayJoiner.first(stringArray2);
																	KotlinChecks.checkNotNullValue(firstValue2, "first(...)");
																	String s6 = (String) firstValue2;
																	Object lastValue2 = ArrayJoiner.last(stringArray2);
																	KotlinChecks.checkNotNullValue(lastValue2, "last(...)");
																	// This card takes its subtitle from the array's last
																	// entry, which equals index 1 only when the array
																	// has exactly two entries.
																	this.addOptionCard(s6, (String) lastValue2, R.raw.lottie_one_on_one, new ActivityCallback(this, 7));
																	String[] stringArray3 = this.getResources()
																			.getStringArray(R.array.card_how_fast);
																	KotlinChecks.checkNotNullValue(stringArray3, "getStringArray(...)");
																	Object firstValue3 = ArrayJoiner.first(stringArray3);
																	KotlinChecks.checkNotNullValue(firstValue3, "first(...)");
																	String s7 = (String) firstValue3;
																	String s8 = stringArray3[1];
																	KotlinChecks.checkNotNullValue(s8, "get(...)");
																	this.addOptionCard(s7, s8, R.raw.lottie_how_fast, new ActivityCallback(this, 8));
																	String string1 = this.getString(R.string.weekly_title);
																	KotlinChecks.checkNotNullValue(string1, "getString(...)");
																	String string2 = this.getString(R.string.weekly_subtitle);
																	KotlinChecks.checkNotNullValue(string2, "getString(...)");
																	// The weekly card gets a handler that ignores
																	// clicks; its content comes from the buttons that
																	// addButton places in the container below.
																	BindingHolder weeklyCard = this.addOptionCard(string1, string2, R.raw.lottie_weekly, LogCallback.ignoreView);
																	LinearLayout layout3 = new LinearLayout(this);
																	layout3.setOrientation(LinearLayout.VERTICAL);
																	// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so
																	// the container fills the card's width and wraps its
																	// height. It has 10 dp margins on the left, right
																	// and bottom and none on top.
																	ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1,
																			-2);
																	int margin = LifecycleHelper.dpToPx(10, this);
																	params.setMargins(margin, 0, margin, margin);
																	layout3.setLayoutParams(params);
																	this.weeklyContainer = layout3;
																	LinearLayout cardContent = (LinearLayout) weeklyCard.secondary;
																	cardContent.setGravity(Gravity.CENTER);
																	cardContent.addView(this.getWeeklyContainer());
																	String[] stringArray4 = this.getResources()
																			.getStringArray(R.array.card_coins);
																	KotlinChecks.checkNotNullValue(stringArray4, "getStringArray(...)");
																	Object firstValue4 = ArrayJoiner.first(stringArray4);
																	KotlinChecks.checkNotNullValue(firstValue4, "first(...)");
																	String s9 = (String) firstValue4;
																	String s10 = stringArray4[1];
																	KotlinChecks.checkNotNullValue(s10, "get(...)");
																	// The coins card's handler receives the whole coins
																	// array, not just the title and subtitle.
																	this.addOptionCard(s9, s10, R.raw.lottie_coins,
																			new BoundHandler(1, this, stringArray4));
																	Object[] labelArgs = new Object[2];
																	// getPackageInfo declares the checked
																	// NameNotFoundException, which the surrounding catch
																	// passes through rethrow.
																	PackageInfo packageInfo = this.getPackageManager()
																			.getPackageInfo(this.getPackageName(), 0);
																	TextView versionText = (TextView) this.getBinding().versionText;
																	labelArgs[0] = this.getPackageManager()
																			.getApplicationLabel(this.getApplicationInfo())
																			.toString();
																	labelArgs[1] = packageInfo.versionName;
																	// The version text is formatted from two arguments:
																	// the app label first, then versionName.
																	versionText.setText(this.getString(R.string.app_version, labelArgs));
																	BillingManager billingManager = BillingManager.INSTANCE;
																	// The billing client is created by init and
																	// connected only if it exists; onDestroy disconnects
																	// it and clears the shared reference.
																	BillingManager.init(this);
																	Log.d("HexagonGame", "Billing Service is connecting...");
																	BillingConnection client = BillingManager.billingClient;
																	if (client != null) {
																		client.connect(new BillingStateListener(25));
																	}
																	((LottieAnimationView) this.getBinding().animationView)
																			.setOnClickListener(new MenuClickListener(this, 2));
																	((TextView) ((HeaderViews) this.getBinding().header).levelText)
																			.setOnClickListener(new MenuClickListener(this, 3));
																	View scoreView = (TextView) ((HeaderViews) this.getBinding().header).scoreText;
																	scoreView.setOnClickListener(new HomeClickListener(scoreView, 1));
																	View rankView = (TextView) ((HeaderViews) this.getBinding().header).rankText;
																	rankView.setOnClickListener(new HomeClickListener(rankView, 1));
																	View avatarView = (ShapeableImageView) ((HeaderViews) this.getBinding().header).avatarView;
																	avatarView.setOnClickListener(new HomeClickListener(avatarView, 1));
																	int sdkInt = Build.VERSION.SDK_INT;
																	// Both branches register the same receiver for the
																	// same "PURCHASE_COMPLETE" action; below API 33
																	// ContextCompat is given the not-exported flag.
																	if (sdkInt >= 33) {
																		ReceiverRegistrar.register(this, this.purchaseReceiver,
																				new IntentFilter("PURCHASE_COMPLETE"));
																	} else {
																		ContextCompat.registerReceiver(this, this.purchaseReceiver,
																				new IntentFilter("PURCHASE_COMPLETE"), ContextCompat.RECEIVER_NOT_EXPORTED);
																	}
																	((TextView) this.getBinding().footerText)
																			.setOnClickListener(new MenuClickListener(this, 4));
																	((TextView) this.getBinding().versionText)
																			.setOnClickListener(new MenuClickListener(this, 5));
																	LifecycleHelper.register(this.getOnBackPressedDispatcher(), new ActivityCallback(this, 10));
																	// POST_NOTIFICATIONS is a runtime permission only
																	// from API 33, so older versions skip the request.
																	if (sdkInt >= 33) {
																		this.notificationPermissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
																	}
																	// Returning here keeps a fully built screen from
																	// reaching the missing-view throws below.
																	return;
																}
															}
														}
													}
												}
												// Reached when all header children exist but a later
												// direct child is missing; viewId then names that
												// child for the message below.
												break l2;
											}
											nextId = R.id.text_header_rank;
										} else {
											nextId = R.id.text_header_coins;
										}
									} else {
										nextId = R.id.text_name;
									}
								} else {
									nextId = R.id.text_header_score;
								}
							}
						}
						String missingName = "Missing required view with ID: ".concat(view1.getResources().getResourceName(nextId));
						throw new NullPointerException(missingName);
					}
				}
			}
			// Covers a missing option list or header and the break above; viewId names whichever
			// lookup failed last.
			String missingName = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
			throw new NullPointerException(missingName);
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		BillingManager billingManager = BillingManager.INSTANCE;
		BillingConnection client = BillingManager.billingClient;
		if (client != null) {
			client.disconnect();
		}
		BillingManager.billingClient = null;
		this.unregisterReceiver(this.purchaseReceiver);
	}

	@Override
	public final void onPause() {
		super.onPause();
		BindingHolder monitor = this.connectivityMonitor;
		if (monitor == null) {
			KotlinChecks.throwUninitialized("connectivityMonitor");
			throw null;
		}
		((ConnectivityManager) monitor.primary).unregisterNetworkCallback((ConnectivityCallback) monitor.secondary);
		this.mainHandler.removeCallbacks(this.loadRunnable);
	}

	@Override
	public final void onResume() {
		try {
			super.onResume();
			BindingHolder monitor = new BindingHolder(this);
			this.connectivityMonitor = monitor;
			// Watch for internet-capable networks
			NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
			((ConnectivityManager) monitor.primary).registerNetworkCallback(request, (ConnectivityCallback) monitor.secondary);
			AdManager.showBanner(this, AdPlacement.MAIN);
			HeaderViews header = (HeaderViews) this.getBinding().header;
			TextView coinsView = (TextView) header.coinsText;
			TextView levelView = (TextView) header.levelText;
			AdManager.bindHeader(this, (ShapeableImageView) header.avatarView, (TextView) header.nameText, (TextView) header.rankText, (TextView) header.scoreText, coinsView, levelView);
			ActivityCallback profileCallback = new ActivityCallback(this, 11);
			Log.i("HexagonGame", "Load profile from server");
			String tag = NetworkClient.baseUrl;
			NetworkClient.loadProfile(this, new BoundHandler(4, this, profileCallback), new ConsumerAdapter(profileCallback, 14));
			// The weekly container is disabled before the weekly problems request is sent.
			this.getWeeklyContainer().setEnabled(false);
			ActivityCallback weeklyCallback = new ActivityCallback(this, 14);
			ResponseParser parser = ResponseParser.DEFAULT;
			JSONObject object = new JSONObject();
			SharedPreferences prefs = PreferencesHolder.prefs;
			// With org.json, putting a null value removes the key, so with no stored email the
			// request body is an empty object.
			JSONObject object1 = object.put("email", prefs != null ? prefs.getString("userEmail", null) : null);
			KotlinChecks.checkNotNull(object1);
			NetworkClient.postJson(this, "https://game-server.example/api/get.weekly.problems.php", object1, new ErrorCallback(8, parser),
					new ConsumerAdapter(weeklyCallback, 28));
			this.mainHandler.post(this.loadRunnable);
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Inflates one card and checks its views in order: content, animation, subtitle, title. It
	 * then sets the texts and animation, links a click on the root to the handler with the holder,
	 * and appends the card to the option list. If, for example, the subtitle is missing, the
	 * exception names card_subtitle and the title is never checked.
	 */
	public final BindingHolder addOptionCard(String title, String subtitle, int animationRes, Function1 handler) {
		View view = this.getLayoutInflater().inflate(R.layout.item_option_card, null, false);
		int viewId = R.id.card_content;
		LinearLayout layout = (LinearLayout) LevelParser.findView(view, R.id.card_content);
		if (layout != null) {
			viewId = R.id.card_animation;
			LottieAnimationView view1 = (LottieAnimationView) LevelParser.findView(view, R.id.card_animation);
			if (view1 != null) {
				viewId = R.id.card_subtitle;
				TextView view2 = (TextView) LevelParser.findView(view, R.id.card_subtitle);
				if (view2 != null) {
					viewId = R.id.card_title;
					TextView view3 = (TextView) LevelParser.findView(view, R.id.card_title);
					if (view3 != null) {
						ConstraintLayout layout1;
						// The holder keeps the root, content layout, animation and both texts;
						// callers such as onCreate read the content layout from it to add their
						// own views.
						BindingHolder card = new BindingHolder(layout1 = (ConstraintLayout) view, layout, view1, view2, view3);
						view3.setText(title);
						view2.setText(subtitle);
						view1.setAnimation(animationRes);
						layout1.setOnClickListener(new ActionClickListener(handler, card));
						((LinearLayout) this.getBinding().optionList).addView(layout1);
						return card;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Opens a dialog to edit the header name, prefilled with the current text and showing either
	 * the given bitmap or the default avatar. Cancel dismisses the dialog, and Save hands the
	 * binding, callback, dialog and activity to ActionClickListener2.
	 */
	public final void showEditDialog(Bitmap bitmap) {
		String string = this.getString(R.string.edit_name_title);
		KotlinChecks.checkNotNullValue(string, "getString(...)");
		String string1 = this.getString(R.string.edit_name_message);
		KotlinChecks.checkNotNullValue(string1, "getString(...)");
		String s = ((TextView) ((HeaderViews) this.getBinding().header).nameText).getText().toString();
		ActivityCallback nameCallback = new ActivityCallback(this, 4);
		KotlinChecks.checkNotNullParameter(s, "currentText");
		Dialog dialog = new Dialog(this);
		View view = dialog.getLayoutInflater().inflate(R.layout.dialog_edit_name, null, false);
		// viewId names the view being looked up so the missing-view exception reports it; the
		// lookup order is cancel, save, input, avatar, title, message.
		int viewId = R.id.button_cancel;
		Button button = (Button) LevelParser.findView(view, R.id.button_cancel);
		if (button != null) {
			viewId = R.id.button_save;
			Button button1 = (Button) LevelParser.findView(view, R.id.button_save);
			if (button1 != null) {
				viewId = R.id.input_name;
				EditText text = (EditText) LevelParser.findView(view, R.id.input_name);
				if (text != null) {
					viewId = R.id.image_edit_avatar;
					ImageView view1 = (ImageView) LevelParser.findView(view, R.id.image_edit_avatar);
					if (view1 != null) {
						viewId = R.id.text_dialog_title;
						TextView view2 = (TextView) LevelParser.findView(view, R.id.text_dialog_title);
						if (view2 != null) {
							viewId = R.id.text_dialog_message;
							TextView view3 = (TextView) LevelParser.findView(view, R.id.text_dialog_message);
							if (view3 != null) {
								View view4 = button1;
								LinearLayout layout;
								TextView view5;
								TextView view6;
								EditText text1;
								ImageView view7;
								EditNameBinding dialogBinding = new EditNameBinding(layout = (LinearLayout) view, button, button1, text1 = text,
										view7 = view1, view6 = view2, view5 = view3);
								dialog.setContentView(layout);
								Window window = dialog.getWindow();
								if (window != null) {
									// The window background is made transparent so the layout's
									// own background shapes the dialog.
									window.setBackgroundDrawableResource(android.R.color.transparent);
								}
								// Newlines become <br/> before HTML parsing, because HTML treats a
								// plain newline as a space and would lose the line breaks.
								view6.setText(Formatter.fromHtml(StringReplacer.replace(string, "\n", "<br/>")));
								view5.setText(Formatter.fromHtml(StringReplacer.replace(string1, "\n", "<br/>")));
								Editable editable = Editable.Factory.getInstance().newEditable(s);
								KotlinChecks.checkNotNullValue(editable, "newEditable(...)");
								TextView view8 = text1;
								view8.setText(editable);
								// At most 32 characters are kept; longer typed or pasted input is
								// cut to fit rather than rejected.
								view8.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(32)});
								// Fall back to the default picture when no bitmap is given
								kotlin.Unit unit;
								// unit stays null only when no bitmap is given, which sends the
								// image to the default avatar below.
								if (bitmap != null) {
									view7.setImageBitmap(bitmap);
									unit = UnitValue.INSTANCE;
								} else {
									unit = null;
								}
								if (unit == null) {
									view7.setImageResource(R.drawable.avatar_default);
								}
								button.setOnClickListener(new DialogDismissClickListener(dialog, 2));
								// Save gets the whole dialog binding, so the handler can read the
								// edited text from the input field.
								view4.setOnClickListener(new ActionClickListener2(dialogBinding, nameCallback, dialog, this, 1));
								dialog.show();
								return;
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Throws the uninitialized-property error when called before onCreate has finished building
	 * the views.
	 */
	public final WeeklyBinding getBinding() {
		WeeklyBinding weeklyBinding = this.binding;
		if (weeklyBinding == null) {
			KotlinChecks.throwUninitialized("binding");
			throw null;
		}
		return weeklyBinding;
	}

	/**
	 * Runs when the help text of the menu's about entry is confirmed. The dialog has already shown
	 * everything the entry offers, so nothing more is done.
	 */
	public static final void handleAction(BaseActivity activity) {
	}

	/** The binding under the name the menu callbacks use. */
	public final WeeklyBinding layout() {
		return getBinding();
	}

	/**
	 * Throws the uninitialized-property error when called before onCreate has created the
	 * container.
	 */
	public final LinearLayout getWeeklyContainer() {
		LinearLayout layout = this.weeklyContainer;
		if (layout == null) {
			KotlinChecks.throwUninitialized("weeklyContainer");
			throw null;
		}
		return layout;
	}

	/**
	 * T is erased at runtime, so the cast does nothing and the original Throwable, checked or not,
	 * is thrown unchanged. The RuntimeException return type lets callers write throw
	 * rethrow(error) so the compiler sees the path end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
