/*
 * Shows an order's packages as a row of tab buttons above a text listing the selected package's
 * steps. The view is built empty and filled by setData, which stores the activity and creates the
 * loading dialog before drawing. Each tab button gets a listener holding this view, the full tab
 * list and its own tab. That listener reaches the activity, dialog, tab row and handler through
 * the static accessors.
 */
package cn.ralrotra.client3373897.view;

import java.util.List;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.BaseActivity;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.LogisticClickListener;
import unnamed.LogisticResult;

/**
 * 物流: a tab per package of the order, and the steps of the selected package.
 */
public class WeShopLogisticView extends LinearLayout {
	private BaseActivity activity;
	private Dialog loadingDialog;
	private Handler uiHandler = new Handler(Looper.getMainLooper());
	private LinearLayout tabLayout;
	private TextView stepsView;

	public WeShopLogisticView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabLayout = new LinearLayout(context);
		addView(tabLayout);
		stepsView = new TextView(context);
		addView(stepsView);
	}

	public void setData(BaseActivity activity, LogisticResult result) {
		// getActivity and getLoadingDialog return null until this has run.
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		showTabs(result.tabs, tabLayout);
		showSteps(result);
	}

	/** One button per tab; the selected one is disabled. */
	public void showTabs(List tabs, LinearLayout layout) {
		// Clears the old buttons, so redrawing with a new selection replaces the row instead of
		// adding to it.
		layout.removeAllViews();
		for (Object tab : tabs) {
			Button button = new Button(getContext());
			button.setText(((ActionItem) tab).title);
			// The selected tab's button is disabled, so clicking it again does nothing.
			button.setEnabled(!((ActionItem) tab).selected);
			button.setOnClickListener(new LogisticClickListener(this, tabs, (ActionItem) tab));
			layout.addView(button);
		}
	}

	public void showSteps(LogisticResult result) {
		StringBuilder text = new StringBuilder();
		for (String step : result.steps)
			text.append(step).append("\n");
		stepsView.setText(text.toString().trim());
	}

	public static LinearLayout getTabLayout(WeShopLogisticView v) {
		return v.tabLayout;
	}

	public static Activity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView v) {
		return v.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView v) {
		return v.uiHandler;
	}
}
