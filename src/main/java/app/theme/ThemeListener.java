/*
 * Empty marker type; ThemeHelper.registerListener holds its instances only through weak references
 * keyed by hash code.
 */
package app.theme;

public interface ThemeListener {

}
