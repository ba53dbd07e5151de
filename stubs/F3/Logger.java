// Stand-in for the string-joining helper outlined from Material's side sheet (used by the library copy
// in v2). Nothing in the app calls it.
package F3;

public final class Logger {
    private Logger() {
    }

    public static String j(StringBuilder sb, String middle, String end) {
        return sb.append(middle).append(end).toString();
    }
}
