/*
 * Declares an empty class with no fields or methods.
 */
package f.request;

public class Placeholder {
}
