/*
 * Request methods HttpClient supports; toString gives the name passed to setRequestMethod.
 */
package app.net;

public enum HttpMethod {

    GET,
    POST
}
