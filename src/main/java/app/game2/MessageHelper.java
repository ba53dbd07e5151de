package app.game2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Sound effects: plays raw sound resources on a SoundPool. A sound is loaded the first time it is
 * asked for and played as soon as it has loaded. GameBoardActivity makes one per screen and
 * releases soundPool (setting it to null) when the screen is destroyed; play(Context, int) uses
 * one shared helper of the application.
 */
public final class MessageHelper {
    /**
     * After release this is null. Every method checks it first, so calls made after release do
     * nothing.
     */
    public SoundPool soundPool;
    private final Context context;
    // raw resource -> SoundPool sample id
    private final HashMap<Integer, Integer> samples = new HashMap<>();
    /**
     * Ids are added whether or not the load succeeded.
     */
    private final HashSet<Integer> loaded = new HashSet<>();
    // sample id -> {loop, volume} of a play asked for before the sample had loaded
    private final HashMap<Integer, float[]> waiting = new HashMap<>();
    /**
     * Each play adds its stream id here. The list is emptied only by stop() or clear().
     */
    private final ArrayList<Integer> streams = new ArrayList<>();
    /**
     * This is made on first use with the application context. Nothing here releases its pool.
     */
    private static MessageHelper shared;

    public MessageHelper(Context context) {
        this.context = context;
        // At most four sounds play at once. A fifth makes SoundPool stop one of the playing
        // streams.
        SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // A sample counts as loaded even when status is not 0. Later plays of it then start at
            // once instead of waiting.
            loaded.add(sampleId);
            // Only one request is kept per sample. Several plays before the load finishes give a
            // single sound.
            float[] request = waiting.remove(sampleId);
            // Status 0 is a successful load; after a failed load the waiting request is dropped.
            if (request != null && status == 0) {
                start(sampleId, (int) request[0], request[1]);
            }
        });
        this.soundPool = pool;
    }

    /** Plays the sound once at full volume. */
    public final void play(int rawRes) {
        play(rawRes, 0, 1.0f);
    }

    /** loop: 0 plays once, -1 repeats until stop(); volume: 0 to 1. */
    private void play(int rawRes, int loop, float volume) {
        SoundPool pool = soundPool;
        if (pool == null) {
            return;
        }
        Integer sampleId = samples.get(rawRes);
        if (sampleId == null) {
            // Loading runs in the background. The id is stored at once so that repeated calls do
            // not load the file again.
            sampleId = pool.load(context, rawRes, 1);
            samples.put(rawRes, sampleId);
        }
        if (loaded.contains(sampleId)) {
            start(sampleId, loop, volume);
        } else {
            // A newer request replaces any older one still waiting for this sample.
            waiting.put(sampleId, new float[]{loop, volume});
        }
    }

    private void start(int sampleId, int loop, float volume) {
        SoundPool pool = soundPool;
        if (pool != null) {
            // SoundPool returns 0 when it cannot play; that id is stored like any other.
            streams.add(pool.play(sampleId, volume, volume, 1, loop, 1.0f));
        }
    }

    /** Stops every sound this helper has started, and the ones still waiting to load. */
    public final void stop() {
        // Emptying the queue first keeps a load that finishes later from starting a sound after
        // the stop.
        waiting.clear();
        SoundPool pool = soundPool;
        if (pool != null) {
            for (int stream : streams) {
                pool.stop(stream);
            }
        }
        streams.clear();
    }

    /**
     * This stops the sounds but keeps the pool; releasing it is left to the owner.
     */
    public final void clear() {
        stop();
    }

    /**
     * The callers' form with defaults: bit 2 of defaults means "loop not given" (play once), bit 4
     * "volume not given" (full volume).
     */
    public static void play(MessageHelper helper, int rawRes, int loop, float volume, int defaults) {
        // For example, defaults 6 sets both bits, so the sound plays once at volume 1 whatever
        // loop and volume were passed.
        if ((defaults & 2) != 0) {
            loop = 0;
        }
        if ((defaults & 4) != 0) {
            volume = 1.0f;
        }
        helper.play(rawRes, loop, volume);
    }

    public static void show(MessageHelper helper, int rawRes, int loop, float volume, int defaults) {
        play(helper, rawRes, loop, volume, defaults);
    }

    public static void playSound(MessageHelper helper, int rawRes, int loop, float volume, int defaults) {
        play(helper, rawRes, loop, volume, defaults);
    }

    public static void showWithDefaults(MessageHelper helper, int rawRes, int loop, float volume, int defaults) {
        play(helper, rawRes, loop, volume, defaults);
    }

    /** Plays a sound once on the application's shared helper. */
    public static void play(Context context, int rawRes) {
        // The first caller's application context is kept for good. Creation is not guarded against
        // two threads.
        if (shared == null) {
            shared = new MessageHelper(context.getApplicationContext());
        }
        shared.play(rawRes);
    }
}
