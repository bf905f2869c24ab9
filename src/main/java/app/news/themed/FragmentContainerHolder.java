/*
 * Hosts an ad item's fragment view inside this row's container, moving the view out of any earlier
 * parent first.
 */
package app.news.themed;

import android.view.View;
import android.view.ViewGroup;

import app.ad.AdListItem;
import app.holder.BaseViewHolder;
import app.resource.ResourceIds;

public class FragmentContainerHolder extends BaseViewHolder {

	public FragmentContainerHolder(View convertView) {
		super(convertView);
	}
	
	public void bindFragment(AdListItem adItem) {
		View fView = adItem.getFragment().getView();
		// A view can have only one parent, so addView below would throw if the view were still
		// attached elsewhere.
		if (fView.getParent() != null) {
			((ViewGroup) fView.getParent()).removeView(fView);
		}
		ViewGroup container = (ViewGroup) findView(ResourceIds.container);
		// Clears the container so it holds only this fragment's view.
		container.removeAllViews();
		container.addView(fView);
	}
}
