// Stand-in for the library value holder whose text TaskRunner kind 8 reads.
package values;

public final class TextValue {
    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
