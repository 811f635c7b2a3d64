/*
 * A footer for an XListView that shows a loading or "more" status and can be collapsed. It
 * inflates the footer layout once and keeps its content, load-more and status views. These change
 * only through setState and the height and bottom-margin helpers. The list view passed in is not
 * kept.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.XListView;

public final class ListFooterView extends LinearLayout
{
	private Context context;
	private View footerView;
	private View loadMoreView;
	private TextView statusText;

	public ListFooterView(XListView listView, Context context)
	{
		super(context);
		this.context = context;
		LinearLayout footerLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.list_footer, null);
		addView(footerLayout);
		footerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.footerView = footerLayout.findViewById(R.id.footer_content);
		this.loadMoreView = footerLayout.findViewById(R.id.footer_load_more);
		this.statusText = ((TextView)footerLayout.findViewById(R.id.footer_status));
	}

	public final int getBottomMargin()
	{
		// Reads the margin from the content view's params, so it matches what setBottomMargin last
		// stored.
		return ((LinearLayout.LayoutParams)this.footerView.getLayoutParams()).bottomMargin;
	}

	public final void hideFooter()
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.footerView.getLayoutParams();
		// A height of 0 collapses the content while the footer stays attached to the list.
		params.height = 0;
		this.footerView.setLayoutParams(params);
	}

	public final void setBottomMargin(int margin)
	{
		// Negative margins are ignored, keeping the last value.
		if (margin < 0)
			return;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.footerView.getLayoutParams();
		params.bottomMargin = margin;
		this.footerView.setLayoutParams(params);
	}

	public final void setState(int state)
	{
		// Both views are hidden first, so each state shows only what it sets.
		this.statusText.setVisibility(View.INVISIBLE);
		this.loadMoreView.setVisibility(View.INVISIBLE);
		// State 1 shows the loading text. State 2 shows the load-more view with whatever text was
		// set before. State 0 removes both from layout with GONE. Any other value shows the "more"
		// text.
		if (state == 1)
		{
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.footer_loading);
		}
		else if (state == 2)
		{
			this.loadMoreView.setVisibility(View.VISIBLE);
			this.statusText.setVisibility(View.VISIBLE);
		}
		else if (state == 0)
		{
			this.statusText.setVisibility(View.GONE);
			this.loadMoreView.setVisibility(View.GONE);
		}
		else
		{
			this.statusText.setVisibility(View.VISIBLE);
			this.statusText.setText(R.string.footer_more);
		}
	}

	public final void showFooter()
	{
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.footerView.getLayoutParams();
		// -2 is LayoutParams.WRAP_CONTENT, which restores the height that hideFooter set to 0.
		params.height = -2;
		this.footerView.setLayoutParams(params);
	}
}
