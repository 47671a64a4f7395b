/*
 * Menu entry pointing at a token that callers may replace.
 */
package menu;

public final class Entry {
    public Token token;

    public Entry(Token token) {
        this.token = token;
    }
}
