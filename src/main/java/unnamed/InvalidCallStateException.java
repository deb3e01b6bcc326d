/*
 * IllegalStateException subtype that carries only a message string.
 */
package unnamed;

public final class InvalidCallStateException extends IllegalStateException {
    public InvalidCallStateException(String string) {
        super(string);
    }
}
