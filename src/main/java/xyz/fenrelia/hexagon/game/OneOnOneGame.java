/*
 * Runs a two-player match on a hex board, kept in step through a realtime database tree under the
 * current gameId. onCreate binds the views, shows a waiting dialog and schedules a one-minute
 * cancel. When the game is joined, the dialog fades out, and startGame registers a listener on the
 * game node, loads the problem, lays out the hexes and starts a countdown. Each board update
 * writes this player's selected cells under users/<playerIndex>/movement, and the opponent's side
 * is read from the other slot, playerIndex ^ 1. After the player finishes, endGame compares both
 * results once the opponent is ready, and leaveGame removes the listeners and deletes the game
 * node.
 */
package xyz.fenrelia.hexagon.game;

import app.ui.LifecycleHelper;

import A3.MovementListener;

import app.ads.AdManager;
import app.holders.DialogHolder;
import ui.ToolbarBinding;
import F0.ValueListener;

import kotlin.Pair;
import kotlin.Lazy;

import app.animation.AnimationUtils;

import collections.CollectionExt;
import app.collections.ConsumerAdapter;
import collections.EmptyListHolder;
import collections.ListFactory;

import R2.DbQuery;
import R2.DbReference;

import T0.GameEventListener;

import kotlin.jvm.functions.Function1;

import app.lang.KotlinChecks;
import kotlin.jvm.internal.Lambda;

import W2.DbPath;
import W2.DbRepo;
import W2.EventRegistration;

import app.levels.LevelParser;

import Z2.Assertions;
import Z2.PathValidator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b3.QueryDescriptor;
import b3.QueryOptions;

import com.google.android.gms.common.internal.Objects;
import com.google.android.material.imageview.ShapeableImageView;

import e3.BlankNode;
import e3.ChildPathIndex;
import e3.DataNode;
import e3.KeyOrder;
import e3.NodeKey;
import e3.NumberNode;
import e3.PriorityOrder;
import e3.TextNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.format.Formatter;

import o3.SnapshotListener;

import app.callbacks.PreferencesHolder;

import org.json.JSONObject;

import app.board.ActionEvent;

import bindings.GameBinding2;
import r4.OpponentCardBinding;

import app.game.CancelGameRunnable;
import app.game.FirebaseRootProvider;
import app.game.GameBoardActivity;
import app.game.GameCallbacks;
import app.game.StoreResultLambda;
import app.game.GameState;
import app.game.OneOnOneActionLambda;
import app.game.Opponent;
import app.game.TapCountClickListener;
import app.game.WaitingDialogTask;

import app.game2.ConstantSupplier;
import app.game2.CountdownTimer;
import app.game2.MessageHelper;
import app.game2.SpeechManager;

import app.remote.LoggingCallback;
import app.remote.NetworkClient;
import app.remote.ErrorCallback;

