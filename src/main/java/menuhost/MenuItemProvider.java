/*
 * Empty marker interface for menu item providers.
 */
package menuhost;

public interface MenuItemProvider {
}
