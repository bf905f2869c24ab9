/*
 * Shows a news row with one optional image. refresh picks an image URL, then either shows the
 * image frame and loads it or hides the frame and pushes the title down. It also toggles the video
 * tag from the display type. Clicks on the item layout go through onClick to the base class.
 */
package app.news.plain;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.news.base.BaseNewsHolder;
import app.resource.DimenIds;
import app.resource.ResourceIds;

import com.lordara.allavel.adapter.NewsAdapter;

import news.model.NewsItem;

public class SingleImageHolder extends BaseNewsHolder {
	private ImageView newsImage;
	private View imageFrame = null;
	private ImageView videoTag = null;
	private ImageView multiImgTag = null;

	public SingleImageHolder(Context context, NewsAdapter adapter, View convertView) {
		super(convertView);
		this.adapter = adapter;
		imageFrame = findView(ResourceIds.news_image_frame);
		newsImage = (ImageView) findView(ResourceIds.news_image);
		videoTag = (ImageView) findView(ResourceIds.video_tag);
		multiImgTag = (ImageView) findView(ResourceIds.multi_img_tag);
		findView(ResourceIds.channel_news_normal_item).setOnClickListener(this);
	}
	
	/**
	 * Changes only the title's top padding and keeps its left, right and bottom padding; does
	 * nothing when the base class has no title view.
	 */
	private void setTitlePadding(int topPadding) {
		if (titleView != null) {
			titleView.setPadding(titleView.getPaddingLeft(), topPadding,
				titleView.getPaddingRight(), titleView.getPaddingBottom());
		}
	}
	
	@Override
	protected void setupViews(NewsItem newsItem) {
		
	}
	
	@Override
	public void bind(NewsItem newsDetail, NewsAdapter adapter) {
		super.bind(newsDetail, adapter);
	}
	
	@Override
	public void refresh() {
		// The fallback URL is written into the item itself, so later refreshes and any other
		// reader of this item see it as the image URL.
		if (TextUtils.isEmpty(news.imageUrl)
				&& !TextUtils.isEmpty(news.fallbackImageUrl)) {
			news.imageUrl = news.fallbackImageUrl;
		}
		
		if (hasNoImage()) {
			// Without an image the title gets its top padding from resources; with one it gets
			// zero. Both branches must set it because rows are recycled.
			setTitlePadding(context.getResources().getDimensionPixelOffset(
					DimenIds.news_title_top_padding));
			imageFrame.setVisibility(View.GONE);
		} else {
			setTitlePadding(0);
			imageFrame.setVisibility(View.VISIBLE);
			loadImage(newsImage, news.imageUrl, 3);
		}
		
		// Layouts without the tag view skip this step.
		if (videoTag != null) {
			// display types 20 to 23 are shown with the video tag
			if (news.displayType == 20
					|| news.displayType == 22
					|| news.displayType == 21
					|| news.displayType == 23) {
				videoTag.setVisibility(View.VISIBLE);
			} else {
				videoTag.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The switch has no cases, so every click reaches the base handler.
		switch (v.getId()) {
		}
		super.onClick(v);
	}
}
