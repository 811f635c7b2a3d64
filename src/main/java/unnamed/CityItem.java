/*
 * Holds a region's id and name, built from JSON or from a parcel, so it can be passed as either a
 * Parcelable or a Serializable.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region of the region tree: province, city or district.
 */
public class CityItem implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";

	public CityItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * Missing keys give id 0 and an empty name.
	 */
	public CityItem(JSONObject json) {
		this(json.optInt("id"), json.optString("name"));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order here must match the reads in createFromParcel: the int first, then the
		// string.
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in.readInt(), in.readString());
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
