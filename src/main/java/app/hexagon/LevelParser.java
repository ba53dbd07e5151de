/*
 * Generates, solves, uploads and draws levels of a hexagon number-grid game, next to general
 * Android helpers for charts, text-field icons, credential conversion, tree-node size estimates,
 * logging and work scheduling. A level flows from generateLevelOrFallback through sizeForLevel and
 * rangeForLevel into solveAndUploadLevel. That method fills a random flat list, shapes it with
 * toHexagonRows, bounds and runs searchMinCostPaths, and packs the result with buildProblemJson.
 * parseSequenceString and parseAnswers turn the JSON's problem and answers back into rows and
 * triples, and renderHexagonBitmap draws rows with a solved path. The recursive search shares one
 * bound holder and one result list across all calls.
 */
package app.hexagon;

import auth.AuthCredential;

import auth.SimpleCredential;

import auth.TotpCredential;

import builders.TaskBuffer;

import builders.TaskHandle;

import chartdata.BarChartData;

import chartdata.ChartData;

import chartmodel.BarDataset;

import chartmodel.ChartReader;

import chartpairs.ChartPair;

import chartparse.ChartBuilder;

import chartparse.ChartMode;

import chartparse.ChartSettings;

import chartvalues.ChartValues;

import kotlin.jvm.internal.Ref;

import app.lang.KotlinChecks;

import collections.ArrayConversions;

import collections.CollectionExt;

import collections.EmptyListHolder;

import collections.ListFactory;

import collections.ListZipper;

import composition.ChartDataProvider;

import continuations.WorkContinuation;

import coroutines.CoroutineLauncher;

import coroutines.IoDispatchers;

import dberrors.NodeException;

import androidx.appcompat.widget.ResourceManagerInternal;

import app.format.Formatter;

import app.game2.LevelPreloader;

import app.game2.ResultHandler;

import app.logging.Logger;

import app.animation.AnimationUtils;

import nodeutil.DialogFactory;

import paths.ValuePath;

import app.callbacks.PreferencesHolder;

import kotlin.random.Random;

import random.RandomSource;

import ranges.NumberRange;

import ranges.NumberRangeIterator;

import app.remote.LoggingCallback;

import app.remote.NetworkClient;

import roomsql.RoomSql;

import text.StringUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import treenodes.BooleanNode;

import treenodes.ChildEntry;

import treenodes.ChildrenNode;

import treenodes.DoubleNode;

import treenodes.EmptyNode;

import treenodes.GameState;

import treenodes.NullNode;

import treenodes.ServerValueNode;

import treenodes.StringNode;

import treenodes.TreeNode;

import kotlin.Triple;

import kotlin.Pair;

import units.UnitScale;

import validation.Assertions;

import viewcore.LifecycleHooks;


import work.WorkConfiguration;

import work.WorkItem;

import workdao.WorkSpecDao;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.android.gms.internal.firebase_auth_api.zzahp;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Its start and stop hooks do nothing; subclasses supply the level-selection and typeface
 * callbacks, and every helper below is static and needs no instance.
 */
public abstract class LevelParser implements LifecycleHooks {
    public static boolean loggingEnabled;

    /**
     * Picks the range from the last decimal digit of the level only, so levels 3, 13 and 23 all
     * draw values from 0 to 9. Digit 0 and negative levels fall to the default range 0 to 3,
     * because Java's remainder keeps the sign (-1 % 10 is -1).
     */
    public static final NumberRange rangeForLevel(int level) {
        return switch (level % 10) {
            case 1 -> new NumberRange(0, 5, 1);
            case 2 -> new NumberRange(0, 7, 1);
            case 3 -> new NumberRange(0, 9, 1);
            case 4 -> new NumberRange(1, 9, 1);
            case 5 -> new NumberRange(1, 20, 1);
            case 6 -> new NumberRange(10, 20, 1);
            case 7 -> new NumberRange(10, 30, 1);
            case 8 -> new NumberRange(1, 69, 1);
            case 9 -> new NumberRange(0, 99, 1);
            default -> new NumberRange(0, 3, 1);
        };
    }

    /**
     * Edge length grows by one every ten levels, starting at 2 and capped at 11. Level 23 gives 23
     * / 10 + 2 = 4, level 89 gives 10, and level 90 or above gives 11. Integer division truncates
     * toward zero, so levels -1 to -9 still give 2.
     */
    public static final int sizeForLevel(int level) {
        int i = (level / 10) + 2;
        if (i > 11) {
            return 11;
        }
        return i;
    }

    /**
     * Codes with no case here, such as 1, 9, 11 and 12, go to the default message built from the
     * code.
     */
    public static String describeStatusCode(int code) {
        return switch (code) {
            case -1 -> "SUCCESS_CACHE";
            case 0 -> "SUCCESS";
            case 2 -> "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3 -> "SERVICE_DISABLED";
            case 4 -> "SIGN_IN_REQUIRED";
            case 5 -> "INVALID_ACCOUNT";
            case 6 -> "RESOLUTION_REQUIRED";
            case 7 -> "NETWORK_ERROR";
            case 8 -> "INTERNAL_ERROR";
            case 10 -> "DEVELOPER_ERROR";
            case 13 -> "ERROR";
            case 14 -> "INTERRUPTED";
            case 15 -> "TIMEOUT";
            case 16 -> "CANCELED";
            case 17 -> "API_NOT_CONNECTED";
            case 18 -> "DEAD_CLIENT";
            case 19 -> "REMOTE_EXCEPTION";
            case 20 -> "CONNECTION_SUSPENDED_DURING_CALL";
            case 21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE";
            case 22 -> "RECONNECTION_TIMED_OUT";
            default -> Logger.concatMessage(code, "unknown status code: ");
        };
    }

    /**
     * The prefix 'TRuntime.' takes nine characters. Before API 26 Android limits log tags to 23
     * characters, so there only the first 14 characters of the component survive; from API 26 on
     * the full tag is kept.
     */
    public static String buildLogTag(String component) {
        if (Build.VERSION.SDK_INT >= 26) {
            return "TRuntime.".concat(component);
        }
        String logTag = "TRuntime.".concat(component);
        return logTag.length() > 23 ? logTag.substring(0, 23) : logTag;
    }

    /**
     * True when the node carries no priority of its own and is either empty or a DoubleNode,
     * StringNode or EmptyNode; parsePriority treats a false result as an invalid priority value.
     */
    public static boolean isEmptyNode(TreeNode node) {
        return node.getPriority().isEmpty() && (node.isEmpty() || (node instanceof DoubleNode) || (node instanceof StringNode) || (node instanceof EmptyNode));
    }

