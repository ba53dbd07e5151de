// Stand-in for Material's MaterialCheckBox$1 (the checkbox's icon animation callback) as the library copy
// drawable/wrappers/TintAnimationCallback reads it: the checkbox it belongs to. Nothing in the app calls it.
package widgets;

public final class TintHolder {
    public final TintState state;

    public TintHolder(TintState state) {
        this.state = state;
    }
}
