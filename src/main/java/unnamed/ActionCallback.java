/*
 * A marker interface with no methods, passed to ActionService.execute.
 */
package unnamed;

public interface ActionCallback {
}
