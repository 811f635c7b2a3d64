package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3373897.R;
import cn.ralrotra.client3373897.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Adapter class for city list
 */
public final class CityListAdapter extends BaseAdapter {
    /**
     * Supplies the current level and the activity for the row backgrounds.
     */
    final WeShopSelectCityView view;
    /**
     * Rows 0 to level-1 are cities picked at earlier levels, which CitySelectTask puts in front.
     * The remaining rows belong to the current level.
     */
    public ArrayList cities = new ArrayList();
    private LayoutInflater inflater;

    public CityListAdapter(WeShopSelectCityView view, Context context, ArrayList cities) {
        this.view = view;
    	this.cities = cities;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * Get the amount of cities in the list
     */
    @Override
    public final int getCount() {
        return cities.size();
    }

    /**
     * Get the city item according to its position
     */
    @Override
    public final Object getItem(int position) {
        return cities.get(position);
    }

    /**
     * Get the ID of a city according to its position in the list
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Update the view of a city in the list
     */
    @Override
    public final View getView(int position, View v, ViewGroup parent) {
        CityViewHolder viewHolder;

        CityItem item = (CityItem) cities.get(position);

        if (item != null) {
            // Reuse the view holder if the recycled view has one
            if (v == null || v.getTag() == null || !(v.getTag() instanceof CityViewHolder)) {
                // The tag check also rejects recycled views whose tag is not a CityViewHolder.
                viewHolder = new CityViewHolder(this, (byte) 0);
                v = inflater.inflate(R.layout.select_city_list_item, null);
                viewHolder.nameView = ((TextView) v
                        .findViewById(R.id.select_city_name));
                v.setTag(viewHolder);
            } else {
                viewHolder = (CityViewHolder) v.getTag();
            }

            if (!item.name.equals("")) {
                viewHolder.nameView.setText(item.name);
            } else {
                viewHolder.nameView.setText("");
            }

            // The touch listener repaints the same colors as the switch below, so both must change
            // together.
            v.setOnTouchListener(new CityItemTouchListener(this, position));


            // Set background according to the item position and current city level
            switch (WeShopSelectCityView.getLevel(view)) {
                // Level 1 has one earlier-level row (0) and level 2 has two (0 and 1), and only
                // those rows are tinted.
                case 1:
                    if (position == 0)
                        v.setBackgroundResource(R.color.green);
                    else
                        v.setBackgroundResource(R.color.white);
                    break;
                // Replacing "#ff" with "#7f" turns "#ffRRGGBB" into "#7fRRGGBB", the same green at
                // about half opacity. This only works if the color string starts with #ff.
                case 2:
                    if (position == 0)
                        v.setBackgroundResource(R.color.green);
                    else if (position == 1)
                        v.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(view).getString(R.color.green).replace("#ff", "#7f")));
                    else
                        v.setBackgroundResource(R.color.white);
                    break;
                default:
                    v.setBackgroundResource(R.color.white);
                    break;
            }

            // Click and touch listeners are replaced on each bind, because recycled rows would
            // otherwise keep their previous position.
            v.setOnClickListener(new CityItemClickListener(this, position));
        }

        return v;
    }
}
