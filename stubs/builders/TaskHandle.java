// Stand-in for the unidentified library handle that app/hexagon/LevelParser's library part (emptyIfNoEntries)
// takes and returns: a handle on a buffer, with a shared empty one. Nothing in the app calls it.
package builders;

public final class TaskHandle {
    public static final TaskHandle EMPTY = new TaskHandle(new TaskBuffer());

    public final TaskBuffer buffer;

    public TaskHandle(TaskBuffer buffer) {
        this.buffer = buffer;
    }
}
