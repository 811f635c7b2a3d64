/*
 * Refills one catalog spinner whenever another one changes, by asking the server for the catalog
 * that matches the new choice. A worker thread builds the request URL from the action view's item
 * and the two fields, then sends it with HttpClient. It posts the outcome to the view's handler:
 * an error toast, a failure-message toast, or new options and labels for the first field. The
 * first field's options list is shared state and is changed only on the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.view.ActionView;

import java.util.ArrayList;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener 
{
	final ActionView actionView;
	/**
	 * Its catalog key names the catalog to fetch, and its spinner and options list are replaced by
	 * the reply.
	 */
	private FormField firstField;
	/**
	 * Its options are indexed by the selected position to get the value sent as CataValue.
	 */
	private FormField secondField;

	public CatalogSpinnerListener(ActionView actionView, FormField firstField, FormField secondField)
	{
		this.actionView = actionView;
		this.firstField = firstField;
		this.secondField = secondField;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, final int position, long id)
	{
		// The catalog is fetched on a worker thread; the spinner is refilled on the UI thread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					BaseActivity activity = ActionView.getActivity(actionView);
					int zid = ActionView.getActionItem(actionView).zid;
					int actionId = ActionView.getActionItem(actionView).actionId;
					String catalogKey = firstField.item.catalogKey;
					// position must be a valid index into the second field's options, or the
					// exception path below is taken.
					String catalogValue = ((CatalogOption)secondField.options.get(position)).value;
					String sourceId = ActionView.getActionItem(actionView).sourceId;
					String actionParam = ActionView.getActionItem(actionView).actionParam;
					ActionItem actionItem = ActionView.getActionItem(actionView);
					String serverUrl = ServerUrls.getServerUrl(activity, actionItem.server);
					// Builds base + "/action/Catalog.<suffix>?ActionID=actionId&ZID=zid&CataLogID=catalogKey", then adds
					// the common parameters and the optional parts.
					String baseUrl = serverUrl + "/action/Catalog." + ServerUrls.pageExtension + "?" + "ActionID" + "=" + actionId + "&" + "ZID" + "=" + zid + "&" + "CataLogID" + "=" + catalogKey;
					String url = baseUrl + ServerUrls.getCommonParams(activity);
					// SourceID and CataValue are added only when non-null. actionParam is appended
					// as it stands, with no separator added.
					if (sourceId != null)
						url = url + "&" + "SourceID" + "=" + sourceId;
					if (catalogValue != null)
						url = url + "&" + "CataValue" + "=" + catalogValue;
					if (actionParam != null)
						url = url + actionParam;
					// A negative cache time turns caching off. Zero or more is passed on with
					// caching enabled, and fresh is always false.
					int cacheTime = actionItem.cacheTime;
					boolean useCache = false;
					if (cacheTime >= 0)
						useCache = true;
					boolean fresh = false;
					final ActionListResult result = new ActionListResult(HttpClient.request(activity, url, cacheTime, useCache, fresh));
					// On failure, the status message is shown as a toast on the UI thread and the
					// spinner is left unchanged.
					if (!result.status.success)
					{
						String message = result.status.message;
						actionView.handler.post(new ToastMessageRunnable(CatalogSpinnerListener.this, message));
						return;
					}
					// The spinner and its options are UI state, so they are refilled through the handler.
					actionView.handler.post(new Runnable()
					{
						@Override
						public void run()
						{
							// If the first field's view is not a spinner, the reply is dropped.
							if ((firstField.view instanceof Spinner))
							{
								Spinner spinner = (Spinner)firstField.view;
								int count = result.items.size();
								ArrayList options = firstField.options;
								// Options are cleared and rebuilt in reply order, so index i of
								// the options list matches label i in the adapter.
								options.clear();
								ArrayList labels = new ArrayList();
								for (int i = 0; i < count; i++)
								{
									options.add(result.items.get(i));
									labels.add(((CatalogOption)result.items.get(i)).label);
								}
								ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(actionView), R.layout.spinner_item, (String[])labels.toArray(new String[0]));
								adapter.setDropDownViewResource(R.layout.spinner_item);
								spinner.setAdapter(adapter);
							}
						}
					});
				}
				catch (Exception e)
				{
					// Any exception, including a bad position, ends in a toast with its message on
					// the UI thread.
					actionView.handler.post(new ErrorToastRunnable(CatalogSpinnerListener.this, e));
				}
			}
		}).start();
	}

	/**
	 * Clearing the selection leaves the dependent spinner as it was.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
