package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.view.ActionView;

import java.util.ArrayList;

/**
 * Builds an ActionView's form from its ActionGroup, then replays any activity result that arrived
 * before the build.
 */
public final class ActionViewBuilder implements Runnable 
{
	final ActionView actionView;

	public ActionViewBuilder(ActionView actionView1)
	{
		this.actionView = actionView1;
	}

	@Override
	public final void run()
	{
		// Mode 0 builds item by item and adds a button row. Any other mode hands the whole group
		// to addFormGroup.
		if (ActionView.getActionGroup(this.actionView).mode == 0)
		{
			int i = ActionView.getActionGroup(this.actionView).formItems.size();
			for (int j = 0; j < i; j++)
			{
				try
				{
					ActionView.addFormItem(this.actionView, ActionView.getFormLayout(this.actionView), (ActionFormItem)ActionView.getActionGroup(this.actionView).formItems.get(j), j);
				}
				catch (Exception localException)
				{
					// an item that fails to build is skipped
				}
			}
			ActionView.buildForm(this.actionView);
			LinearLayout localLinearLayout = new LinearLayout(ActionView.getActivity(this.actionView));
			localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
			localLinearLayout.setOrientation(0);
			// 53 is Gravity.TOP | Gravity.RIGHT (48 + 5), which places the buttons at the top
			// right.
			localLinearLayout.setGravity(53);
			if ((ActionView.getActionGroup(this.actionView).buttons != null) && (ActionView.getActionGroup(this.actionView).buttons.size() > 0))
			{
				for (int k = 0; k < ActionView.getActionGroup(this.actionView).buttons.size(); k++)
				{
					Button localButton = new Button(ActionView.getActivity(this.actionView));
					localButton.setBackgroundResource(2130837650);
					localButton.setTextColor(this.actionView.getResources().getColor(2131230831));
					localButton.setText(((ActionItem)ActionView.getActionGroup(this.actionView).buttons.get(k)).title);
					localButton.setTextSize(20.0F);
					localButton.setPadding(60, 15, 60, 15);
					ActionItem localActionItem = (ActionItem)ActionView.getActionGroup(this.actionView).buttons.get(k);
					ArrayList localArrayList = ActionView.getActionGroup(this.actionView).formItems;
					// Every button gets the full formItems list so its click can read all the
					// fields.
					localButton.setOnClickListener(new ActionButtonClickListener(this, localActionItem, localArrayList));
					LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
					localLayoutParams.setMargins(0, 20, 8, 0);
					localLinearLayout.addView(localButton, localLayoutParams);
					// Removing and re-adding on each pass keeps a single copy of the row, last in
					// the form layout.
					ActionView.getFormLayout(this.actionView).removeView(localLinearLayout);
					ActionView.getFormLayout(this.actionView).addView(localLinearLayout, new LinearLayout.LayoutParams(-1, -2));
				}
			}
		}
		else
		{
			ActionView.addFormGroup(this.actionView, ActionView.getFormLayout(this.actionView), ActionView.getActionGroup(this.actionView));
		}
		ActionView.getActivity(this.actionView).showMessage(ActionView.getActionGroup(this.actionView).message, null);
		// The form is marked built before the pending result is replayed.
		ActionView.setFormBuilt(this.actionView, Boolean.valueOf(true));
		if (ActionView.hasPendingResult(this.actionView))
		{
			this.actionView.onActivityResult(ActionView.getPendingRequestCode(this.actionView), ActionView.getPendingResultCode(this.actionView), ActionView.getPendingResultData(this.actionView));
			// The pending flag is cleared after the replay so the result is handled only once.
			ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
		}
	}
}
