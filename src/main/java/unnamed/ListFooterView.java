package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.component.XListView;

/**
 * Footer row for XListView. It holds a status text and a load-more view.
 */
public final class ListFooterView extends LinearLayout
{
	private Context context;
	private View footerView;
	private View loadMoreView;
	private TextView statusText;

	public ListFooterView(XListView paramXListView, Context paramContext)
	{
		super(paramContext);
		this.context = paramContext;
		// The inflated layout is wrapped in this LinearLayout.
		LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(2130903244, null);
		addView(localLinearLayout);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
		localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		this.footerView = localLinearLayout.findViewById(2131362751);
		this.loadMoreView = localLinearLayout.findViewById(2131362752);
		this.statusText = ((TextView)localLinearLayout.findViewById(2131362753));
	}

	public final int getBottomMargin()
	{
		return ((LinearLayout.LayoutParams)this.footerView.getLayoutParams()).bottomMargin;
	}

	/**
	 * Collapses the footer to zero height without removing it, so showFooter can bring it back.
	 */
	public final void hideFooter()
	{
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerView.getLayoutParams();
		localLayoutParams.height = 0;
		this.footerView.setLayoutParams(localLayoutParams);
	}

	public final void setBottomMargin(int paramInt)
	{
		// Negative margins are ignored and the old margin stays.
		if (paramInt < 0)
			return;
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerView.getLayoutParams();
		localLayoutParams.bottomMargin = paramInt;
		this.footerView.setLayoutParams(localLayoutParams);
	}

	/**
	 * States are 0, which hides both views; 1, status text only; 2, load-more view plus status
	 * text; any other value, status text with a second message.
	 */
	public final void setState(int paramInt)
	{
		// Both views start INVISIBLE (4) so each branch shows only what it needs. 0 is VISIBLE and
		// 8 is GONE.
		this.statusText.setVisibility(4);
		this.loadMoreView.setVisibility(4);
		if (paramInt == 1)
		{
			this.statusText.setVisibility(0);
			this.statusText.setText(2131165688);
		}
		else if (paramInt == 2)
		{
			this.loadMoreView.setVisibility(0);
			this.statusText.setVisibility(0);
		}
		else if (paramInt == 0)
		{
			this.statusText.setVisibility(8);
			this.loadMoreView.setVisibility(8);
		}
		else
		{
			this.statusText.setVisibility(0);
			this.statusText.setText(2131165687);
		}
	}

	public final void showFooter()
	{
		LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.footerView.getLayoutParams();
		localLayoutParams.height = -2;
		this.footerView.setLayoutParams(localLayoutParams);
	}
}
