/*
 * Overrides showContent, so BaseActivity.onCreate puts a MapCardLayout in the content area in
 * place of its usual choice. startLoading fetches the card on a background thread and hands the
 * result back to the UI thread. A failed status shows an error; a success stores the card and runs
 * a MapCardLoader. The static getters and setters let outside code hold the private views and read
 * the card and image size.
 */
package cn.ralrotra.client3373897;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardLoader;

/**
 * One place: its map picture, name, address, description and phone; the phone row dials it.
 */
public class MapCardActivity extends BaseActivity {
	private ImageView mapImage;
	private TextView cardTitleView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout phoneButton;
	private MapCard card;

	@Override
	protected void showContent(Bundle extras) {
		// Ignores the extras and action type entirely.
		contentLayout.addView(new MapCardLayout(this, this));
	}

	/** Fetches the place off the UI thread, then shows it. */
	public static void startLoading(final MapCardActivity activity) {
		// The fetch runs on a new thread, and all view work is posted back with runOnUiThread.
		new Thread() {
			@Override
			public void run() {
				try {
					final MapCard card = ApiClient.loadMapCard(activity, activity.actionItem);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A failed status shows the server's message and keeps any earlier
							// card.
							if (!card.status.success) {
								ActionLauncher.showError(activity, card.status.message, card.status);
								return;
							}
							// Stored before the loader runs, so getCard already returns the new
							// card.
							activity.card = card;
							new MapCardLoader(activity).run();
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// String.valueOf turns a null exception message into the text "null".
							ActionLauncher.showError(activity, String.valueOf(e.getMessage()), null);
						}
					});
				}
			}
		}.start();
	}

	public static MapCard getCard(MapCardActivity activity) {
		return activity.card;
	}

	public static int getMapWidth(MapCardActivity activity) {
		// The map uses BaseActivity's image size: full screen width, 5 high for every 8 wide.
		return activity.imageWidth;
	}

	public static int getMapHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getMapImage(MapCardActivity activity) {
		return activity.mapImage;
	}

	public static void setMapImage(MapCardActivity activity, ImageView view) {
		activity.mapImage = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.cardTitleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.cardTitleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity) {
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view) {
		activity.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getPhoneButton(MapCardActivity activity) {
		return activity.phoneButton;
	}

	public static void setPhoneButton(MapCardActivity activity, RelativeLayout view) {
		activity.phoneButton = view;
	}
}
