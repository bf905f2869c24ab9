/*
 * Wraps another input stream and forwards reads, skips, mark, reset and close to it unchanged;
 * available is the one method that does not delegate, reporting the length given at construction
 * instead of asking the wrapped stream.
 */
package app.image2;

import java.io.IOException;
import java.io.InputStream;

public class FixedLengthInputStream extends InputStream {
    private final InputStream stream;
    private final int length;

    public FixedLengthInputStream(InputStream stream,  int length) {
        this.stream = stream;
        this.length = length;
    }

    @Override
    public int available() {
        // Returns the stored length on every call, for example 1024 both before and after 100
        // bytes are read.
        return length;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }
    @Override
    public int read( byte[] buffer) throws IOException {
        return stream.read(buffer);
    }
    @Override
    public int read( byte[] buffer,  int offset,  int count) throws IOException {
        return stream.read(buffer, offset, count);
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip( long count) throws IOException {
        return stream.skip(count);
    }
}
