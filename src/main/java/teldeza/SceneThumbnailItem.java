/*
 * Observable data-binding row for one saved scene, with its id, name, optional thumbnail,
 * timestamp and flags. Equality covers row id, scene id, name, flags and timestamp but neither
 * bitmap. hashCode uses the same fields except the timestamp, so equal items still hash alike.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import androidx.databinding.BaseObservable;

import java.util.Objects;

public final class SceneThumbnailItem extends BaseObservable {
	public long rowId;
	public String sceneId;
	public String sceneName;
	public Bitmap thumbnail;
	public final long timestamp;
	public int flags;
	/**
	 * Starts as the same bitmap that was passed as thumbnail. Both fields are public and
	 * reassignable, so they can diverge afterwards.
	 */
	public Bitmap cachedThumbnail;

	public SceneThumbnailItem(long rowId, String sceneId, String sceneName, Bitmap thumbnail, long timestamp, int flags) {
		super();
		Intrinsics.checkNotNullParameter(sceneId, "sceneId");
		Intrinsics.checkNotNullParameter(sceneName, "sceneName");
		this.rowId = rowId;
		this.sceneId = sceneId;
		this.sceneName = sceneName;
		this.thumbnail = thumbnail;
		this.timestamp = timestamp;
		this.flags = flags;
		this.cachedThumbnail = thumbnail;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof SceneThumbnailItem)) {
			return false;
		} else {
			SceneThumbnailItem that = (SceneThumbnailItem) other;
			if (this.rowId != that.rowId
						 || !Intrinsics.areEqual(this.sceneId, that.sceneId)
						 || !Intrinsics.areEqual(this.sceneName, that.sceneName)
						 || this.flags != that.flags
						 || this.timestamp != that.timestamp) {
				return false;
			}
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Leaving out the timestamp is allowed; items that differ only in timestamp are unequal
		// but share a hash.
		return Objects.hash(this.rowId, this.sceneName, this.flags, this.sceneId);
	}
}
