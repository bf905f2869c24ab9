/*
 * Binds a news item to a row with a description and one large image. The constructor looks up the
 * views and routes item clicks to this holder, and refresh fills them from the bound item's
 * fields.
 */
package app.news.plain;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.loader.ImageLoaders;
import app.news.base.BaseNewsHolder;
import app.resource.ResourceIds;

import com.lordara.allavel.adapter.NewsAdapter;
import com.lordara.allavel.widget.views.YdRatioImageView;

import news.model.NewsItem;

public class LargeImageHolder extends BaseNewsHolder {
	private TextView describeText;
	private ImageView largeImage;
	private View itemLayout;

	public LargeImageHolder(NewsAdapter adapter, View convertView) {
		super(convertView);
		this.adapter = adapter;
		describeText = (TextView) findView(ResourceIds.news_describe);
		largeImage = (ImageView) findView(ResourceIds.large_news_image);
		itemLayout = findView(ResourceIds.channel_news_normal_item);
		itemLayout.setOnClickListener(this);

		// The ratio is applied only when the layout inflates that ratio view subclass; a plain
		// ImageView keeps its own sizing.
		if (largeImage instanceof YdRatioImageView) {
			((YdRatioImageView) largeImage).setLengthWidthRatio(0.5625f);
		}
	}

	@Override
	protected void setupViews(NewsItem newsItem) {
		
	}
	
	@Override
	public void refresh() {
		describeText.setText(news.description);
		// A null or empty URL hides the image instead of leaving an empty slot. Otherwise the
		// image is made visible again, which matters when a recycled row was hidden for an earlier
		// item.
		if (TextUtils.isEmpty(news.imageUrl)) {
			largeImage.setVisibility(View.GONE);
		} else {
			largeImage.setVisibility(View.VISIBLE);
			ImageLoaders.loadImage(largeImage, news.imageUrl);
		}
	}

}
