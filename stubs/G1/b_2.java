// Stands in for Google Play services' Api.AbstractClientBuilder (merged with a kind). No API
// client is built here, so it only keeps its kind.
package G1;

public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
