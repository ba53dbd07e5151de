// Stand-in for Material's ShapeAppearancePathProvider.PathListener as the library copy app/shape/CornerPathBuilder
// uses it: the drawable it reports to. Nothing in the app calls it.
package app.util;

public final class ResultHolder {
    public final Object owner;

    public ResultHolder(Object owner) {
        this.owner = owner;
    }
}
