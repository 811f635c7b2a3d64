package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the album grid and which of them are checked.
 */
public class AlbumData {
	public List paths = new ArrayList();
	public List<Boolean> checked = new ArrayList<Boolean>();
}
