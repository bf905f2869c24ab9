/*
 * Themed variant of the three-image row. refresh first shows the item title as a theme-colored
 * bordered tag. It then loads the first three image URLs, or hides the image line when fewer than
 * three exist. bind hides the toggle button after the base binding, and the constructor hides the
 * picture count and turns off the divider flag.
 */
package app.news.themed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.base.BaseNewsHolder;
import app.resource.ColorRes2;
import app.resource.AttrIds;
import app.resource.ResourceIds;
import app.theme.ThemeHelper;

import com.lordara.allavel.adapter.NewsAdapter;

import news.model.NewsItem;

import java.util.List;

public class ThemedThreeImageHolder extends BaseNewsHolder {
	private ImageView newsImage1;
	private ImageView newsImage2;
	private ImageView newsImage3;
	private View imgLine;
	private View itemLayout;
	
	private TextView tagText;

	public ThemedThreeImageHolder(NewsAdapter adapter, View convertView) {
        super(convertView);
        this.showDivider = false;
        this.adapter = adapter;
        newsImage1 = (ImageView) findView(ResourceIds.news_img1);
        newsImage2 = (ImageView) findView(ResourceIds.news_img2);
        newsImage3 = (ImageView) findView(ResourceIds.news_img3);
        imgLine = findView(ResourceIds.imgLine);
        findView(ResourceIds.picture_number).setVisibility(View.GONE);
        itemLayout = findView(ResourceIds.channel_news_normal_item);
        tagText = (TextView) findView(ResourceIds.tag_name);
        itemLayout.setOnClickListener(this);
    }
	
	/**
	 * Creates a new rounded, white-filled drawable with a 1-pixel border in the given color on
	 * every refresh.
	 */
	private Drawable createBorderDrawable(int borderColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(5);
		gd.setStroke(1, borderColor);
		gd.setColor(0xFFFFFFFF);
		return gd;
	}
	
	@Override
	protected void setupViews(NewsItem newsItem) {
		
	}
	
	@Override
	public void bind(NewsItem newsDetail, NewsAdapter adapter) {
		super.bind(newsDetail, adapter);
		// Runs after super.bind, so this is the last visibility applied to the toggle during
		// binding.
		findView(ResourceIds.btnToggle).setVisibility(View.GONE);
	}

	@Override
	public void refresh() {
		// The literal text "null" is treated as no title; the tag is hidden when the title is missing.
		if (!TextUtils.isEmpty(news.title)
				&& !"null".equals(news.title)) {
			// Here the comparison is case-sensitive, so a title of "NULL" is still shown as a tag.
			tagText.setVisibility(View.VISIBLE);
			tagText.setText(news.title);
			
			// Falls back to the news-list text color when the current theme's typed array cannot
			// be read or has no color at that index.
			int tagTextColor = ThemeHelper.getThemeColor(
					itemView.getContext(),
					ThemeHelper.getCurrentTheme(),
					AttrIds.AllaVelTheme_allavel_sliding_tab_checked_txt_color,
					ColorRes2.news_list_item_other_text
			);
			tagText.setTextColor(tagTextColor);
			tagText.setBackground(createBorderDrawable(tagTextColor));
		} else {
			tagText.setVisibility(View.GONE);
		}
			
		// The tag is handled before this check, so it stays current even when the early return
		// below skips the images.
		final List<String> urls = news.imageUrls;
		// With fewer than three URLs nothing is loaded and the hidden views keep their old images;
		// URLs past the third are ignored.
		if (urls == null || urls.size() < 3) {
			imgLine.setVisibility(View.GONE);
			return;
		}
		
		imgLine.setVisibility(View.VISIBLE);
		final ImageView[] views = { newsImage1, newsImage2, newsImage3 };
		loadImage(views[0], urls.get(0), 3);
		loadImage(views[1], urls.get(1), 3);
		loadImage(views[2], urls.get(2), 3);
	}
}
