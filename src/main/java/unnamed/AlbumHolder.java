/*
 * Hands out a new camera click listener on each call, bound to this holder and through it to the
 * album view.
 */
package unnamed;

import cn.ralrotra.client3373897.view.WeShopAlbumView;

/**
 * The album's camera button.
 */
public final class AlbumHolder {
	WeShopAlbumView albumView;

	public AlbumHolder(WeShopAlbumView albumView) {
		this.albumView = albumView;
	}

	public AlbumCameraClickListener getClickListener() {
		return new AlbumCameraClickListener(this);
	}
}
