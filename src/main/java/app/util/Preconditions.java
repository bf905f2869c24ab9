package app.util;

/**
 * A helper class for check preconditions.
 */
public class Preconditions {
    /**
     * Ensures the expression is true.
     *
     * @param expression a boolean expression
     * @param message    Exception message
     * @throws AssertionError if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String message) {
        // Throws AssertionError, not IllegalArgumentException.
        if (!expression) {
            throw new AssertionError(message);
        }
    }

    /**
     * Ensures the state expression is true.
     *
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Ensures the value is not null.
     *
     * @param value      An object.
     * @param msg     String message when throw error
     * @return the non-null reference that was validated.
     * @throws IllegalArgumentException if value is null.
     */
    public static <T> T checkNotNull(T value, String msg) {
        if (value == null) {
            // The message is suffixed with " should not be null!".
            throw new IllegalArgumentException(msg + " should not be null!");
        }
        return value;
    }

}
