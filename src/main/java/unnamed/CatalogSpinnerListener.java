package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.ActionView;

import java.util.ArrayList;

/**
 * The selected position picks a value from secondField's options. firstField's catalog is then
 * fetched again for that value and its spinner refilled.
 */
public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener 
{
	final ActionView actionView;
	private FormField firstField;
	private FormField secondField;

	public CatalogSpinnerListener(ActionView paramActionView, FormField paramFormField1, FormField paramFormField2)
	{
		this.actionView = paramActionView;
		this.firstField = paramFormField1;
		this.secondField = paramFormField2;
	}

	@Override
	public final void onItemSelected(AdapterView paramAdapterView, View paramView, final int paramInt, long paramLong)
	{
		// The catalog is fetched on a worker thread; the spinner is refilled on the UI thread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					BaseActivity localContext = ActionView.getActivity(actionView);
					int i = ActionView.getActionItem(actionView).zid;
					int j = ActionView.getActionItem(actionView).actionId;
					String str1 = firstField.item.catalogKey;
					String str2 = ((CatalogOption)secondField.options.get(paramInt)).value;
					String str3 = ActionView.getActionItem(actionView).sourceId;
					String str4 = ActionView.getActionItem(actionView).actionParam;
					ActionItem localActionItem = ActionView.getActionItem(actionView);
					String str5 = ServerUrls.getServerUrl(localContext, localActionItem.server);
					// Builds base + "/action/Catalog.<suffix>?ActionID=j&ZID=i&CataLogID=key", then adds
					// the common parameters and the optional parts.
					String str6 = str5 + "/action/Catalog." + ServerUrls.pageExtension + "?" + "ActionID" + "=" + j + "&" + "ZID" + "=" + i + "&" + "CataLogID" + "=" + str1;
					String str7 = str6 + ServerUrls.getCommonParams(localContext);
					if (str3 != null)
						str7 = str7 + "&" + "SourceID" + "=" + str3;
					if (str2 != null)
						str7 = str7 + "&" + "CataValue" + "=" + str2;
					// actionParam is appended as it is, with no "&" added.
					if (str4 != null)
						str7 = str7 + str4;
					// The timeout comes from the item. The flag passed with it is true only when the
					// timeout is 0 or more.
					int k = localActionItem.cacheTime;
					boolean bool1 = false;
					if (k >= 0)
						bool1 = true;
					boolean bool2 = false;
					final ActionListResult localActionListResult = new ActionListResult(HttpClient.request(localContext, str7, k, bool1, bool2));
					// On a server failure, its message is posted as a toast and the spinner keeps its old
					// options.
					if (!localActionListResult.status.success)
					{
						String str8 = localActionListResult.status.message;
						actionView.handler.post(new ToastMessageRunnable(CatalogSpinnerListener.this, str8));
						return;
					}
					// The spinner and its options are UI state, so they are refilled through the handler.
					actionView.handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							if ((firstField.view instanceof Spinner))
							{
								Spinner localSpinner = (Spinner)firstField.view;
								int i2 = localActionListResult.items.size();
								// The options list is cleared and refilled in place so it stays index-aligned with
								// the adapter labels.
								ArrayList localArrayList1 = firstField.options;
								localArrayList1.clear();
								ArrayList localArrayList2 = new ArrayList();
								for (int i3 = 0; i3 < i2; i3++)
								{
									localArrayList1.add(localActionListResult.items.get(i3));
									localArrayList2.add(((CatalogOption)localActionListResult.items.get(i3)).label);
								}
								// The same layout resource serves both the item and the dropdown views.
								ArrayAdapter localArrayAdapter = new ArrayAdapter(ActionView.getActivity(actionView), 2130903215, (String[])localArrayList2.toArray(new String[0]));
								localArrayAdapter.setDropDownViewResource(2130903215);
								localSpinner.setAdapter(localArrayAdapter);
							}
						}
					});
				}
				catch (Exception localException)
				{
					// Any exception, including network and parse errors, is shown as a toast through the
					// handler.
					actionView.handler.post(new ErrorToastRunnable(CatalogSpinnerListener.this, localException));
				}
			}
		}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView paramAdapterView)
	{
	}
}
