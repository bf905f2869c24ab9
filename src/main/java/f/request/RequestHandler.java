/*
 * Extends RequestDispatcher as a raw type and adds no methods.
 */
package f.request;

public interface RequestHandler extends RequestDispatcher {
}
