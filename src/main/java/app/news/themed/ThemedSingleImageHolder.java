/*
 * Themed variant of the single-image news row. refresh chooses and loads one image and toggles the
 * video tag from the display type. It also shows the item title as a bordered tag whose text and
 * border color come from the current theme. The constructor turns off the base divider flag and
 * routes item clicks to this holder.
 */
package app.news.themed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.base.BaseNewsHolder;
import app.resource.ColorRes2;
import app.resource.AttrIds;
import app.resource.DimenIds;
import app.resource.ResourceIds;
import app.theme.ThemeHelper;

import com.lordara.allavel.adapter.NewsAdapter;

import news.model.NewsItem;

public class ThemedSingleImageHolder extends BaseNewsHolder {
	
	private ImageView newsImage;
	private View imageFrame;
	private ImageView videoTag;
	private ImageView multiImgTag;
	
	private TextView tagText;

	public ThemedSingleImageHolder(Context context, NewsAdapter adapter,
			View convertView) {
		super(convertView);
		this.showDivider = false;
		this.adapter = adapter;
		imageFrame = findView(ResourceIds.news_image_frame);
		newsImage = (ImageView) findView(ResourceIds.news_image);
		videoTag = (ImageView) findView(ResourceIds.video_tag);
		multiImgTag = (ImageView) findView(ResourceIds.multi_img_tag);
		tagText = (TextView) findView(ResourceIds.tag_name);
		findView(ResourceIds.channel_news_normal_item).setOnClickListener(this);
	}
	
	/**
	 * Builds a new rounded rectangle with a 5-pixel corner radius, a 1-pixel stroke in the given
	 * color and an opaque white fill. A fresh drawable is made on each refresh, so tags never
	 * share one instance.
	 */
	private Drawable createBorderDrawable(int borderColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(5);
		gd.setStroke(1, borderColor);
		gd.setColor(0xFFFFFFFF);
		return gd;
	}
	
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
		// The fallback is stored back into the item, so later refreshes see it as the image URL.
		if (TextUtils.isEmpty(news.imageUrl)
				&& !TextUtils.isEmpty(news.fallbackImageUrl)) {
			news.imageUrl = news.fallbackImageUrl;
		}
		
		// 显示标记
		if (!TextUtils.isEmpty(news.title) && !"null".equals(news.title.toLowerCase().toLowerCase())
				) {
			// Reached only for a non-empty title that is not "null" in any letter case, such as
			// "NULL". isEmpty is checked first, so a null title never reaches toLowerCase.
			tagText.setVisibility(View.VISIBLE);
			tagText.setText(news.title);
			// The color is read from the current theme's typed array. It falls back to the
			// news-list text color when the array cannot be obtained or has no color at that
			// index.
			int tagTextColor = ThemeHelper.getThemeColor(
					itemView.getContext(),
					ThemeHelper.getCurrentTheme(),
					AttrIds.AllaVelTheme_allavel_sliding_tab_checked_txt_color,
					ColorRes2.news_list_item_other_text
			);
			tagText.setTextColor(tagTextColor);
			// The border uses the same color as the text, so both change together with the theme.
			tagText.setBackground(createBorderDrawable(tagTextColor));
		} else {
			tagText.setVisibility(View.GONE);
		}
		
		// Both branches set the title padding, since a recycled row may still carry the other
		// state from a previous item.
		if (hasNoImage()) {
			setTitlePadding(context.getResources().getDimensionPixelOffset(
					DimenIds.news_title_top_padding));
			imageFrame.setVisibility(View.GONE);
		} else {
			setTitlePadding(0);
			imageFrame.setVisibility(View.VISIBLE);
			loadImage(newsImage, news.imageUrl, 3);
		}
		
		// Skipped when the layout has no tag view.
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
		// Empty switch; every click falls through to the base handler.
		switch (v.getId()) {
		}
		super.onClick(v);
	}
}
