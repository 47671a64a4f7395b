/*
 * Client whose state is a plain integer code.
 */
package streaming;

public final class Client {
    public int state;
}
