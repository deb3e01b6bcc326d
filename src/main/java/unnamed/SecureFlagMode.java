/*
 * Lists three secure-flag modes: Inherit, SecureOn and SecureOff.
 */
package unnamed;

public enum SecureFlagMode {
    Inherit,
    SecureOn,
    SecureOff;

    SecureFlagMode() {
    }
}
