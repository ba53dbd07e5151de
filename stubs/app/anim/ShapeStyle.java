// Stand-in for Material's EdgeTreatment as the library copy app/shape/CornerPathBuilder uses it (only as a value).
// Nothing in the app calls it.
package app.anim;

public class ShapeStyle {
}
