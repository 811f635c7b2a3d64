package unnamed;

import java.io.Serializable;

/**
 * The item a screen was opened from, handed on with the launch.
 */
public class InnerItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
