package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;
import cn.ralrotra.client3373897.BaseActivity;
import cn.ralrotra.client3373897.MapCardActivity;
import cn.ralrotra.client3373897.MyCouponActivity;
import cn.ralrotra.client3373897.PaylistActivity;
import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.WeShopArgueActivity;
import cn.ralrotra.client3373897.component.LayoutRelative;

/**
 * Opens an action: picks the task for its action type, which fetches what the screen shows and
 * then starts it (mode 0), starts it for result 60234 (mode 1) or embeds it in a container
 * (negative mode).
 */
public final class ActionLauncher {
	/** The shopping cart's action type; its row shows the cart count. */
	public static final int TYPE_SHOP_CART = 231;

	private ActionLauncher() {
	}

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		open(context, item, inner, "", modeFor(context), null, null);
	}

	/** Runs the action and hands the order list it answers to the listener, which shows it. */
	public static void launchAction(Activity activity, ActionItem item, OrderViewHelper listener, LayoutRelative container, RelativeLayout.LayoutParams params) {
		open(activity, item, null, "", container == null ? modeFor(activity) : -1, container, params, listener);
	}

	/** Opens the action with a value, e.g. a setting's state, added to its parameters. */
	public static void launchWithValue(Activity activity, ActionItem item, String value, LayoutRelative container, RelativeLayout.LayoutParams params) {
		open(activity, item, null, "&Value=" + value, container == null ? modeFor(activity) : -1, container, params);
	}

	/** A screen opened from a screen reports back to it with result 60234. */
	private static int modeFor(Context context) {
		return context instanceof BaseActivity ? 1 : 0;
	}

	static void open(Context context, ActionItem item, InnerItem inner, String suffix, int mode, LayoutRelative container, RelativeLayout.LayoutParams params) {
		open(context, item, inner, suffix, mode, container, params, null);
	}

	static void open(final Context context, final ActionItem item, final InnerItem inner, final String suffix, final int mode, final LayoutRelative container, final RelativeLayout.LayoutParams params, final OrderViewHelper listener) {
		// An item that needs confirming runs once the user says OK.
		if (item.needConfirm && !item.confirmed) {
			new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(item.title + "?")
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							item.confirmed = true;
							open(context, item, inner, suffix, mode, container, params, listener);
						}
					}).setNegativeButton(R.string.cancel, null).show();
			return;
		}
		switch (item.actionType) {
		// Screens whose views load what they show themselves.
		case 210: case 220: case 230: case 240: case 241: case 261: case 263: case 264: case 265: case 266: case 267: case 268:
		case 280: case 282: case 283: case 221:
			start(context, BaseActivity.class, item, mode);
			break;
		case 8:
			start(context, MapCardActivity.class, item, mode);
			break;
		case 239:
			start(context, WeShopArgueActivity.class, item, mode);
			break;
		case 1:
			new ActionOpenTask(context, item, suffix, mode, inner, container, params).execute();
			break;
		case 2:
			new ActionLaunchTask(context, item, suffix, 0, mode, inner, container, params).execute();
			break;
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
			new MediaOpenTask(context, item, mode).execute();
			break;
		case 10:
			new ContentOpenTask(context, item, suffix, mode, inner, container, params).execute();
			break;
		case 200009:
			new HomePageLoadTask(context, item, mode, inner, container, params).execute();
			break;
		case 232:
			new MyOrderTask(context, item, mode, inner, container, params).answerTo(listener).execute();
			break;
		case 281:
			new ActionTask((Activity) context, item, mode, item.sourceId, inner, container, params).execute();
			break;
		case 200010:
			new ShopHomeLoader(context, item, mode, inner, container, params).execute();
			break;
		case 237:
			new OrderDetailTask(context, item, mode, inner, container, params).execute();
			break;
		case 238:
			new LogisticTask(context, item, mode, inner, container, params).execute();
			break;
		case 222:
			context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item));
			break;
		case 231:
			new ShopCartTask(context, item, mode, inner, container, params).execute();
			break;
		case 233:
			new OrderSubmitTask(context, item, mode, inner, container, params).execute();
			break;
		case 234:
			new CouponListTask(context, item, mode, inner, container, params).execute();
			break;
		case 235:
			context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ActionItem", item));
			break;
		case 200003:
			new PayTask(context, item).execute();
			break;
		case 236:
			((Activity) context).startActivityForResult(new Intent(context, PaylistActivity.class).putExtra("ActionItem", item), 60234);
			break;
		default:
			showError((Activity) context, context.getString(R.string.error_action), null);
		}
	}

	/** Starts the screen with the item: for result 60234 in mode 1, else plainly. */
	private static void start(Context context, Class<?> screen, ActionItem item, int mode) {
		Intent intent = new Intent(context, screen).putExtra("ActionItem", item);
		if (mode == 1)
			((Activity) context).startActivityForResult(intent, 60234);
		else
			context.startActivity(intent);
	}

	/** Shows a failure's message; an action the server offers with it can be taken from there. */
	public static void showError(final Activity activity, String message, ActionMenuData status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, null);
		if (status != null && !status.items.isEmpty()) {
			final ActionItem offered = status.items.get(0);
			builder.setNeutralButton(offered.title, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					launch(activity, offered, null);
				}
			});
		}
		builder.show();
	}
}
