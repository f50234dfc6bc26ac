/*
 * An empty class, held and handed out through ToolCore's callback field.
 */
package unnamed;

public class DefaultCallback {
}
