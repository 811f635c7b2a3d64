/*
 * Builds the widgets of an action view from its action group, then replays any activity result
 * that arrived before the build finished. In mode 0 it adds each form item, finishes the form and
 * appends a row with one button per action in the group. Any other mode hands the whole group to
 * addFormGroup. After either path it shows the group's message and marks the form as built, and
 * ActivityResultHandler checks that flag before handling results directly.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3373897.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuilder implements Runnable 
{
	final ActionView actionView;

	public ActionViewBuilder(ActionView actionView)
	{
		this.actionView = actionView;
	}

	@Override
	public final void run()
	{
		if (ActionView.getActionGroup(this.actionView).mode == 0)
		{
			int itemCount = ActionView.getActionGroup(this.actionView).formItems.size();
			for (int i = 0; i < itemCount; i++)
			{
				// Each item is added in its own try, so a failing item is left out while the rest
				// still appear.
				try
				{
					ActionView.addFormItem(this.actionView, ActionView.getFormLayout(this.actionView), (ActionFormItem)ActionView.getActionGroup(this.actionView).formItems.get(i), i);
				}
				catch (Exception e)
				{
					// an item that fails to build is skipped
				}
			}
			ActionView.buildForm(this.actionView);
			LinearLayout buttonRow = new LinearLayout(ActionView.getActivity(this.actionView));
			buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			buttonRow.setOrientation(LinearLayout.HORIZONTAL);
			buttonRow.setGravity(53);
			// The row is attached only if the group has at least one button. With an empty or null
			// list, no row is added.
			if ((ActionView.getActionGroup(this.actionView).buttons != null) && (ActionView.getActionGroup(this.actionView).buttons.size() > 0))
			{
				for (int i = 0; i < ActionView.getActionGroup(this.actionView).buttons.size(); i++)
				{
					Button button = new Button(ActionView.getActivity(this.actionView));
					button.setBackgroundResource(R.drawable.form_button_bg);
					button.setTextColor(this.actionView.getResources().getColor(R.color.form_button_text));
					button.setText(((ActionItem)ActionView.getActionGroup(this.actionView).buttons.get(i)).title);
					button.setTextSize(20.0F);
					button.setPadding(60, 15, 60, 15);
					ActionItem buttonItem = (ActionItem)ActionView.getActionGroup(this.actionView).buttons.get(i);
					ArrayList formItems = ActionView.getActionGroup(this.actionView).formItems;
					button.setOnClickListener(new ActionButtonClickListener(this, buttonItem, formItems));
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.setMargins(0, 20, 8, 0);
					buttonRow.addView(button, layoutParams);
					// Removing and re-adding the row on each pass leaves exactly one copy of it,
					// at the end of the form layout.
					ActionView.getFormLayout(this.actionView).removeView(buttonRow);
					ActionView.getFormLayout(this.actionView).addView(buttonRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		}
		else
		{
			ActionView.addFormGroup(this.actionView, ActionView.getFormLayout(this.actionView), ActionView.getActionGroup(this.actionView));
		}
		ActionView.getActivity(this.actionView).showMessage(ActionView.getActionGroup(this.actionView).message, null);
		// The built flag is set before the pending check, so the replayed result sees a finished
		// form.
		ActionView.setFormBuilt(this.actionView, Boolean.valueOf(true));
		if (ActionView.hasPendingResult(this.actionView))
		{
			this.actionView.onActivityResult(ActionView.getPendingRequestCode(this.actionView), ActionView.getPendingResultCode(this.actionView), ActionView.getPendingResultData(this.actionView));
			// The pending flag is cleared after the replay so the same result is not handled
			// twice.
			ActionView.setPendingResult(this.actionView, Boolean.valueOf(false));
		}
	}
}
