package unnamed;

/**
 * The coupon chosen for one shop of an order cart; -1 is none.
 */
public class CouponChoice {
	public boolean selected;
	public long couponId = -1;
	public long shopId;
}
