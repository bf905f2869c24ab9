package app.download.error;

/**
 * 空间不足
 */
public class SpaceNotEnoughException extends DownloadException {
    /**
     * 可用空间
     */
    public final long availableSpace;
    /**
     * 需要空间
     */
    public final long requiredSpace;

    /**
     * Instantiates a new Download exception.
     *
     * @param availableSpace the available space
     * @param requiredSpace  the required space
     */
    public SpaceNotEnoughException(long availableSpace, long requiredSpace) {
        // The required size is printed first, e.g. (100, 500) gives "...required space is : 500
        // but available space is :100" with code 1006.
        super(1006, String.format("space is not enough required space is : %s but available space is :%s", String.valueOf(requiredSpace), String.valueOf(availableSpace)));
        this.availableSpace = availableSpace;
        this.requiredSpace = requiredSpace;
    }

    /**
     * 获取可用空间
     *
     * @return 空间
     */
    public long getAvailableSpace() {
        return availableSpace;
    }

    /**
     * 获取需要空间
     *
     * @return 空间
     */
    public long getRequiredSpace() {
        return requiredSpace;
    }
}
