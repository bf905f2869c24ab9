/*
 * Immutable width and height pair for image dimensions, with helpers that derive new sizes by
 * rotation, scaling and integer downsampling.
 */
package app.image2;

public class ImageSize {
    private final int width;
    private final int height;

    public ImageSize( int width,  int height) {
        this.width = width;
        this.height = height;
    }

    /**

     @param width         横向大小
     @param height        纵向大小
     @param rotation      旋转角度
     */
    public ImageSize( int width,  int height,  int rotation) {
        // Only an odd quarter turn swaps the axes: 800x600 at 90 becomes 600x800, at 180 stays
        // 800x600; -90 also swaps, since -90 % 180 is -90.
        if (rotation % 180 == 0) {
            // 角度不是90和270
            this.width = width;
            this.height = height;
        } else {
            // 角度是90或者270，宽高相反
            this.width = height;
            this.height = width;
        }
    }

    public int getHeight() {
        return height;
    }

    public ImageSize scale( float scale) {
        // Each side is truncated toward zero after multiplying, so 801x601 at 0.5 gives 400x300.
        return new ImageSize((int) (width * scale), (int) (height * scale));
    }

    public ImageSize downsample( int sampleSize) {
        // Integer division, so 801x601 with sampleSize 2 gives 400x300; a sampleSize of 0 throws
        // ArithmeticException.
        return new ImageSize(width / sampleSize, height / sampleSize);
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return new StringBuilder(9)
                .append(width)
                .append("x")
                .append(height)
                .toString();
    }
}