    public static void scanParents(EditorInfo editorInfo, InputConnection inputConnection, TextView view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    /**
     * Builds line-mode series at scale 1.0 and tags the result as type 0; the combined, scatter
     * and candle builders below use types 1, 2 and 3.
     */
    public static ChartData buildLineChartData(ChartReader data, ChartDataProvider animator) {
        return new ChartData(0, ChartBuilder.build(data, animator, 1.0f, ChartMode.LINE, false));
    }

    /**
     * Uses UnitScale's default scale only when animate is true, otherwise 1.0, and wraps the
     * stacked series in BarChartData instead of a typed ChartData.
     */
    public static BarChartData buildStackedChartData(BarDataset data, ChartDataProvider animator, boolean animate) {
        return new BarChartData(ChartBuilder.build(data, animator, animate ? UnitScale.defaultScale() : 1.0f, ChartMode.STACKED, false));
    }

    /**
     * Builds series with the mode set from secondaryDataIndex. For each pair whose two value
     * arrays differ in length, it puts both sides on one shared set of points; pairs with a null
     * side or equal lengths stay as built. The result is tagged as type 1.
     */
    public static ChartData buildCombinedChartData(ChartReader firstData, ChartDataProvider animator, int secondaryDataIndex) {
        ChartSettings chartSettings = new ChartSettings();
        chartSettings.mode = secondaryDataIndex;
        List list = ChartBuilder.build(firstData, animator, 1.0f, chartSettings, false);
        for (int i = 0; i < list.size(); i++) {
            ChartPair pair = (ChartPair) list.get(i);
            Object a = pair.first;
            Object b = pair.second;
            // Both arrays are merged, sorted and cleared of repeats so each side can be resampled
            // at the same points. Example: a = [0, 1, 2] and b = [1, 3] give [0, 1, 1, 2, 3] after
            // sorting and [0, 1, 2, 3] after the repeat pass.
            if (a != null && b != null && ((ChartValues) a).values.length != ((ChartValues) b).values.length) {
                int length = ((ChartValues) a).values.length;
                float[] fArr = ((ChartValues) b).values;
                float[] fArr2 = new float[length + fArr.length];
                System.arraycopy(((ChartValues) a).values, 0, fArr2, 0, ((ChartValues) a).values.length);
                System.arraycopy(((ChartValues) b).values, 0, fArr2, ((ChartValues) a).values.length, ((ChartValues) b).values.length);
                Arrays.sort(fArr2);
                int length2 = fArr2.length;
                // Starting from NaN keeps the first element, because NaN compares unequal to every
                // float; for the same reason NaN entries in the input are never merged.
                float f = Float.NaN;
                int i2 = 0;
                for (int i3 = 0; i3 < length2; i3++) {
                    if (fArr2[i3] != f) {
                        fArr2[i2] = fArr2[i3];
                        i2++;
                        f = fArr2[i3];
                    }
                }
                // Only the first i2 slots hold distinct values; the slots after them are leftovers
                // of the in-place compaction.
                fArr2 = Arrays.copyOfRange(fArr2, 0, i2);
                a = ((ChartValues) a).resample(fArr2);
                b = ((ChartValues) b).resample(fArr2);
                pair = new ChartPair(a, b);
            }
            // The pair is written back even when unchanged, so the list keeps one entry per
            // original position.
            list.set(i, pair);
        }
        return new ChartData(1, list);
    }

    public static ChartData buildScatterChartData(BarDataset data, ChartDataProvider animator) {
        return new ChartData(2, ChartBuilder.build(data, animator, 1.0f, ChartMode.SCATTER, false));
    }

    /**
     * Unlike the line builder, this applies UnitScale's default scale and passes true as the final
     * build flag.
     */
    public static ChartData buildCandleChartData(ChartReader data, ChartDataProvider animator) {
        return new ChartData(3, ChartBuilder.build(data, animator, UnitScale.defaultScale(), ChartMode.CANDLE, true));
    }

    /**
     * A ServerValueNode becomes a DoubleNode holding its value, so it passes the check below.
     * Anything else that isEmptyNode rejects raises NodeException, naming the path when one is
     * given and 'Node' otherwise.
     */
    public static TreeNode parsePriority(ValuePath path, Object node) {
        TreeNode val = DialogFactory.fromValue(node, NullNode.PRIORITY_TYPE);
        if (val instanceof ServerValueNode) {
            val = new DoubleNode((double) ((ServerValueNode) val).value, NullNode.PRIORITY_TYPE);
        }
        if (!isEmptyNode(val)) {
            String str = path != null ? "Path '" + path + "'" : "Node";
            throw new NodeException(Logger.buildString(new StringBuilder(), str, " contains invalid priority: Must be a string, double, ServerValue, or null"));
        }
        return val;
    }

    /**
     * The end icon gets the single colour that the state list picks for the layout's drawable
     * state followed by the icon's own state, so layout states such as focus affect the icon.
     * Nothing happens when the icon has no drawable or the list is null or not stateful.
     */
    public static void tintEndIconState(TextInputLayout textInputLayout, CheckableImageButton endIconView, ColorStateList colorStateList) {
        Drawable drawable = endIconView.getDrawable();
        if (endIconView.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] iArr = textInputLayout.getDrawableState();
            int[] iArr2 = endIconView.getDrawableState();
            int length = iArr.length;
            // The layout state is copied into a larger array and the icon state appended after it.
            // Example: layout [a, b] and icon [c] give [a, b, c].
            int[] iArrCopyOf = Arrays.copyOf(iArr, iArr.length + iArr2.length);
            System.arraycopy(iArr2, 0, iArrCopyOf, length, iArr2.length);
            int colorForState = colorStateList.getColorForState(iArrCopyOf, colorStateList.getDefaultColor());
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            Drawable drawableMutate = drawable.mutate();
            DrawableCompat.setTintList(drawableMutate, ColorStateList.valueOf(colorForState));
            endIconView.setImageDrawable(drawableMutate);
        }
    }

    /**
     * The icon is focusable when either kind of listener exists, but clickable and pressable only
     * with a click listener and long-clickable only with a long-click listener. Accessibility
     * importance is 1 (yes) when focusable and 2 (no) otherwise, so an icon with no listeners is
     * hidden from accessibility services.
     */
    public static void updateClickability(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean zHasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean z = onLongClickListener != null;
        boolean z2 = zHasOnClickListeners || z;
        checkableImageButton.setFocusable(z2);
        checkableImageButton.setClickable(zHasOnClickListeners);
        checkableImageButton.setPressable(zHasOnClickListeners);
        checkableImageButton.setLongClickable(z);
        checkableImageButton.setImportantForAccessibility(!z2 ? 2 : 1);
    }

