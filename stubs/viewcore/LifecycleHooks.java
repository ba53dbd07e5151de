// Stand-in for the unidentified library interface that app/hexagon/LevelParser implements (its empty onStart and
// onStop). Nothing in the app calls it.
package viewcore;

public interface LifecycleHooks {
    void onStart();

    void onStop();
}
