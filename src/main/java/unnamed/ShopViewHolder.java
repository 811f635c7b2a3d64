/*
 * Caches the views of one two-cell shop home row so that ShopHomeAdapter can rebind a recycled row
 * without looking them up again. The image boxes are the views whose height the adapter sets to
 * make each picture square.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3373897.view.WeShopShopHomeView;

public final class ShopViewHolder {
    //左边产品容器
    LinearLayout  leftContainer;
    //图片显示
    ImageView leftImage;
    //左边图片外框
    RelativeLayout leftImageBox;
    //左边图片下的文字解释
    TextView leftTitle;
    //左边下面的价格显示
    TextView leftSubtitle;
    //右边图片容器
    LinearLayout  rightContainer;
    //右边图片显示
    ImageView rightImage;
    //右边图片外框 ： 作用 改变高度根据控件的宽度 控制长宽
    RelativeLayout rightImageBox;
    //右边图片标签名称显示
    TextView rightTitle;
    //右边图片下面的价格显示
    TextView rightSubtitle;

    ShopViewHolder(WeShopShopHomeView view) {}
}
