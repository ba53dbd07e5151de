// Stand-in for the unidentified library buffer that app/hexagon/LevelParser's library part
// (emptyIfNoEntries) seals and counts. Nothing in the app calls it.
package builders;

public final class TaskBuffer {
    public int count;
    public boolean sealed;

    public void seal() {
        sealed = true;
    }
}
