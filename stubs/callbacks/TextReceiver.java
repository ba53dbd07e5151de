// Stand-in for a library callback that TaskRunner kind 8 (library code nothing in the app runs) hands a text to.
package callbacks;

public interface TextReceiver {
    void receive(String text);
}
