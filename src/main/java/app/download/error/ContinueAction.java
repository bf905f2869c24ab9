/*
 * Two-value enum, RETURN or CONTINUE, with no fields or methods.
 */
package app.download.error;

public enum ContinueAction {
    RETURN,
    CONTINUE
}
