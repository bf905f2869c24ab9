/*
 * Builds random ids from a UUID string with its dashes removed, leaving 32 hex characters.
 */
package app.util;

import java.util.UUID;

public class IdUtils {

    /**
     * 生成唯一 id（32 位，不含 '-'）
     */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
