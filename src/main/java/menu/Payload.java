/*
 * Empty payload type passed with scheduled menu callbacks.
 */
package menu;

public final class Payload {
}
