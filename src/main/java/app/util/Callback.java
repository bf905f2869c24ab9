/*
 * Generic interface with a type parameter T and no methods.
 */
package app.util;

public interface Callback<T> {
}
