/*
 * Article record that travels between screens as a Parcelable, read by BaseActivity from the card
 * extra. Only id, title, source, url, publishTime, contentType and type cross the parcel, written
 * and read back in the same order; the fields from itemType to dislikeReasons arrive as 0 or null
 * in the copy.
 */
package news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一条资讯
 */
public class NewsItem implements Parcelable {
    public String id;
    public String title;
    public String source;
    public String url;
    /**
     * 发布时间（秒）
     */
    public long publishTime;
    /**
     * 内容类型：0 图文，1 视频，2 图集
     */
    public int contentType;
    /**
     * 卡片类型（如 advertisement、video），广告卡片的各项标识
     */
    public String type;
    public int itemType;
    public int adType;
    public int mediaType;
    public String link;
    public String itemId;
    public String impId;
    public String pageId;
    public List<String> dislikeReasons;

    public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {
        @Override
        public NewsItem createFromParcel(Parcel in) {
            return new NewsItem(in);
        }

        @Override
        public NewsItem[] newArray(int size) {
            return new NewsItem[size];
        }
    };

    public NewsItem() {
    }

    /**
     * Reads must follow writeToParcel field for field; moving one line in either method shifts
     * every later value.
     */
    protected NewsItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        source = in.readString();
        url = in.readString();
        publishTime = in.readLong();
        contentType = in.readInt();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(url);
        dest.writeLong(publishTime);
        dest.writeInt(contentType);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