    public static void tintDrawable(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * Reads a '|' separated list of integers, such as a level's problem field, and shapes it into
     * hexagon rows. Example: '2|2|2|4|1|4|4' gives [[2, 2], [2, 4, 1], [4, 4]]. A piece that is
     * not a decimal integer makes parseInt throw NumberFormatException.
     */
    public static final ArrayList parseSequenceString(String value) {
        Iterable pieces = StringUtils.split(value, new String[]{"|"});
        ArrayList numbers = new ArrayList(CollectionExt.collectionSizeOrDefault(pieces));
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            numbers.add(Integer.valueOf(Integer.parseInt((String) it.next())));
        }
        return toHexagonRows(numbers);
    }

    /**
     * Returns a SimpleCredential when zze() is non-empty, otherwise a TotpCredential when zzb() is
     * non-null, and null when the source is null or has neither. Both kinds take the zzd(), zzc()
     * and zza() values as their first three arguments.
     */
    public static AuthCredential convertMfaInfo(zzags zzagsVar) {
        if (zzagsVar == null) {
            return null;
        }
        if (!TextUtils.isEmpty(zzagsVar.zze())) {
            String zzdVar = zzagsVar.zzd();
            String zzb = zzagsVar.zzc();
            long jZza = zzagsVar.zza();
            String zzeVar = zzagsVar.zze();
            Preconditions.checkNotEmpty(zzeVar);
            return new SimpleCredential(zzdVar, zzb, jZza, zzeVar);
        }
        if (zzagsVar.zzb() == null) {
            return null;
        }
        String zzd = zzagsVar.zzd();
        String zzc = zzagsVar.zzc();
        long jZza2 = zzagsVar.zza();
        zzahp zzb2 = zzagsVar.zzb();
        Preconditions.checkNotNull(zzb2, "totpInfo cannot be null.");
        return new TotpCredential(zzd, zzc, jZza2, zzb2);
    }

