/*
 * Menu token with a parent; getRoot climbs the parents until it reaches a plain Token, which
 * returns itself.
 */
package menu;

public final class Node extends Token {
    public Token parent;
    public Object item;

    public Node(Token parent, Object item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public Token getRoot() {
        return parent.getRoot();
    }
}
