/*
 * Gives static names to kotlinx.coroutines dispatchers. io, IO, instance and dispatcher all hold
 * the same Dispatchers.getIO() object, read once when the class loads.
 */
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/** The code's names for kotlinx.coroutines' dispatchers: Dispatchers.getIO() and the default scheduler. */
public final class IoDispatchers {

    public static final CoroutineDispatcher io = Dispatchers.getIO();

    public static final CoroutineDispatcher IO = io;

    public static final CoroutineDispatcher instance = io;

    public static final CoroutineDispatcher dispatcher = io;

    /**
     * This is DefaultScheduler.INSTANCE, a different object from the four IO fields.
     */
    public static final DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;

    private IoDispatchers() {
    }
}