    /**
     * Always returns a new mutable list. Null or empty input gives an empty one, and sources that
     * convertMfaInfo turns into null are skipped, so the result may be shorter than the input.
     */
    public static ArrayList convertMfaInfoList(List list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AuthCredential authCredentialConvertMfaInfo = convertMfaInfo((zzags) it.next());
            if (authCredentialConvertMfaInfo != null) {
                arrayList.add(authCredentialConvertMfaInfo);
            }
        }
        return arrayList;
    }

    /**
     * A null or non-stateful list is applied to the mutated drawable as it is. A stateful one is
     * collapsed to one colour for the layout state followed by the icon state, as in
     * tintEndIconState. A null mode leaves the drawable's tint mode as it was.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                DrawableCompat.setTintList(drawable, colorStateList);
            } else {
                int[] startState = textInputLayout.getDrawableState();
                int[] endState = checkableImageButton.getDrawableState();
                int length = startState.length;
                int[] iArrCopyOf = Arrays.copyOf(startState, startState.length + endState.length);
                System.arraycopy(endState, 0, iArrCopyOf, length, endState.length);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(iArrCopyOf, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                DrawableCompat.setTintMode(drawable, mode);
            }
        }
        // mutate() may return the same object, so the drawable is only set again when it is a
        // different instance. An icon without a drawable compares null with null here and is left
        // alone.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * The buffer is sealed in both cases; a handle whose buffer then holds no entries is swapped
     * for the shared TaskHandle.EMPTY.
     */
    public static TaskHandle emptyIfNoEntries(TaskHandle startTime) {
        TaskBuffer weakRef = startTime.buffer;
        weakRef.seal();
        if (weakRef.count <= 0) {
            return TaskHandle.EMPTY;
        }
        return startTime;
    }

    /**
     * Throws IllegalArgumentException when enqueuing this continuation graph would push the number
     * of content-URI-triggered workers above configuration.contentUriTriggerWorkersLimit. It walks
     * the graph depth first from the given continuation through parents, and only queries the
     * database when the walk counted at least one such worker.
     */
    public static final void checkContentUriTriggerLimit(WorkDatabase workDatabase, WorkConfiguration configuration, WorkContinuation continuation) {
        ArrayList continuations = ListFactory.listOfArray(new WorkContinuation[]{continuation});
        int contentUriTriggerWorkersEnqueued = 0;
        while (!continuations.isEmpty()) {
            if (continuations.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Taking from the end makes the list work as a stack.
            WorkContinuation continuationCurrent = (WorkContinuation) continuations.remove(ListFactory.lastIndex(continuations));
            List parents = continuationCurrent.dependents;
            int sumOf = 0;
            if (!parents.isEmpty()) {
                Iterator iterator = parents.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    // Counts items whose constraints have at least one content URI trigger; a
                    // count that turns negative means the int overflowed.
                    if (!((WorkItem) iterator.next()).spec.constraints.contentUriTriggers.isEmpty() && (i = i + 1) < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                sumOf = i;
            }
            contentUriTriggerWorkersEnqueued += sumOf;
            // The continuations this one is chained after are counted too.
            continuations.addAll(continuationCurrent.parents);
        }
        if (contentUriTriggerWorkersEnqueued == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workSpecDao.getClass();
        RoomSql roomSqlAcquire = RoomSql.acquire(0, "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)");
        WorkDatabase workDatabase_Impl = workSpecDao.database;
        workDatabase_Impl.b();
        int i2 = 0;
        Cursor cursorM = workDatabase_Impl.m(roomSqlAcquire, null);
        // The cursor is closed and the statement released in the finally block even when reading
        // fails; an empty result leaves the stored count at 0.
        try {
            if (cursorM.moveToFirst()) {
                i2 = cursorM.getInt(0);
            }
        } finally {
            cursorM.close();
            roomSqlAcquire.release();
        }
        int i3 = configuration.contentUriTriggerWorkersLimit;
        // Example: limit 8, 6 already stored and 3 in this graph gives 9 > 8 and throws; with 2 in
        // the graph the total is exactly 8 and is allowed.
        if (i2 + contentUriTriggerWorkersEnqueued > i3) {
            throw new IllegalArgumentException("Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + i3 + ";\nalready enqueued count: " + i2 + ";\ncurrent enqueue operation count: " + contentUriTriggerWorkersEnqueued + ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.");
        }
    }

    /**
     * Codes 0 to 6 map in order; any other code, negatives included, falls back to CENTER, the
     * same as code 4.
     */
    public static ImageView.ScaleType scaleTypeFor(int type) {
        return switch (type) {
            case 0 -> ImageView.ScaleType.FIT_XY;
            case 1 -> ImageView.ScaleType.FIT_START;
            case 2 -> ImageView.ScaleType.FIT_CENTER;
            case 3 -> ImageView.ScaleType.FIT_END;
            case 4 -> ImageView.ScaleType.CENTER;
            case 5 -> ImageView.ScaleType.CENTER_CROP;
            case 6 -> ImageView.ScaleType.CENTER_INSIDE;
            default -> ImageView.ScaleType.CENTER;
        };
    }

    /**
     * Row lengths rise n, n+1, ..., 2n-1 for an edge length n, then fall by one for n-1 more rows,
     * giving 2n-1 rows in all.
     */
    public static final ArrayList toHexagonRows(ArrayList seq) {
        List rest = seq;
        // Solves 3n^2 - 3n + 1 = size for n and truncates. Example: 7 values give sqrt(81) = 9 and
        // (9 + 3) / 6 = 2, and 19 values give n = 3. A size that is not a hexagon number rounds
        // down, so 8 values give n = 2 and the extra value is left out. An empty list gives
        // sqrt(-3) = NaN, which casts to 0, so no rows are built.
        int n = (int) ((Math.sqrt((seq.size() * 12) - 3) + 3) / 6);
        // The cell count is only logged; for n = 3 it is 27 - 9 + 1 = 19.
        int size = (n * 3 * n) - (n * 3) + 1;
        StringBuilder sbRv = new StringBuilder("n = ");
        sbRv.append(n);
        sbRv.append(", getHexagonSize(");
        sbRv.append(n);
        sbRv.append(") = ");
        sbRv.append(size);
        sbRv.append(", seq.size = ");
        sbRv.append(seq.size());
        Log.d("HexagonGame", sbRv.toString());
        ArrayList rows = new ArrayList();
        for (int i3 = 0; i3 < n; i3++) {
            int rowLength = n + i3;
            rows.add(ListZipper.take(rowLength, rest));
            rest = ListZipper.drop(rowLength, rest);
        }
        int iRv = n - 1;
        int i4 = 0;
        // Each lower row takes one value fewer than the row just added. It then drops exactly the
        // new row's length, since last(rows) now refers to the new row. Example: n = 3 with 19
        // values gives rows of 3, 4, 5, 4 and 3.
        while (i4 < iRv) {
            rows.add(ListZipper.take(((List) ListZipper.last(rows)).size() - 1, rest));
            rest = ListZipper.drop(((List) ListZipper.last(rows)).size(), rest);
            i4++;
        }
        return rows;
    }

    /**
     * Logs only when the tag is loggable at level 3 (Log.DEBUG), formatting the message with its
     * single argument.
     */
    public static void logDebug(Object emit, String component, String format) {
        String messageTag = buildLogTag(component);
        if (Log.isLoggable(messageTag, 3)) {
            Log.d(messageTag, String.format(format, Arrays.copyOf(new Object[]{emit}, 1)));
        }
    }

    /**
     * Paint ascent is negative, so descent - ascent is the full text height, and the baseline goes
     * half that height below y, less the descent. Example: ascent -48 and descent 12 give a height
     * of 60 and a baseline at y + 18, so the glyphs span y - 30 to y + 30.
     */
    public static final void drawCenteredText(Canvas canvas, String text, float x, float y, Paint paint) {
        float textWidth = paint.measureText(text);
        float ascent = paint.descent() - paint.ascent();
        canvas.drawText(text, x - (textWidth / 2), (y + (ascent / 2)) - paint.descent(), paint);
    }

    /**
     * Unlike logDebug, the format string is logged unformatted at level 6 (Log.ERROR), with the
     * exception attached as the throwable.
     */
    public static void logError(Exception emit, String component, String format) {
        String messageTag = buildLogTag(component);
        if (Log.isLoggable(messageTag, 6)) {
            Log.e(messageTag, format, emit);
        }
    }

    /**
     * Counts 8 for numbers and server values, 4 for booleans and 2 plus the character count for
     * strings; any other type throws IllegalArgumentException. A leaf with a non-empty child adds
     * that child's estimate plus 24, so the string 'abc' with a double child gives 5 + 8 + 24 =
     * 37.
     */
    public static long estimateLeafSize(GameState leafNode) {
        long childCount;
        if ((leafNode instanceof DoubleNode) || (leafNode instanceof ServerValueNode)) {
            childCount = 8;
        } else if (leafNode instanceof BooleanNode) {
            childCount = 4;
        } else {
            if (!(leafNode instanceof StringNode)) {
                throw new IllegalArgumentException("Unknown leaf node type: " + leafNode.getClass());
            }
            childCount = 2 + ((StringNode) leafNode).value.length();
        }
        if (leafNode.child.isEmpty()) {
            return childCount;
        }
        return estimateLeafSize((GameState) leafNode.child) + childCount + 24;
    }

    /**
     * Empty nodes count 4 and leaves go to estimateLeafSize; any other node must be a
     * ChildrenNode. It starts at 1 and adds, for each child, its key length, 4 and the child's own
     * estimate, plus 12 and the priority's leaf estimate when a priority is set. Example: one
     * child 'a' holding true gives 1 + 1 + 4 + 4 = 10.
     */
    public static long estimateNodeSize(TreeNode node) {
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.isLeaf()) {
            return estimateLeafSize((GameState) node);
        }
        boolean z = node instanceof ChildrenNode;
        Assertions.checkState("Unexpected node type: " + node.getClass(), z);
        long overhead = 1;
        Iterator iterator = node.iterator();
        while (iterator.hasNext()) {
            ChildEntry entry = (ChildEntry) iterator.next();
            overhead = overhead + entry.key.name.length() + 4 + estimateNodeSize(entry.node);
        }
        return !node.getPriority().isEmpty() ? overhead + 12 + estimateLeafSize((GameState) node.getPriority()) : overhead;
    }

    /**
     * Searches each direct child's subtree in child order and returns the first match. The view
     * itself is never matched, and a view that is not a ViewGroup gives null.
     */
    public static View findChildViewById(View view, int id) {
        int i = 0;
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        while (true) {
            if (i >= childCount) {
                return null;
            }
            View childViewByIdFindViewById = group.getChildAt(i).findViewById(id);
            if (childViewByIdFindViewById != null) {
                return childViewByIdFindViewById;
            }
            i++;
        }
    }

    /**
     * Searches depth first for the cheapest crossings from outer list 0 to the last outer list;
     * startCol indexes the outer list, startRow the value inside it, and centerRow is the index of
     * the longest list. Every call shares minCost and minCostPaths. The bound only shrinks, and
     * the list holds every complete path whose cost equals the current bound, each as (startRow,
     * startCol, value) triples.
     */
    public static final void searchMinCostPaths(ArrayList seq, Ref.IntRef minCost, ArrayList minCostPaths, int centerRow, int startRow, int startCol, List path, int cost) {
        // Cells outside the current list end the branch quietly. startCol never runs past the last
        // list, because the call that reaches it returns before stepping further.
        if (startRow >= 0 && ListFactory.lastIndex((List) seq.get(startCol)) >= startRow) {
            List path2 = path;
            ArrayList models = new ArrayList(CollectionExt.collectionSizeOrDefault(path2));
            Iterator it = path2.iterator();
            while (it.hasNext()) {
                Triple coord = (Triple) it.next();
                models.add(new Pair(coord.getFirst(), coord.getSecond()));
            }
            Pair cellModel = new Pair(Integer.valueOf(startRow), Integer.valueOf(startCol));
            // A path may not revisit a cell; the check compares (row, col) pairs built from the
            // triples so far.
            if (models.contains(cellModel)) {
                return;
            }
            int iIntValue = cost + ((Number) ((List) seq.get(startCol)).get(startRow)).intValue();
            // Equal costs continue, so ties are kept. Pruning this early is only exact when the
            // remaining values are not negative, as in every range from rangeForLevel.
            if (iIntValue > minCost.element) {
                return;
            }
            Triple cellCoord = new Triple(startRow, startCol, ((List) seq.get(startCol)).get(startRow));
            ArrayList arrayList = new ArrayList(path2.size() + 1);
            arrayList.addAll(path2);
            arrayList.add(cellCoord);
            // Reaching the last list completes a path. A strictly lower cost replaces the bound
            // and clears earlier paths before adding this one; an equal cost is just added.
            if (startCol == ListFactory.lastIndex(seq)) {
                int i = minCost.element;
                if (i > iIntValue) {
                    StringBuilder sbRv = new StringBuilder("Pencarian minimum cost diperbarui dari ");
                    sbRv.append(i);
                    sbRv.append(" ke ");
                    sbRv.append(iIntValue);
                    sbRv.append("!");
                    Log.i("HexagonGame", sbRv.toString());
                    minCost.element = iIntValue;
                    minCostPaths.clear();
                }
                minCostPaths.add(arrayList);
                return;
            }
            // From the centre list on, the next list is one shorter, so cell r touches r - 1 and r
            // there. Before the centre it is one longer and cell r touches r and r + 1, and moves
            // within a list go to r - 1 and r + 1. Example in [[2, 2], [2, 4, 1], [4, 4]]: (1, 0)
            // moves to (2, 1) with value 1, then to (1, 2) with value 4, costing 2 + 1 + 4 = 7.
            if (startCol >= centerRow) {
                ArrayList arrayList2 = seq;
                ArrayList arrayList3 = minCostPaths;
                int i2 = centerRow;
                searchMinCostPaths(arrayList2, minCost, arrayList3, i2, startRow - 1, startCol + 1, arrayList, iIntValue);
                searchMinCostPaths(arrayList2, minCost, arrayList3, i2, startRow - 1, startCol, arrayList, iIntValue);
                searchMinCostPaths(arrayList2, minCost, arrayList3, i2, startRow + 1, startCol, arrayList, iIntValue);
                searchMinCostPaths(arrayList2, minCost, arrayList3, i2, startRow, startCol + 1, arrayList, iIntValue);
                return;
            }
            ArrayList arrayList4 = seq;
            ArrayList arrayList5 = minCostPaths;
            int i3 = centerRow;
            searchMinCostPaths(arrayList4, minCost, arrayList5, i3, startRow - 1, startCol, arrayList, iIntValue);
            searchMinCostPaths(arrayList4, minCost, arrayList5, i3, startRow + 1, startCol, arrayList, iIntValue);
            searchMinCostPaths(arrayList4, minCost, arrayList5, i3, startRow, startCol + 1, arrayList, iIntValue);
            searchMinCostPaths(arrayList4, minCost, arrayList5, i3, startRow + 1, startCol + 1, arrayList, iIntValue);
        }
    }

    /**
     * Draws cells of radius 64 with the middle row across the centre and values below zero shown
     * as '?'. Cells named in the solved path get the highlight colour, and optional centre text
     * sits on a translucent band. The finished bitmap is rescaled before it is returned.
     */
    public static Bitmap renderHexagonBitmap(List list, List list2, int i, String str, int i3) {
        // Bits of the last argument select defaults: bit 2 gives an empty solved path, bit 4
        // replaces the colour, and bit 16 gives empty centre text. Other bits have no effect here.
        if ((i3 & 2) != 0) {
            list2 = EmptyListHolder.EMPTY;
        }
        if ((i3 & 4) != 0) {
            i = -16711936;
        }
        if ((i3 & 16) != 0) {
            str = "";
        }
        KotlinChecks.checkNotNullParameter(list, "hex");
        KotlinChecks.checkNotNullParameter(list2, "solvedPath");
        KotlinChecks.checkNotNullParameter(str, "centerText");
        // Rows are sqrt(3) * 64 = 110 pixels apart after truncation, and neighbouring cells 128.
        // Example: edge length 2 gives 3 middle cells, a 384 x 394 canvas (3 * 110 + 64), and a
        // final scale of min(800 / 384, 800 / 394), about 2.03.
        int iHexagonSize = (int) (Math.sqrt(3.0d) * 64);
        int size = ((List) ListZipper.first(list)).size();
        int i4 = (size * 2) - 1;
        int i5 = i4 * 128;
        int i6 = (i4 * iHexagonSize) + 64;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i5, i6, Bitmap.Config.ARGB_8888);
        KotlinChecks.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas h = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(64.0f);
        int i7 = size - 1;
        for (int i8 = 0; i8 < i4; i8++) {
            int iPickCellColor = pickCellColor(list2, i, i8, i7);
            int iIntValue = ((Number) ((List) list.get(i7)).get(i8)).intValue();
            // The middle row (index size - 1) sits on the vertical centre with its first cell 64
            // pixels in. Colours are looked up with (cell index, row index), the same (inner,
            // outer) order as the pairs searchMinCostPaths compares.
            drawHexagonCell(paint, h, (i8 * 128) + 64, i6 / 2, iIntValue < 0 ? "?" : String.valueOf(iIntValue), iPickCellColor);
        }
        // Each step outward draws one row above and one below the middle, shifted by one row
        // height and indented by another half cell, since those rows hold one cell fewer per step.
        // Example for edge 3: step 0 draws rows 1 and 3, step 1 rows 0 and 4.
        for (int i9 = 0; i9 < i7; i9++) {
            int i10 = (size - 2) - i9;
            int i11 = 0;
            for (Object obj : (List) list.get(i10)) {
                int i12 = i11 + 1;
                if (i11 < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                int iIntValue2 = ((Number) obj).intValue();
                int iPickCellColor2 = pickCellColor(list2, i, i11, i10);
                drawHexagonCell(paint, h, (i11 * 128) + (64 * (i9 + 1)) + 64, (i6 / 2) - ((i9 + 1) * iHexagonSize), iIntValue2 < 0 ? "?" : String.valueOf(iIntValue2), iPickCellColor2);
                i11 = i12;
            }
            int i13 = size + i9;
            int i14 = 0;
            for (Object obj2 : (List) list.get(i13)) {
                int i15 = i14 + 1;
                if (i14 < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                int iIntValue3 = ((Number) obj2).intValue();
                int iPickCellColor3 = pickCellColor(list2, i, i14, i13);
                drawHexagonCell(paint, h, (i14 * 128) + (64 * (i9 + 1)) + 64, ((i9 + 1) * iHexagonSize) + (i6 / 2), iIntValue3 < 0 ? "?" : String.valueOf(iIntValue3), iPickCellColor3);
                i14 = i15;
            }
        }
        // The band is a fifth of the canvas height, centred vertically and drawn with partial
        // alpha; the text is a tenth of the height tall, bold, in the highlight colour.
        if (str.length() > 0) {
            float f1 = i6;
            float f2 = f1 / 10.0f;
            float f = f1 / 2.0f;
            paint.setColor(51);
            paint.setAlpha(200);
            float f4 = i5;
            h.drawRect(0.0f, f - f2, f4, f + f2, paint);
            paint.setAlpha(255);
            paint.setTextSize(f2);
            paint.setFakeBoldText(true);
            paint.setColor(i);
            drawCenteredText(h, str, f4 / 2.0f, f, paint);
        }
        // Scaling by the smaller ratio makes the larger side 800 pixels and keeps the aspect
        // ratio, so small grids are enlarged and large ones shrunk, with filtering on.
        float fMin = Math.min(800.0f / bitmapCreateBitmap.getWidth(), 800.0f / bitmapCreateBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(fMin, fMin);
        Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(bitmapCreateBitmap, 0, 0, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight(), matrix, true);
        KotlinChecks.checkNotNullExpressionValue(bitmapCreateBitmap2, "createBitmap(...)");
        return bitmapCreateBitmap2;
    }

    /**
     * Vertices sit at 30, 90, ..., 330 degrees, so each hexagon has a vertex at top and bottom and
     * flat left and right sides.
     */
    public static final void drawHexagonCell(Paint paint, Canvas canvas, int centerX, int centerY, String value, int color) {
        ArrayList coords = new ArrayList();
        for (int i = 0; i < 6; i++) {
            double dRadians = Math.toRadians((i * 60) + 30);
            coords.add(Float.valueOf((float) ((Math.cos(dRadians) * 64.0d) + centerX)));
            coords.add(Float.valueOf((float) ((Math.sin(dRadians) * 64.0d) + centerY)));
        }
        paint.setColor(color);
        Path path = new Path();
        Object obj = coords.get(0);
        KotlinChecks.checkNotNullExpressionValue(obj, "get(...)");
        float fFloatValue = ((Number) obj).floatValue();
        Object obj2 = coords.get(1);
        KotlinChecks.checkNotNullExpressionValue(obj2, "get(...)");
        path.moveTo(fFloatValue, ((Number) obj2).floatValue());
        // Each x, y pair after the first becomes a lineTo, and close() joins the last vertex back
        // to the first.
        for (List list : (ArrayList<List>) ListZipper.windowed(ListZipper.drop(2, coords), 2, 2, false)) {
            path.lineTo(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue());
        }
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(-1);
        paint.setStrokeWidth(6.0f);
        // drawLines reads four floats per segment, so the 12 coordinates p0..p5 alone draw only
        // p0-p1, p2-p3 and p4-p5. The second array, the last 10 floats (p1..p5) followed by the
        // first 2 (p0), draws p1-p2, p3-p4 and p5-p0, so the two calls stroke all six edges.
        float[] fArrFloatArray = ListZipper.toFloatArray(coords);
        int size = fArrFloatArray.length - 2;
        if (size < 0) {
            size = 0;
        }
        if (size < 0) {
            String message = Logger.surround(size, "Requested element count ", " is less than zero.");
            throw new IllegalArgumentException(message.toString());
        }
        // Closing segment: the last point pair followed by the first one.
        List tail;
        if (size == 0) {
            tail = EmptyListHolder.EMPTY;
        } else {
            int size2 = fArrFloatArray.length;
            if (size >= size2) {
                tail = ArrayConversions.toList(fArrFloatArray);
            } else if (size == 1) {
                tail = AnimationUtils.singletonList(fArrFloatArray[size2 - 1]);
            } else {
                ArrayList arrayList = new ArrayList(size);
                for (int i2 = size2 - size; i2 < size2; i2++) {
                    arrayList.add(Float.valueOf(fArrFloatArray[i2]));
                }
                tail = arrayList;
            }
        }
        List head;
        if (2 < fArrFloatArray.length) {
            ArrayList arrayList2 = new ArrayList(2);
            int taken = 0;
            for (int i3 = 0; i3 < fArrFloatArray.length; i3++) {
                arrayList2.add(Float.valueOf(fArrFloatArray[i3]));
                if (++taken == 2) {
                    break;
                }
            }
            head = arrayList2;
        } else {
            head = ArrayConversions.toList(fArrFloatArray);
        }
        float[] fArrFloatArray2 = ListZipper.toFloatArray(ListZipper.plus(tail, head));
        canvas.drawLines(fArrFloatArray, paint);
        canvas.drawLines(fArrFloatArray2, paint);
        paint.setColor(-16777216);
        drawCenteredText(canvas, value, centerX, centerY, paint);
    }

    /**
     * Returns the highlight colour when (x, y) appears in the solved coordinates and a fixed
     * default colour otherwise; x is the index within a row and y the row index.
     */
    public static final int pickCellColor(List solvedCoords, int highlightColor, int x, int y) {
        return solvedCoords.contains(new Pair(Integer.valueOf(x), Integer.valueOf(y))) ? highlightColor : -3355444;
    }

    /**
     * size is the first row's length, the edge length, and min and max are the extremes over all
     * cells. options counts the answers and ansLength is the first answer's length. An empty grid
     * makes the min search throw NoSuchElementException.
     */
    public static final JSONObject buildProblemJson(ArrayList arrayListHex, ArrayList answers) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        ArrayList arrayList = CollectionExt.flatten(arrayListHex);
        Iterator it = arrayList.iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        Integer numIntValue = ((Number) it.next()).intValue();
        while (it.hasNext()) {
            Integer numIntValue2 = ((Number) it.next()).intValue();
            if (numIntValue.compareTo(numIntValue2) > 0) {
                numIntValue = numIntValue2;
            }
        }
        Iterator it2 = arrayList.iterator();
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        Integer numIntValue3 = ((Number) it2.next()).intValue();
        while (it2.hasNext()) {
            Integer numIntValue4 = ((Number) it2.next()).intValue();
            if (numIntValue3.compareTo(numIntValue4) < 0) {
                numIntValue3 = numIntValue4;
            }
        }
        Integer[] numArr = {numIntValue, numIntValue3};
        int iIntValue = numArr[0].intValue();
        int iIntValue2 = numArr[1].intValue();
        jSONObject.put("size", ((List) ListZipper.first(arrayListHex)).size());
        jSONObject.put("min", iIntValue);
        jSONObject.put("max", iIntValue2);
        // The problem string flattens row by row, so parseSequenceString rebuilds the same rows
        // from it: [[2, 2], [2, 4, 1], [4, 4]] gives '2|2|2|4|1|4|4'.
        jSONObject.put("problem", ListZipper.joinToString(CollectionExt.flatten(arrayListHex), "|", null, null, null, 62));
        ArrayList arrayList2 = new ArrayList(CollectionExt.collectionSizeOrDefault(answers));
        Iterator it3 = answers.iterator();
        while (it3.hasNext()) {
            // Each path element is formatted by ResultHandler.FORMAT_CELL_COORD before joining;
            // parseAnswers reads these strings back three integers at a time.
            arrayList2.add(ListZipper.joinToString((List) it3.next(), ",", null, null, ResultHandler.FORMAT_CELL_COORD, 30));
        }
        jSONObject.put("answers", new JSONArray(arrayList2));
        jSONObject.put("options", answers.size());
        jSONObject.put("ansLength", ((List) ListZipper.first(answers)).size());
        return jSONObject;
    }

    /**
     * levelNumber is used as the edge length; callers pass sizeForLevel's result. The JSON is
     * logged twice along with the elapsed time, then posted through NetworkClient and returned.
     * Any Throwable, including NoSuchElementException for an empty range or no path, leaves
     * undeclared through rethrowUnchecked.
     */
    public static final JSONObject solveAndUploadLevel(Context context, int levelNumber, NumberRange range) {
        try {
            KotlinChecks.checkNotNullParameter(context, "context");
            // One less than the cell count 3L^2 - 3L + 1, because the loop below is inclusive.
            // Example: L = 2 gives i = 6 and 7 values; L = 3 gives 18 and 19 values.
            int i = ((3 * levelNumber) * levelNumber) - (levelNumber * 3);
            ArrayList arrayList = new ArrayList(i + 1);
            for (int i2 = 0; i2 <= i; i2++) {
                NumberRange range2 = range;
                Random random = RandomSource.random;
                KotlinChecks.checkNotNullParameter(random, "random");
                int randomValue;
                // An IllegalArgumentException from the draw is rethrown as NoSuchElementException
                // with the same message.
                try {
                    randomValue = AnimationUtils.randomInRange(random, range2);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                arrayList.add(Integer.valueOf(randomValue));
            }
            ArrayList hex = toHexagonRows(arrayList);
            Log.i("HexagonGame", "Mencari jawaban untuk level ukuran tepi " + levelNumber + " dan range " + range);
            long jCurrentTimeMillis = System.currentTimeMillis();
            // hex has 2L - 1 rows, so size is L - 1: the middle row's index, and an index valid in
            // every row since the shortest row has L cells. i3 = L is the first row's length and
            // the number of start cells.
            int size = hex.size() / 2;
            int i3 = size + 1;
            int i4 = 0;
            // Each of the three straight crossings, along first cells, cells at index size and
            // last cells, is a path the search can follow, so their smallest sum is an upper bound
            // some path meets. Example for [[2, 2], [2, 4, 1], [4, 4]]: 2 + 2 + 4 = 8, 2 + 4 + 4 =
            // 10 and 2 + 1 + 4 = 7, giving 7.
            for (List list : (ArrayList<List>) hex) {
                i4 += ((Number) ListZipper.first(list)).intValue();
            }
            Integer numValueOf = Integer.valueOf(i4);
            Iterator it = hex.iterator();
            int i5 = 0;
            while (it.hasNext()) {
                i5 += ((Number) ((List) it.next()).get(size)).intValue();
            }
            Integer numValueOf2 = Integer.valueOf(i5);
            Iterator it2 = hex.iterator();
            int i6 = 0;
            while (it2.hasNext()) {
                i6 += ((Number) ListZipper.last((List) it2.next())).intValue();
            }
            Iterable iterableAsList = ListFactory.asList(new Integer[]{numValueOf, numValueOf2, Integer.valueOf(i6)});
            Ref.IntRef weakRef = new Ref.IntRef();
            Iterator sums = iterableAsList.iterator();
            if (!sums.hasNext()) {
                throw new NoSuchElementException();
            }
            int iIntValue = ((Number) sums.next()).intValue();
            while (sums.hasNext()) {
                int nextSum = ((Number) sums.next()).intValue();
                if (iIntValue > nextSum) {
                    iIntValue = nextSum;
                }
            }
            weakRef.element = iIntValue;
            ArrayList paths = new ArrayList();
            // One search starts from each cell of the first row with an empty path and zero cost.
            // All starts share the bound and result list, so a cheaper path from a later start
            // clears paths kept from earlier ones.
            for (int i7 = 0; i7 < i3; i7++) {
                searchMinCostPaths(hex, weakRef, paths, size, i7, 0, EmptyListHolder.EMPTY, 0);
            }
            Iterator it3 = paths.iterator();
            if (!it3.hasNext()) {
                throw new NoSuchElementException();
            }
            // Only the cheapest paths with the fewest cells become answers; no path at all makes
            // this throw NoSuchElementException.
            int size2 = ((List) it3.next()).size();
            while (it3.hasNext()) {
                int size3 = ((List) it3.next()).size();
                if (size2 > size3) {
                    size2 = size3;
                }
            }
            ArrayList answers = new ArrayList();
            for (Object obj : paths) {
                if (((List) obj).size() == size2) {
                    answers.add(obj);
                }
            }
            Log.d("HexagonGame", "JSonObject: " + buildProblemJson(hex, answers));
            Log.i("HexagonGame", "Time Cost to find the answer is " + Formatter.formatElapsed(System.currentTimeMillis() - jCurrentTimeMillis, context) + "!");
            JSONObject jSONObjectBuildProblemJson = buildProblemJson(hex, answers);
            Log.i("HexagonGame", "Hasilnya adalah; " + jSONObjectBuildProblemJson.toString(5));
            NetworkClient.postJson(context, "https://game-server.example/api/store.problem.php", jSONObjectBuildProblemJson, LoggingCallback.ignoreCallback17, LoggingCallback.ignoreCallback18);
            return jSONObjectBuildProblemJson;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Example: '1,0,2,2,1,1,1,2,4' gives the triples (1, 0, 2), (2, 1, 1) and (1, 2, 4). A missing
     * answers key throws JSONException and a non-integer piece throws NumberFormatException.
     */
    public static final ArrayList parseAnswers(JSONObject jSONObject) throws JSONException {
        KotlinChecks.checkNotNullParameter(jSONObject, "jsonObject");
        ArrayList arrayList = new ArrayList();
        JSONArray jSONArrayGetJSONArray = jSONObject.getJSONArray("answers");
        NumberRange intRange = new NumberRange(0, jSONArrayGetJSONArray.length() - 1, 1);
        NumberRangeIterator it = intRange.iterator();
        while (it.hasMore) {
            String string = jSONArrayGetJSONArray.getString(it.nextInt());
            if (string != null) {
                Iterable listSplit = StringUtils.split(string, new String[]{","});
                ArrayList arrayList2 = new ArrayList(CollectionExt.collectionSizeOrDefault(listSplit));
                Iterator it2 = listSplit.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(Integer.valueOf(Integer.parseInt((String) it2.next())));
                }
                List listWindowed = ListZipper.windowed(arrayList2, 3, 3, false);
                ArrayList arrayList3 = new ArrayList(CollectionExt.collectionSizeOrDefault(listWindowed));
                Iterator it3 = listWindowed.iterator();
                while (it3.hasNext()) {
                    List list = (List) it3.next();
                    arrayList3.add(new Triple(list.get(0), list.get(1), list.get(2)));
                }
                arrayList.add(arrayList3);
            }
        }
        return arrayList;
    }

    /**
     * Returns the JSON stored under currentLevelData, or a built-in edge-2 level when preferences
     * are not set up, nothing is stored or the text fails to parse. Every call also requests a
     * fresh problem for the stored currentLevel, with sizeForLevel's edge and the range's bounds,
     * and starts a LevelPreloader on the IO dispatcher.
     */
    public static final JSONObject loadCurrentLevelJson(Context context) {
        try {
            JSONObject jSONObject;
            SharedPreferences sharedPreferences = PreferencesHolder.prefs;
            if (sharedPreferences != null) {
                String string = sharedPreferences.getString("currentLevelData", null);
                if (string != null) {
                    try {
                        jSONObject = new JSONObject(string);
                    } catch (Exception e) {
                        Log.e("HexagonGame", "Error: current it = ".concat(string));
                        Logger.logError("Error: ", e.getMessage(), "HexagonGame");
                        jSONObject = null;
                    }
                } else {
                    jSONObject = null;
                }
            } else {
                jSONObject = null;
            }
            SharedPreferences sharedPreferences2 = PreferencesHolder.prefs;
            // Without preferences the level is 0, which gives edge 2 and range 0 to 3.
            int i = sharedPreferences2 != null ? sharedPreferences2.getInt("currentLevel", 0) : 0;
            int iSizeForLevel = sizeForLevel(i);
            NumberRange intRangeRangeForLevel = rangeForLevel(i);
            NetworkClient.requestProblem(context, iSizeForLevel, ((Number) ListZipper.minOf(intRangeRangeForLevel)).intValue(), ((Number) ListZipper.maxOf(intRangeRangeForLevel)).intValue(), LoggingCallback.ignoreCallback7, ResultHandler.SAVE_CURRENT_LEVEL);
            CoroutineLauncher.launch(CoroutineLauncher.scope(IoDispatchers.IO), new LevelPreloader(context, null));
            // The built-in level is the grid [[2, 2], [2, 4, 1], [4, 4]] with one three-cell
            // answer of cost 7.
            if (jSONObject == null) {
                return new JSONObject("{\"size\":2,\"min\":1,\"max\":4,\"ansLength\":3,\"problem\":\"2|2|2|4|1|4|4\",\"answers\":[\"1,0,2,2,1,1,1,2,4\"]}");
            }
            return jSONObject;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    public static Drawable loadAppCompatDrawable(Context context, int i) {
        return ResourceManagerInternal.get().getDrawable(context, i);
    }

    /**
     * Reflection lets this run on API levels without the class. A missing class or method, a null
     * result or any element that is not an int[] gives an empty set instead.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object objInvoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (objInvoke == null) {
                return Collections.emptySet();
            }
            Set set = (Set) objInvoke;
            // The loop returns the platform set only after every element has passed the int[]
            // check.
            Iterator it = set.iterator();
            do {
                if (!it.hasNext()) {
                    return set;
                }
            } while (it.next() instanceof int[]);
            return Collections.emptySet();
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    // Last value reached from first towards last with the given step.
    public static final int alignToStep(int first, int last, int step) {
        // A positive step moves last down to the nearest value at or below it with first's
        // remainder. Example: first 0, last 10, step 3: remainders 1 and 0 lower last by (1 - 0 +
        // 3) % 3 = 1 to 9. When first is not below last, last comes back unchanged.
        if (step > 0) {
            if (first < last) {
                int i = last % step;
                // Java's % keeps the dividend's sign, so a negative remainder is shifted into
                // 0..step-1; -7 % 3 = -1 becomes 2.
                if (i < 0) {
                    i += step;
                }
                int i2 = first % step;
                if (i2 < 0) {
                    i2 += step;
                }
                last -= ((i - i2) + step) % step;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // A negative step mirrors this and moves last up. Example: first 10, last 0, step -3:
            // remainders 1 and 0 raise last by 1 to 1, the end of 10, 7, 4, 1.
            if (first > last) {
                int i3 = -step;
                int i4 = first % i3;
                if (i4 < 0) {
                    i4 += i3;
                }
                int i5 = last % i3;
                if (i5 < 0) {
                    i5 += i3;
                }
                last += ((i4 - i5) + i3) % i3;
            }
        }
        return last;
    }

    /**
     * Any Exception from building the level is logged at debug level and replaced by a built-in
     * edge-2 level with values from 9 to 19 and one three-cell answer. The outer catch lets errors
     * and a JSONException from the fallback parse leave unchecked.
     */
    public static final JSONObject generateLevelOrFallback(Context context, int levelNumber) {
        try {
            String fallback;
            KotlinChecks.checkNotNullParameter(context, "context");
            try {
                return solveAndUploadLevel(context, sizeForLevel(levelNumber), rangeForLevel(levelNumber));
            } catch (Exception e) {
                Log.d("HexagonGame", "Error: " + e.getMessage());
                fallback = "{\"size\":2,\"min\":9,\"max\":19,\"ansLength\":3,\"problem\":\"15|16|15|10|9|18|19\",\"answers\":[\"0,0,15,1,1,10,0,2,18\"]}";
                return new JSONObject(fallback);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public abstract void onLevelSelected(int level);

    public abstract void onTypefaceChanged(Typeface typeface, boolean bold);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased and never checked, so a checked Throwable is
        // thrown without being declared. Callers write throw rethrowUnchecked(e) so the compiler
        // sees that path end, though this method never returns normally.
        throw (T) thrown;
    }
}
