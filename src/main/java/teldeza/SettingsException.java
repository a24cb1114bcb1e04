/*
 * A checked exception that carries only a message, with no cause and no extra fields.
 */
package teldeza;

public final class SettingsException extends Exception {
    public SettingsException(String message) {
        super(message);
    }
}
