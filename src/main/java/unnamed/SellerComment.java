package unnamed;

/**
 * The buyer's remark to one shop of an order cart.
 */
public class SellerComment {
	public String comment = "";
	public long shopId;
}
