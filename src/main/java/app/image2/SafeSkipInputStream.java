/*
 * Filter stream whose skip loops until n bytes are passed or the stream ends.
 */
package app.image2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SafeSkipInputStream extends FilterInputStream {
    public SafeSkipInputStream(InputStream in) {
        super(in);
    }


    @Override
    public long skip(long n) throws IOException {
        long totalSkipped = 0L;
        while (totalSkipped < n) {
            long skipped = in.skip(n - totalSkipped);
            // A zero skip need not mean end of stream, so one byte is read instead: -1 stops the
            // loop early, and any other value counts as one skipped byte.
            if (skipped == 0L) {
                int b = read();
                if (b < 0) {
                    break;  // we reached EOF
                }
                skipped = 1; // we read one byte
            }
            totalSkipped += skipped;
        }
        return totalSkipped;
    }
}
