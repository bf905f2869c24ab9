package app.http;

/**
 * A helper class for check preconditions.
 */
class Preconditions {
    /**
     * Ensures the expression is true.
     *
     * @param expression a boolean expression
     * @param message    Exception message
     * @throws AssertionError if {@code expression} is false
     */
    public static void checkArgument(boolean expression, String message) {
        // Throws AssertionError rather than IllegalArgumentException, so callers catching only
        // exceptions will not catch it.
        if (!expression) {
            throw new AssertionError(message);
        }
    }

    /**
     * Ensures the reference is not null.
     * If the object is a null reference, the method throws an
     * {@link IllegalArgumentException}.
     *
     * @param reference a non-null object reference
     * @param message   Exception message
     * @return the non-null reference that was validated.
     * @throws IllegalArgumentException if the object reference is {@code null}
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            // The message is suffixed, so passing "url" yields "url should not be null!".
            throw new IllegalArgumentException(message + " should not be null!");
        }
        return reference;
    }

}
