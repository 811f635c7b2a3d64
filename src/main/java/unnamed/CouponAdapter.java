/*
 * Binds a list of CouponItem objects to rows of the coupon screen. Two things choose each row's
 * layout: the type (1 and 3 share a layout family, 2 has its own) and whether tid is 0, which
 * gives a plain row, or not, which gives a detail row with use and detail buttons. A recycled view
 * is reused only when its tag is the holder class that layout needs; otherwise a fresh layout is
 * inflated and tagged. Detail rows get new click listeners on every bind, and those listeners pass
 * the coupon's tid to MyCouponActivity.acceptCoupon or rejectCoupon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3373897.MyCouponActivity;
import cn.ralrotra.client3373897.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	/**
	 * Package-visible so the click listeners can reach the activity through the adapter.
	 */
	final MyCouponActivity activity;
	
	/**
	 * Raw list of CouponItem, kept by reference; getView casts each element.
	 */
	private ArrayList coupons;
	private Context context;
	private LayoutInflater inflater;

	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons){
		this.activity = activity;
		this.coupons = coupons;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an id does not follow its item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		final CouponItem coupon = (CouponItem) coupons.get(position);
		
		// Types 1 and 3 fall into one case and differ only in icon; type 2 has its own case; other
		// types build no row.
		switch (coupon.type) {
			case 1:
			case 3: {
				
							// A zero tid gives the plain row without buttons; any other tid gives
							// the detail row.
							if (coupon.tid == 0) {
								CouponItemHolder holder;
								// A recycled view from another layout carries another holder
								// class, or none, so instanceof decides reuse; a simple row handed
								// back here fails the check and a coupon_item row is inflated
								// instead.
								if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponItemHolder)) {
									holder = new CouponItemHolder(activity);
									view = inflater.inflate(R.layout.coupon_item, null);
									holder.icon = (ImageView)view.findViewById(R.id.couponicon);
									holder.title = (TextView)view.findViewById(R.id.itemtitle);
									holder.price = (TextView)view.findViewById(R.id.couponprice);
									holder.date = (TextView)view.findViewById(R.id.linetime);
									holder.validity = (TextView)view.findViewById(R.id.couponvalidity);
									view.setTag(holder);
								} else {
									holder = (CouponItemHolder) convertView.getTag();
									view = convertView;
								}
								
								holder.title.setText(coupon.title);
								// When info is null, the price is emptied, so a recycled row shows
								// no other coupon's price.
								if (coupon.info != null) {
									holder.price.setText(coupon.info.getText());
								} else {
									holder.price.setText("");
								}
								
								// Visibility is set in both branches, so a recycled row never
								// keeps the discount line of the coupon it showed before.
								if (coupon.discount != null) {
									holder.date.setVisibility(View.VISIBLE);
									holder.date.setText(String.format(activity.getResources().getString(R.string.coupon_discount), coupon.discount.value));
								} else {
									holder.date.setVisibility(View.GONE);
								}
								
								// Dashes in the dates become dots and the two dates are joined
								// with a dash after the validity label, e.g. startDate "1-2-3" and
								// endDate "4-5-6" give "1.2.3-4.5.6"; without a range, the
								// unlimited text follows the label.
								if (coupon.hasDateRange) {
									holder.validity.setText(context.getResources().getString(R.string.coupon_validity) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
								} else {
									holder.validity.setText(context.getResources().getString(R.string.coupon_validity) + context.getResources().getString(R.string.coupon_unlimited));
								}
								
								// The enclosing case admits only types 1 and 3, so one of these
								// two icons is always set.
								if (coupon.type == 1) {
									holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_shape));
								} else if (coupon.type == 3) {
									holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.bonus_shape));
								}
							} else {
								CouponDetailHolder holder;
								// Same reuse rule as the plain row, but a detail row needs a
								// CouponDetailHolder and the mycoupon_item layout.
								if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponDetailHolder)) {
									holder = new CouponDetailHolder(activity);
									view = inflater.inflate(R.layout.mycoupon_item, null);
									holder.icon = (ImageView)view.findViewById(R.id.couponicon);
									holder.title = (TextView)view.findViewById(R.id.itemtitle);
									holder.price = (TextView)view.findViewById(R.id.couponprice);
									holder.count = (TextView)view.findViewById(R.id.linetime);
									holder.useTime = (TextView)view.findViewById(R.id.coupon_use_time);
									holder.useButton = (TextView)view.findViewById(R.id.usebtn);
									holder.detailButton = (TextView)view.findViewById(R.id.couponbtn);
									holder.notice = (TextView)view.findViewById(R.id.coupondiscount);
									view.setTag(holder);
								} else {
									holder = (CouponDetailHolder) convertView.getTag();
									view = convertView;
								}
								
								holder.title.setText(coupon.title);
								if (coupon.type == 1) {
									holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon_shape));
								} else if (coupon.type == 3){
									holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.bonus_shape));
								}
								
								// A type 2 row hid the price; a recycled one shows it again.
								holder.price.setVisibility(View.VISIBLE);
								if (coupon.info != null) {
									holder.price.setText(coupon.info.getText());
								} else {
									holder.price.setText("");
								}
								// The valid-date format string receives validFrom, then validTo.
								holder.count.setText(String.format(activity.getResources().getString(R.string.coupon_valid_date), coupon.validFrom, coupon.validTo));

								// A null or empty remark empties useTime, so a recycled row shows no
								// other coupon's remark.
								if (coupon.remark != null && !coupon.remark.equals("")) {
									holder.useTime.setText(coupon.remark);
								} else {
									holder.useTime.setText("");
								}
								
								// As in the plain row, visibility is set both ways, so the
								// discount notice can't carry over from a recycled row.
								if (coupon.discount != null) {
									holder.notice.setVisibility(View.VISIBLE);
									holder.notice.setText(String.format(activity.getResources().getString(R.string.coupon_discount), coupon.discount.value));
								} else {
									holder.notice.setVisibility(View.GONE);
								}
								
								// New listeners are made on every bind, so a click acts on the
								// coupon now shown and not on the one the recycled row held
								// before.
								holder.useButton.setOnClickListener(new CouponUseClickListener(this, coupon));
								holder.detailButton.setOnClickListener(new CouponDetailClickListener(this, coupon));
								
							}
						}
						break;
			// Type 2 rows use their own icon and, in the detail form, hide the price and the
			// discount.
			case 2: {
				if (coupon.tid == 0) {
					CouponSimpleHolder holder;
					// Reuse needs a CouponSimpleHolder; a view from any other layout is dropped
					// and coupon_simple_item is inflated.
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponSimpleHolder)) {
						holder = new CouponSimpleHolder(activity);
						view = inflater.inflate(R.layout.coupon_simple_item, null);
						holder.icon = (ImageView)view.findViewById(R.id.couponicon);
						holder.title = (TextView)view.findViewById(R.id.itemtitle);
						holder.status = (TextView)view.findViewById(R.id.couponvalidity);
						view.setTag(holder);
					} else {
						holder = (CouponSimpleHolder) convertView.getTag();
						view = convertView;
					}
					holder.title.setText(coupon.title);
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.on_show_shape));
					// Same validity text as the type 1 and 3 plain row, shown in the status view.
					if (coupon.hasDateRange) {
						holder.status.setText(context.getResources().getString(R.string.coupon_validity) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
					} else {
						holder.status.setText(context.getResources().getString(R.string.coupon_validity) + context.getResources().getString(R.string.coupon_unlimited));
					}
				} else {
					CouponDetailHolder holder;
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponDetailHolder)) {
						holder = new CouponDetailHolder(activity);
						view = inflater.inflate(R.layout.mycoupon_item, null);
						holder.icon = (ImageView)view.findViewById(R.id.couponicon);
						holder.title = (TextView)view.findViewById(R.id.itemtitle);
						holder.price = (TextView)view.findViewById(R.id.couponprice);
						holder.count = (TextView)view.findViewById(R.id.linetime);
						holder.useTime = (TextView)view.findViewById(R.id.coupon_use_time);
						holder.useButton = (TextView)view.findViewById(R.id.usebtn);
						holder.detailButton = (TextView)view.findViewById(R.id.couponbtn);
						holder.notice = (TextView)view.findViewById(R.id.coupondiscount);
						view.setTag(holder);
					} else {
						holder = (CouponDetailHolder) convertView.getTag();
						view = convertView;
					}
					
					// Both views are hidden on every type 2 bind; the type 1 and 3 branch turns
					// the price back on, and its discount check sets notice either way.
					holder.notice.setVisibility(View.GONE);
					holder.price.setVisibility(View.GONE);
					holder.title.setText(coupon.title);
					holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.on_show_shape));
					if (coupon.info != null) {
						holder.price.setText(coupon.info.getText());
					}
					holder.count.setText(String.format(activity.getResources().getString(R.string.coupon_valid_date), coupon.validFrom, coupon.validTo));
					
					if (coupon.remark != null && !coupon.remark.equals("")) {
						holder.useTime.setText(coupon.remark);
					} else {
						holder.useTime.setText("");
					}

					// Type 2 rows get their own listener classes, which also hand the coupon's tid
					// to acceptCoupon and rejectCoupon.
					holder.useButton.setOnClickListener(new CouponType2UseClickListener(this, coupon));
					holder.detailButton.setOnClickListener(new CouponType2DetailClickListener(this, coupon));
					
				}
				}
				break;
			default: {
				// Unknown types bind nothing and hand back convertView as received.
				view = convertView;
				}
				break;
		}
		
		return view;
	}
}
