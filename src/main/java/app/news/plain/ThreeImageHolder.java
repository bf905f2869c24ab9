/*
 * Shows a news row with a line of three images. refresh hides the whole line unless the item has
 * at least three URLs, and otherwise loads the first three into the three image views in order.
 */
package app.news.plain;

import android.view.View;
import android.widget.ImageView;

import app.news.base.BaseNewsHolder;
import app.resource.ResourceIds;

import com.lordara.allavel.adapter.NewsAdapter;

import news.model.NewsItem;

import java.util.List;

public class ThreeImageHolder extends BaseNewsHolder {
	private ImageView newsImage1;
	private ImageView newsImage2;
	private ImageView newsImage3;
	private View imgLine;
	private View itemLayout;

	public ThreeImageHolder(NewsAdapter adapter, View convertView) {
        super(convertView);
        this.adapter = adapter;
        newsImage1 = (ImageView) findView(ResourceIds.news_img1);
        newsImage2 = (ImageView) findView(ResourceIds.news_img2);
        newsImage3 = (ImageView) findView(ResourceIds.news_img3);
        imgLine = findView(ResourceIds.imgLine);
        // The picture count view is hidden once here, and this holder never shows it again.
        findView(ResourceIds.picture_number).setVisibility(View.GONE);
        itemLayout = findView(ResourceIds.channel_news_normal_item);
        itemLayout.setOnClickListener(this);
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
		final List<String> urls = news.imageUrls;
		// With a null list or fewer than three URLs nothing is loaded, so the hidden views keep
		// whatever they showed before. With five URLs, only the first three are used.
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
