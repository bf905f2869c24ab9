/*
 * Derives a task id by hashing the string "sourceUrl_filePath" with DownloadUtils.hashText and
 * taking String.hashCode of the result. It returns 0 when either input or the hash is empty.
 * Different pairs can collide, since the id is only an int.
 */
package app.download;

import android.text.TextUtils;

import app.utils.DownloadUtils;
import app.core.IdGenerator;

public class TaskIdGenerator implements IdGenerator {


    @Override
    public int generateTaskId(String sourceUrl, String filePath) {
        if (TextUtils.isEmpty(sourceUrl) || TextUtils.isEmpty(filePath)) {
            return 0;
        }
        String hashedInput = DownloadUtils.hashText(String.format("%s_%s",sourceUrl,filePath));
        if (TextUtils.isEmpty(hashedInput)) {
            return 0;
        }
        return hashedInput.hashCode() ;
    }
}
