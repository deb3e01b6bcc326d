/*
 * Callback interface with one accept method taking an untyped argument.
 */
package unnamed;

public interface Consumer2 {

    void accept(Object t);

}
