/*
 * Carries the data for one share request from the presenter to a SharePlatform. Only type and
 * thumbnail have setters, so every other getter returns null unless something else fills those
 * fields.
 */
package com.raltatro.tielement.share;

import android.graphics.Bitmap;

public class ShareContent
{
    /**
     * WechatPlatform handles only type 1 or 2, and any other value makes share do nothing.
     */
    private int type;
    private String from;
    private String id;
    private String url;
    private String description;
    private String content;
    private String extra;
    private Bitmap image;
    private Bitmap thumbnail;

    /**
     * Returns this so calls can be chained.
     */
    public ShareContent setType(int type)
    {
        this.type = type;
        return this;
    }

    public ShareContent setThumbnail(Bitmap thumbnail)
    {
        this.thumbnail = thumbnail;
        return this;
    }

    public String getFrom()
    {
        return from;
    }

    public String getId()
    {
        return id;
    }

    public Bitmap getThumbnail()
    {
        return thumbnail;
    }

    public String getContent()
    {
        return content;
    }

    public int getType()
    {
        return type;
    }

    public String getDescription()
    {
        return description;
    }

    public String getUrl()
    {
        return url;
    }

    public Bitmap getImage()
    {
        return image;
    }

    public String getExtra()
    {
        return extra;
    }
}
