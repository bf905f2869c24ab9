package news.model;

/**
 * 一条资讯
 */
public class NewsItem {
    public String id;
    public String title;
    public String source;
    public String url;
    /**
     * 发布时间（秒）
     */
    public long publishTime;
    /**
     * 内容类型：0 图文，1 视频
     */
    public int contentType;
}
