/*
 * Enum with two constants, FIFO and LIFO, and no fields or methods.
 */
package app.image2;

public enum QueueOrder {
    FIFO, LIFO
}
