/*
 * Holds one page of news items; ResourceFragment reads newsList and treats null as an empty page.
 */
package app.model;

import java.util.List;

import news.model.NewsItem;

/**
 * 资讯列表一页
 */
public class NewsResponse {
    public List<NewsItem> newsList;
}
