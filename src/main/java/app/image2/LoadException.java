package app.image2;

/**
 * Not a Throwable, so it cannot be thrown. The constructor keeps neither the reason nor the cause.
 */
public class LoadException {

    public enum FailReason {

        /**
         * Input/output error. Includes all possible input/output errors like {@link java.io.IOException timeout},
         * {@link java.io.FileNotFoundException file not found} etc.
         */
        IO_ERROR,

        /** Some error occurred while decoding image */
        DECODING_ERROR,

        /** Image request was denied during image downloading. So image can't be downloaded and decoded. */
        NETWORK_DENIED,

        /** Not enough memory to complete load operation */
        OUT_OF_MEMORY,

        /** Unknown error occurred during loading image */
        UNKNOWN
    }

    public LoadException(LoadException.FailReason type, Throwable cause) {

    }

}
