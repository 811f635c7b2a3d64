/*
 * Removes the entry at one fixed position from the album's selected-items list when its strip cell
 * is clicked. For an entry of type 1 it first clears the check flag of every album path equal to
 * that entry's path. It then removes the entry and refreshes the count, the counter label and both
 * adapters.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3373897.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {

    /**
     * Index captured when the cell was bound; it must still be in range when the click arrives, or
     * get and remove throw.
     */
    private int position;
    private AlbumStripAdapter adapter;
    
    AlbumItemRemoveListener(AlbumStripAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(View v) {
        
        if(WeShopAlbumView.getSelectedItems(adapter.album).get(position).type == 1) {
            // Uncheck the matching picture in the album grid
            for(int i = 0; i < WeShopAlbumView.getAlbumData(adapter.album).paths.size(); i++) {
                // Paths are compared as strings, and every match is unchecked, not just the first.
                if(("" + WeShopAlbumView.getAlbumData(adapter.album).paths.get(i)).equals(
                        WeShopAlbumView.getSelectedItems(adapter.album).get(position).path)) {
                    WeShopAlbumView.getAlbumData(adapter.album).checked.set(i, false); 
                }
            }
            WeShopAlbumView.getAlbumAdapter(adapter.album).notifyDataSetChanged();
        }
        
        WeShopAlbumView.getSelectedItems(adapter.album).remove(position);
        
        // The count is read after the removal, from the strip adapter, which reports the list size
        // minus one.
        WeShopAlbumView.setSelectedCount(adapter.album, adapter.getCount());

        
        WeShopAlbumView.getCountText(adapter.album).setText(adapter.getCount() + "/9");

        WeShopAlbumView.getSelectedAdapter(adapter.album).notifyDataSetChanged();
    }

}
