/*
 * Enum of three constants, NETWORK, DISC_CACHE and MEMORY_CACHE, with no fields or methods.
 */
package app.image2;

public enum  ImageSource {

    NETWORK,

    DISC_CACHE,

    MEMORY_CACHE
}
