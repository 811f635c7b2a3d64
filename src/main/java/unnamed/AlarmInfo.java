package unnamed;

/**
 * One pushed message: the six extras of the push broadcast, the notification and the alert.
 */
public final class AlarmInfo {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