import xyz.fenrelia.hexagon.R;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class OneOnOneGame extends GameBoardActivity {

	public static final int INITIAL_INDEX = 0;

	public GameBinding2 binding;
	/**
	 * Every database path this class builds starts with child(gameId), so this must hold the real
	 * id before any read or write.
	 */
	public String gameId = "";
	/**
	 * Set to true only in initViews; endGame combines it with opponent.isMuted to choose the first
	 * outcome branches.
	 */
	public boolean playerFinished;
	/**
	 * Slot of this player under users; the opponent's slot is derived as playerIndex ^ 1, which
	 * swaps 0 and 1.
	 */
	public int playerIndex;
	/**
	 * Must be set before startGame runs, which throws an uninitialized error when it is still
	 * null.
	 */
	public JSONObject problemJson;
	/**
	 * Milliseconds left on the countdown when this player finished; it is the last tie-breaker in
	 * endGame, against opponent.lastSeenMillis.
	 */
	public long timeLeft;

	public Opponent opponent;
	/**
	 * WAITING blocks the movement writes in buildBoard, PLAYING is set at the end of startGame,
	 * and END is set once in endGame so the outcome is shown only one time.
	 */
	public GameState state = GameState.WAITING;
	/**
	 * Resolved on the first getDatabase call and reused afterwards, so every path hangs off the
	 * same root reference.
	 */
	public final Lazy lazyRoot = kotlin.LazyKt.lazy(FirebaseRootProvider.FIREBASE_ROOT_PROVIDER);
	public boolean canRetry = true;
	public boolean paused;

	/**
	 * Bound to the main looper, so the delayed cancel runnables run on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Posted for 60 seconds in onViewsBound and removed in onGameJoined; if it is still pending
	 * when the minute ends, the waiting game is cancelled.
	 */
	public final CancelGameRunnable cancelRunnable = new CancelGameRunnable(this, 0);

	/**
	 * The same instance is registered by startListening and removed by leaveGame, so removal
	 * matches the registration only while this reference stays unchanged.
	 */
	public final MovementListener movementListener = new MovementListener(this);
	/**
	 * Registered on the game node in startGame and removed from that node in leaveGame.
	 */
	public final GameEventListener gameListener = new GameEventListener(this, 22);

	public final ArrayList pendingIds = ListFactory.arrayListOf(new Long[]{0L});

	/**
	 * onHexClicked forwards every hex tap to this function, so replacing it changes what a tap
	 * does.
	 */
	public Lambda actionHandler = StoreResultLambda.HEX_CALLBACK_2;

	/**
	 * Called after the selection changes: it publishes the selection when not WAITING, refreshes
	 * the count and sum labels, and recolors the opponent's cells by overlap.
	 */
	@Override
	public final void buildBoard() {
		Log.i("HexagonGame", "Before Update!");

		ArrayList entries = selected;
		int sum = sumCells(entries);

		// While WAITING there is no active game node to write to, so only the local labels are
		// refreshed.
		if (state != GameState.WAITING) {
			DbReference movementRef = getDatabase()
				.child(gameId)
				.child("users")
				.child(String.valueOf(playerIndex))
				.child("movement");
			// Flatten the selected cells into "x,y,x,y,..."
			ArrayList coordinates = new ArrayList<>();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				Pair entry = (Pair) iterator.next();
				CollectionsKt.addAll(coordinates, ListFactory.listOf(new Object[]{entry.getFirst(), entry.getSecond()}));
			}
			// The coordinate pairs become one flat comma list, for example cells (2,3) and (4,1)
			// give "2,3,4,1".
			movementRef.setValue(CollectionExt.joinToString(coordinates, ",", null, null, null, 62));

			showToast(-16711936, Formatter.formatNumber(sum));
		}

		getBinding().countText.setText(Formatter.formatNumber(entries.size()));
		getBinding().sumText.setText(Formatter.formatNumber(sum));

		// Opponent cells that this player also selected get btn3; the rest get top_background, so
		// shared cells stand out.
		if (opponent != null) {
			for (Pair entry : (ArrayList<Pair>) opponent.entries) {
				if (entries.contains(entry)) {
					ActionEvent view3 = getHex(((Number) entry.getFirst()).intValue(), ((Number) entry.getSecond()).intValue());
					if (view3 != null) {
						view3.setBackgroundResource(R.drawable.btn3);
					}
				} else {
					ActionEvent view2 = getHex(((Number) entry.getFirst()).intValue(), ((Number) entry.getSecond()).intValue());
					if (view2 != null) {
						view2.setBackgroundResource(R.drawable.top_background);
					}
				}
			}
		}
	}

	/**
	 * Runs when this player finishes: it stores the remaining time for the opponent to read, marks
	 * the player as finished and paused, then tries to end the game.
	 */
	@Override
	public final void initViews() {
		// The remaining time is the countdown's end time minus now, for example 12000 ms left when
		// endTime is 12 seconds ahead.
		timeLeft = CountdownTimer.endTime - System.currentTimeMillis();
		getDatabase()
			.child(gameId)
			.child("users")
			.child(String.valueOf(playerIndex))
			.child("time")
			.setValue(timeLeft);
		ArrayList entries = selected;
		sumCells(entries);
		entries.size();
		paused = true;
		playerFinished = true;
		maybeFinishGame();
	}

	/**
	 * The game ends only when this player is paused and the opponent exists and is ready;
	 * otherwise the waiting-for-opponent sound plays.
	 */
	public final void maybeFinishGame() {
		if (paused && opponent != null && opponent.isReady) {
			endGame();
		} else {
			MessageHelper.playSound(getSoundEffect(), R.raw.waiting_for_opponent, 0, 0.0f, 6);
		}
	}

	/**
	 * Cancels the countdown, posts a notice to the game server with the user's email and game id,
	 * removes both listeners, and deletes the game node. Then only WAITING calls adjustCoin with a
	 * GameCallbacks callback, while PLAYING and END finish the activity directly.
	 */
	public final void leaveGame() {
		try {
			CountdownTimer.cancel();
			String id = gameId;
			LoggingCallback onResponse = LoggingCallback.ignoreCallback9;
			LoggingCallback onError = LoggingCallback.ignoreCallback3;
			PreferencesHolder.init(this);
			JSONObject params = new JSONObject().put("email", PreferencesHolder.getEmail()).put("id", id);
			KotlinChecks.checkNotNull(params);
			NetworkClient.postJson(this, "https://game-server.example/api/joined.game.php", params,
					new ErrorCallback(1, onResponse), new ErrorCallback(2, onError));
			// playerIndex ^ 1 selects the other player's slot, turning 0 into 1 and 1 into 0. That
			// listener and the game node's are removed before the whole game node is deleted.
			getDatabase().child(gameId).child("users").child(String.valueOf(playerIndex ^ 1)).child("movement").removeListener(movementListener);
			getDatabase().child(gameId).removeListener(gameListener);
			// Writing null deletes the whole game node, both players' entries included.
			getDatabase().child(gameId).setValue(null);
			switch (state) {
				case WAITING:
					NetworkClient.adjustCoin(this, 5, null, null, null, new GameCallbacks(this, 0), 28);
					return;
				case PLAYING:
					finish();
					return;
				case END:
					finish();
					return;
				default:
					return;
			}
		} catch (Throwable thrown) {
			// JSONObject.put declares the checked JSONException, and sneakyThrow rethrows it or
			// any other failure unchanged.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Calls adjustCoin with 5, shows the tie dialog, adds 10 to the stored userScore and plays a
	 * sound; when preferences are missing the score counts as 0, so a stored 7 becomes 17.
	 */
	public final void awardTiePoints() {
		NetworkClient.adjustCoin(this, 5, null, null, null, StoreResultLambda.INT_CALLBACK_2, 28);
		AnimationUtils.showDialog(this, getString(R.string.msg_tie_score), new OneOnOneActionLambda(this, 2));
		SharedPreferences sharedPreferences = PreferencesHolder.prefs;
		int i2 = (sharedPreferences != null ? sharedPreferences.getInt("userScore", 0) : 0) + 10;
		SharedPreferences sharedPreferences2 = PreferencesHolder.prefs;
		SharedPreferences.Editor editor3 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
		if (editor3 != null) {
			SharedPreferences.Editor editor2 = editor3.putInt("userScore", i2);
			if (editor2 != null) {
				editor2.apply();
			}
		}
		MessageHelper.playSound(getSoundEffect(), R.raw.opponent_wins, 0, 0.0f, 6);
	}

	/**
	 * Decides the outcome at most once, since state moves to END before any dialog. It also needs
	 * an opponent, and without one nothing is decided.
	 */
	public final void endGame() {
		CountdownTimer.cancel();
		if (state != GameState.END && opponent != null) {
			state = GameState.END;
			ArrayList entries = selected;
			int sum = sumCells(entries);
			int size = entries.size();
			// The first three branches depend only on playerFinished and opponent.isMuted; the
			// numeric comparisons run only when both are true.
			if (!playerFinished && !opponent.isMuted) {
				awardTiePoints();
			} else if (playerFinished && !opponent.isMuted) {
				showLoseDialog();
			} else if (!playerFinished && opponent.isMuted) {
				showWinDialog();
			} else if (sum < opponent.rank) {
				showLoseDialog();
			} else if (sum > opponent.rank) {
				showWinDialog();
			} else if (size < opponent.wins) {
				showLoseDialog();
			} else if (size > opponent.wins) {
				showWinDialog();
			} else if (timeLeft > opponent.lastSeenMillis) {
				showLoseDialog();
			} else if (timeLeft < opponent.lastSeenMillis) {
				showWinDialog();
			} else {
				awardTiePoints();
			}
		}
		// Runs on every call, even when the outcome was already decided or the opponent is null.
		NetworkClient.updateScoreLevel(this, StoreResultLambda.JSON_CALLBACK_2);
	}

	/**
	 * Binds the layout by hand: missingId always holds the id being checked, so the exception
	 * names the first view the layout lacks.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		LayoutInflater layoutInflater = getLayoutInflater();
		View view = layoutInflater.inflate(R.layout.activity_one_on_one, null, false);
		int missingId = R.id.board;
		View boardView = LevelParser.findChildView(view, R.id.board);
		if (boardView != null) {
			ToolbarBinding board = ToolbarBinding.bind(boardView);
			missingId = R.id.content;
			if (LevelParser.findChildView(view, R.id.content) != null) {
				missingId = R.id.avatar_left;
				ShapeableImageView firstAvatar = (ShapeableImageView) LevelParser.findChildView(view, R.id.avatar_left);
				if (firstAvatar != null) {
					missingId = R.id.avatar_right;
					ShapeableImageView secondAvatar = (ShapeableImageView) LevelParser.findChildView(view, R.id.avatar_right);
					if (secondAvatar != null) {
						missingId = R.id.button_close;
						ImageView imageButton = (ImageView) LevelParser.findChildView(view, R.id.button_close);
						if (imageButton != null) {
							missingId = R.id.text_game_title;
							TextView textButton = (TextView) LevelParser.findChildView(view, R.id.text_game_title);
							if (textButton != null) {
								missingId = R.id.text_sum;
								TextView sumText = (TextView) LevelParser.findChildView(view, R.id.text_sum);
								if (sumText != null) {
									missingId = R.id.text_secondary;
									TextView secondaryText = (TextView) LevelParser.findChildView(view, R.id.text_secondary);
									if (secondaryText != null) {
										missingId = R.id.text_count;
										TextView countText = (TextView) LevelParser.findChildView(view, R.id.text_count);
										if (countText != null) {
											missingId = R.id.text_detail;
											TextView detailText = (TextView) LevelParser.findChildView(view, R.id.text_detail);
											if (detailText != null) {
												missingId = R.id.text_status;
												TextView statusText = (TextView) LevelParser.findChildView(view, R.id.text_status);
												if (statusText != null) {
													missingId = R.id.text_user_name;
													TextView userNameText = (TextView) LevelParser.findChildView(view, R.id.text_user_name);
													if (userNameText != null) {
														missingId = R.id.text_timer;
														TextView timerText = (TextView) LevelParser.findChildView(view, R.id.text_timer);
														if (timerText != null) {
															missingId = R.id.panel_players;
															if ((LinearLayout) LevelParser.findChildView(view, R.id.panel_players) != null) {
																// The root of the inflated layout is used as a
																// FrameLayout, the container for the dialogs and
																// cards added later.
																FrameLayout rootLayout = (FrameLayout) view;
																this.binding = new GameBinding2(rootLayout, board, firstAvatar, secondAvatar,
																		imageButton, textButton, sumText, secondaryText, countText, detailText,
																		statusText, userNameText, timerText);
																// Reached only when every required view was found;
																// any missing one falls through to the throw below.
																onViewsBound();
																return;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	/**
	 * Shows the content invisible, lays the waiting dialog on top, arms the one-minute cancel,
	 * sets the back and tap handlers, fades the content in, queries recent games and loads the
	 * user's avatar.
	 */
	private void onViewsBound() {
		GameBinding2 binding = getBinding();
		setContentView(binding.root);
		binding = getBinding();
		binding.root.setAlpha(0.0f);
		DialogHolder holder = AdManager.createDialog(this, R.raw.lottie_waiting_opponent, getString(R.string.msg_waiting_for_opponent));
		binding = getBinding();
		ConstraintLayout root3 = (ConstraintLayout) holder.root;
		binding.root.addView(root3);
		// 60000 ms is one minute; onGameJoined removes this runnable, so it fires only when nobody
		// joins in time.
		handler.postDelayed(cancelRunnable, 60000L);
		PreferencesHolder.init(this);
		binding = getBinding();
		binding.timerText.setText(Formatter.formatTime(0));
		LifecycleHelper.addCallback(getOnBackPressedDispatcher(), new GameCallbacks(this, 2));

		binding = getBinding();
		binding.imageButton.setOnClickListener(new TapCountClickListener(this, 0));
		// freePlay is turned on before the first board interaction.
		freePlay = true;
		FrameLayout root = getBinding().root;
		AnimationUtils.animateAlphaThen(root, new float[]{0.0f, 1.0f}, 0L, new WaitingDialogTask(this, holder, 1), 4);

		// Query games accessed no later than ten minutes ago
		long millis = System.currentTimeMillis() - 600000;
		DbQuery db3 = getDatabase();
		// This builds an orderByChild("lastTimeAccessed").endAt(millis) query by hand and repeats
		// the library's argument checks along the way.
		PathValidator.validateKey("lastTimeAccessed");
		if (db3.orderBySet) {
			throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
		}
		DbPath path = new DbPath("lastTimeAccessed");
		if (path.size() == 0) {
			throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
		}
		ChildPathIndex index = new ChildPathIndex(path);
		QueryOptions params = ((QueryOptions) db3.params).copy();
		params.index = index;
		Assertions.assertWithMessage("Validation of queries failed.", params.isValid());
		// The end bound is stored as a number node with a blank priority, for example now
		// 1,000,000,000 gives 999,400,000.
		Double aDouble = (double) millis;
		BlankNode priority = BlankNode.INSTANCE;
		NumberNode endNode = new NumberNode(aDouble, priority);
		if (params.hasEnd()) {
			throw new IllegalArgumentException("Can't call endAt() or equalTo() multiple times");
		}
		Assertions.assertTrue(true);
		Assertions.assertTrue(!false);
		QueryOptions params2 = params.copy();
		params2.endValue = endNode;
		params2.endName = null;
		// A query may not combine start, end and limit unless the limit mode allows it; here only
		// the end bound is set.
		if (params2.hasStart() && params2.hasEnd() && params2.hasLimit() && (!params2.hasLimit() || params2.limitMode == 0)) {
			throw new IllegalArgumentException("Can't combine startAt(), startAfter(), endAt(), endBefore(), and limit(). Use limitToFirst() or limitToLast() instead");
		}
		// These branches hold the rules for key ordering (string bounds only) and priority
		// ordering (valid priorities only); the index set above is a ChildPathIndex.
		if (!params2.index.equals(KeyOrder.INSTANCE)) {
			if (params2.index.equals(PriorityOrder.INSTANCE)) {
				boolean validPriorities = true;
				if (params2.hasStart()) {
					if (!params2.hasStart()) {
						throw new IllegalArgumentException("Cannot get index start value if start has not been set");
					}
					if (!LevelParser.isValidPriority(params2.startValue)) {
						validPriorities = false;
					}
				}
				if (validPriorities && params2.hasEnd()) {
					if (!params2.hasEnd()) {
						throw new IllegalArgumentException("Cannot get index end value if start has not been set");
					}
					if (!LevelParser.isValidPriority(params2.endValue)) {
						validPriorities = false;
					}
				}
				if (!validPriorities) {
					throw new IllegalArgumentException("When using orderByPriority(), values provided to startAt(), startAfter(), endAt(), endBefore(), or equalTo() must be valid priorities.");
				}
			}
		} else {
			if (params2.hasStart()) {
				if (!params2.hasStart()) {
					throw new IllegalArgumentException("Cannot get index start value if start has not been set");
				}
				DataNode startValue = params2.startValue;
				if (!params2.hasStart()) {
					throw new IllegalArgumentException("Cannot get index start name if start has not been set");
				}
				NodeKey startName = params2.startName;
				NodeKey first = NodeKey.FIRST;
				if (!Objects.equal(startName == null ? first : startName, first) || !(startValue instanceof TextNode)) {
					throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
				}
			}
			if (params2.hasEnd()) {
				if (!params2.hasEnd()) {
					throw new IllegalArgumentException("Cannot get index end value if start has not been set");
				}
				DataNode endValue = params2.endValue;
				if (!params2.hasEnd()) {
					throw new IllegalArgumentException("Cannot get index end name if start has not been set");
				}
				NodeKey endName = params2.endName;
				NodeKey last = NodeKey.LAST;
				if (!(endName == null ? last : endName).equals(last) || !(endValue instanceof TextNode)) {
					throw new IllegalArgumentException("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
				}
			}
		}

		Assertions.assertTrue(params2.isValid());
		// The new query shares the repo and path of the root and carries the validated params;
		// orderBySet makes a second orderBy fail the check used above.
		DbRepo referenceImpl = (DbRepo) db3.repo;
		DbPath path4 = (DbPath) db3.path;
		DbQuery recentGames = new DbQuery();
		recentGames.repo = referenceImpl;
		recentGames.path = path4;
		recentGames.params = params2;
		recentGames.orderBySet = true;
		Assertions.assertWithMessage("Validation of queries failed.", params2.isValid());
		// A single-event listener reads the matching games once and is not kept for later changes.
		recentGames.addSingleListener(new SnapshotListener());
		binding = getBinding();
		binding.textButton.setOnClickListener(new TapCountClickListener(this, 1));
		binding = getBinding();
		SharedPreferences sharedPreferences = PreferencesHolder.prefs;
		// The stored user name may be null, and the label then shows no text.
		String str2 = sharedPreferences != null ? sharedPreferences.getString("userName", null) : null;
		binding.userNameText.setText(str2);
		String str3 = PreferencesHolder.getEmail();
		// The email must be present, otherwise the check throws before the avatar load.
		KotlinChecks.checkNotNull(str3);
		String str4 = PreferencesHolder.getPictureUrl();
		GameCallbacks gameCallbacks = new GameCallbacks(this, 5);
		AdManager.loadAvatar(this, str3, str4, ConstantSupplier.NO_OP_15, gameCallbacks);
	}

	/**
	 * Inflates a card with the given name and avatar and fades it in over one second; after 5
	 * seconds it posts CancelGameRunnable variant 1. missingId names the first view the layout
	 * lacks.
	 */
	public final void showOpponentCard(String name, String email, String picture) {
		View view = getLayoutInflater().inflate(R.layout.item_muted_card, null, false);
		int missingId = R.id.avatar;
		ShapeableImageView avatar = (ShapeableImageView) LevelParser.findChildView(view, R.id.avatar);
		if (avatar != null) {
			missingId = R.id.text_heading;
			if (LevelParser.findChildView(view, R.id.text_heading) != null) {
				missingId = R.id.text_name;
				TextView nameText = (TextView) LevelParser.findChildView(view, R.id.text_name);
				if (nameText != null) {
					missingId = R.id.card_badge;
					if (LevelParser.findChildView(view, R.id.card_badge) != null) {
						ConstraintLayout root = (ConstraintLayout) view;
						OpponentCardBinding opponentCardBinding = new OpponentCardBinding(root, avatar, nameText);
						// The card is added to the game's root frame, so it draws above the board.
						getBinding().root.addView(root);
						nameText.setText(name);
						ConsumerAdapter picCallback = new ConsumerAdapter(opponentCardBinding, 11);
						AdManager.loadAvatar(this, email, picture, ConstantSupplier.NO_OP_16, picCallback);
						AnimationUtils.animateAlpha(root, new float[]{0.0f, 1.0f}, 1000L);
						handler.postDelayed(new CancelGameRunnable(this, 1), 5000L);
						return;
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	/**
	 * Shows the opponent's card, a five-second notice and adds 1 to userScore, so a stored 7
	 * becomes 8; it reads opponent fields, so the opponent must be set, as endGame ensures.
	 */
	public final void showWinDialog() {
		showOpponentCard(opponent.name, opponent.email, opponent.pictureURL);

		String message = getString(R.string.msg_winner);
		AnimationUtils.showNotice(this, message, null, null, 5000L, 44);

		SharedPreferences sp = PreferencesHolder.prefs;
		int score = (sp != null ? sp.getInt("userScore", 0) : 0) + 1;
		SharedPreferences sp2 = PreferencesHolder.prefs;
		SharedPreferences.Editor editor = sp2 != null ? sp2.edit() : null;
		if (editor != null) {
			SharedPreferences.Editor editor2 = editor.putInt("userScore", score);
			if (editor2 != null) {
				editor2.apply();
			}
		}

		MessageHelper.playSound(getSoundEffect(), R.raw.opponent_wins, 0, 0.0f, 6);
	}

	/**
	 * Calls adjustCoin with 10, shows a card with this user's own name, email and picture, shows a
	 * five-second notice, adds 20 to the score and plays a sound.
	 */
	public final void showLoseDialog() {
		NetworkClient.adjustCoin(this, 10, null, null, null, StoreResultLambda.INT_CALLBACK_3, 28);
		SharedPreferences sp = PreferencesHolder.prefs;
		String myName = sp != null ? sp.getString("userName", null) : null;
		// Both the stored user name and the email must be non-null, or these checks throw before
		// the card is built.
		KotlinChecks.checkNotNull(myName);
		String myEmail = PreferencesHolder.getEmail();
		KotlinChecks.checkNotNull(myEmail);
		showOpponentCard(myName, myEmail, PreferencesHolder.getPictureUrl());
		String message = getString(R.string.msg_you_win);
		AnimationUtils.showNotice(this, message, null, null, 5000L, 44);

		SharedPreferences sp2 = PreferencesHolder.prefs;
		// This adds 20 to the stored score and saves it through PreferencesHolder.setUserScore rather
		// than a direct editor.
		int score2 = (sp2 != null ? sp2.getInt("userScore", 0) : 0) + 20;
		PreferencesHolder.setUserScore(score2);
		MessageHelper.playSound(getSoundEffect(), R.raw.opponent_you_win, 0, 0.0f, 6);
	}

	/**
	 * Reads the opponent's whole user node once; the query is also passed to ValueListener.
	 */
	public final void listenOpponentMovement() {
		DbQuery query = getDatabase().child(gameId).child("users").child(String.valueOf(playerIndex ^ 1));
		query.addSingleListener(new ValueListener(18, this, query));
	}

	/** Both players are in: the waiting dialog closes and the game's countdown and board start. */
	public static final void startGame(OneOnOneGame oneOnOneGame, DialogHolder dialogHolder) {
		// onGameJoined runs first so the pending one-minute cancel is removed before the countdown
		// starts.
		onGameJoined(oneOnOneGame, dialogHolder);
		oneOnOneGame.startGame();
	}

	/** Follows the opponent's moves with movementListener, which leaveGame removes again. */
	public final void startListening() {
		// The registration is built from the query's own repo, path and params, so it matches the
		// path that leaveGame later clears.
		DbQuery query = getDatabase().child(gameId).child("users").child(String.valueOf(playerIndex ^ 1)).child("movement");
		query.addRegistration(new EventRegistration((DbRepo) query.repo, movementListener, new QueryDescriptor((DbPath) query.path, (QueryOptions) query.params)));
	}

	/**
	 * Removes the pending cancel, fades the waiting dialog out before WaitingDialogTask variant 2
	 * runs, and installs a new back-press callback for the game in progress.
	 */
	public static final void onGameJoined(OneOnOneGame oneOnOneGame, DialogHolder dialogHolder) {
		Log.d("HexagonGame", "game has been joined!");
		oneOnOneGame.handler.removeCallbacks(oneOnOneGame.cancelRunnable);
		Log.d("HexagonGame", "remove callback!");
		ConstraintLayout root3 = (ConstraintLayout) dialogHolder.root;
		AnimationUtils.animateAlphaThen(root3, new float[]{1.0f, 0.0f}, 0L, new WaitingDialogTask(oneOnOneGame, dialogHolder, 2), 4);
		Log.d("HexagonGame", "change Callback!");
		LifecycleHelper.addCallback(oneOnOneGame.getOnBackPressedDispatcher(), new GameCallbacks(oneOnOneGame, 6));
	}

	/**
	 * Each call returns the one root reference held by lazyRoot.
	 */
	public final DbReference getDatabase() {
		return (DbReference) lazyRoot.getValue();
	}

	/**
	 * Throws an uninitialized error when called before onCreate has bound the views.
	 */
	public final GameBinding2 getBinding() {
		GameBinding2 binding = this.binding;
		if (binding != null) {
			return binding;
		}
		KotlinChecks.throwUninitialized("binding");
		throw null;
	}

	/**
	 * Ordering matters here: the old countdown is cancelled, the game listener registered and the
	 * problem loaded before the board is laid out and the countdown starts.
	 */
	public final void startGame() {
		CountdownTimer.cancel();
		DbQuery db = getDatabase().child(gameId);
		GameEventListener eventListener = gameListener;
		DbPath path = (DbPath) db.path;
		QueryOptions params = (QueryOptions) db.params;
		QueryDescriptor descriptor = new QueryDescriptor(path, params);
		DbRepo repo = (DbRepo) db.repo;
		// gameListener is registered directly on the game node, the same node leaveGame later
		// removes it from.
		db.addRegistration(new EventRegistration(repo, eventListener, descriptor));
		JSONObject p = problemJson;
		if (p == null) {
			KotlinChecks.throwUninitialized("problem");
			throw null;
		}
		loadProblem(p);

		layoutHexes((FrameLayout) getBinding().board.boardFrame);
		((HorizontalScrollView) getBinding().board.scrollView).setAlpha(0.0f);
		MessageHelper.playSound(getSoundEffect(), R.raw.player_ready, 0, 0.0f, 6);
		GameCallbacks tickCallback = new GameCallbacks(this, 8);
		// onTick and onFinish are set before start, so the countdown's callbacks go to this game.
		CountdownTimer.onTick = tickCallback;
		OneOnOneActionLambda finishCallback = new OneOnOneActionLambda(this, 5);
		CountdownTimer.onFinish = finishCallback;
		// The countdown is started with 6000 ms.
		CountdownTimer.start(6000L);
		// PLAYING is set last, and from then on buildBoard writes movement to the database.
		state = GameState.PLAYING;
	}

	/**
	 * Builds the entry for a player: name and email come from preferences and may be null,
	 * photoUrl falls back to an empty string, and movement starts empty.
	 */
	public static Map buildUserParams() {
		SharedPreferences sharedPreferences = PreferencesHolder.prefs;
		String str = null;
		Pair pair = new Pair("name", sharedPreferences != null ? sharedPreferences.getString("userName", null) : null);
		SharedPreferences sharedPreferences2 = PreferencesHolder.prefs;
		Pair pair2 = new Pair("email", sharedPreferences2 != null ? sharedPreferences2.getString("userEmail", null) : null);
		SharedPreferences sharedPreferences3 = PreferencesHolder.prefs;
		if (sharedPreferences3 != null) {
			str = sharedPreferences3.getString("pictureUrl", "");
		}
		String photoUrl = str == null ? "" : str;
		return MapsKt.mapOf(pair, pair2, new Pair("photoUrl", photoUrl), new Pair("movement", ""));
	}

	/**
	 * Stops any speech output when the activity leaves the foreground.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		SpeechManager.stop();
	}

	@Override
	public final void onHexClicked(ActionEvent event) {
		((Function1) actionHandler).invoke(event);
	}

	/**
	 * Adds the opponent's hexes to the candidates from the base class; cells with no hex on the
	 * board are dropped, and without an opponent or entries nothing is added.
	 */
	@Override
	public final List collectCandidates(List answer) {
		List overlap;
		Opponent opp = opponent;
		if (opp != null) {
			ArrayList entries = opp.entries;
			if (entries != null) {
				// The list is pre-sized to the entry count, using 10 when the size is unknown.
				ArrayList hexes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
				for (Pair entry : (ArrayList<Pair>) entries) {
					hexes.add(getHex(((Number) entry.getFirst()).intValue(), ((Number) entry.getSecond()).intValue()));
				}
				// For example, opponent cells (1,2) and (5,5) where only (1,2) has a hex add a
				// single view.
				overlap = CollectionExt.filterNotNull(hexes);
				return CollectionExt.plus(super.collectCandidates(answer), overlap);
			}
		}
		overlap = EmptyListHolder.INSTANCE;
		return CollectionExt.plus(super.collectCandidates(answer), overlap);
	}

	// Rethrows checked exceptions without wrapping them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so nothing is checked and the throwable passes through
		// unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
