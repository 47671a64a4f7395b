/*
 * Base menu token with a closed flag; close sets the flag whatever its argument.
 */
package menu;

public class Token {
    public boolean closed;

    public void close(boolean all) {
        closed = true;
    }

    public Token getRoot() {
        return this;
    }
}
