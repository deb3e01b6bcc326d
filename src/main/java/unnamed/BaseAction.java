/*
 * Abstract subtype of j91 that declares no members of its own.
 */
package unnamed;

public abstract class BaseAction extends j91 {
}
