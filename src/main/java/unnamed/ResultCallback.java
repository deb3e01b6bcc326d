/*
 * Receives a ResultHolder through its one onResult callback.
 */
package unnamed;

public interface ResultCallback {
   void onResult(ResultHolder result);
}
