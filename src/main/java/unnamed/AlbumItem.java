package unnamed;

import java.io.Serializable;

/**
 * An entry of the picked pictures: type 1 is a picture at path; the last entry is the camera's.
 */
public class AlbumItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String path;

	public AlbumItem(int type, String path) {
		this.type = type;
		this.path = path;
	}
}
