/*
 * Holds one row's two products; ShopHomeAdapter hides a cell whose item is null.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopShopHomeView;

/**
 * 产品对
 * @see ShopItem
 */
public final class ShopPair {
    public ShopItem first;
    public ShopItem second;

    public ShopPair(WeShopShopHomeView view) {}
}
