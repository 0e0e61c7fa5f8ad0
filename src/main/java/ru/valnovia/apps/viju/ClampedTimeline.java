/*
 * Keeps a target position derived from requested, pending and min/max bounds, treating
 * -9223372036854775807 as unset throughout. The constructor stores the speed limits, smoothing,
 * clamp position and period. It starts speed at 1.0 and leaves every position and time unset.
 */
package ru.valnovia.apps.viju;

public final class ClampedTimeline implements Timeline {
	public final long clampPosition;
	public final long periodUs;
	public float maxSpeed;
	public final float smoothing;
	public long requestedPosition;
	public long pendingPosition;
	public long minPosition;
	public long maxPosition;
	public long seekTarget;
	public long lastSeekTime;
	public long lastUpdate;
	public long lastPosition;
	public long currentPosition;
	public float minSpeed;
	public float speed;
	public ClampedTimeline(float minSpeed, float maxSpeed, long ignoredMs, float ignoredFactor, long clampPosition, long periodUs, float smoothing, ClampedTimeline$Builder builder) {
		this.clampPosition = clampPosition;
		this.periodUs = periodUs;
		this.smoothing = smoothing;
		this.requestedPosition = -9223372036854775807L;
		this.pendingPosition = -9223372036854775807L;
		this.minPosition = -9223372036854775807L;
		this.maxPosition = -9223372036854775807L;
		this.minSpeed = minSpeed;
		this.maxSpeed = maxSpeed;
		this.speed = 1.0f;
		this.lastUpdate = -9223372036854775807L;
		this.currentPosition = -9223372036854775807L;
		this.lastPosition = -9223372036854775807L;
		this.lastSeekTime = -9223372036854775807L;
		this.seekTarget = -9223372036854775807L;
	}
	// Recomputes the target from the requested/pending positions, clamped to the min/max bounds.
	public final void updateTargetPosition() {
		long target = this.requestedPosition;
		if (target != -9223372036854775807L) {
			if (this.pendingPosition != -9223372036854775807L) {
				target = this.pendingPosition;
			}
			// Pending overrides requested before clamping, and an unset bound is skipped. For
			// example, requested 5000 with pending unset, min 1000 and max 4000 gives 4000.
			if (this.minPosition != -9223372036854775807L && target < this.minPosition) {
				target = this.minPosition;
			}
			if (this.maxPosition != -9223372036854775807L && target > this.maxPosition) {
				target = this.maxPosition;
			}
		}
		else {
			// An unset requested position makes the target unset, whatever pending or the bounds
			// hold.
			target = -9223372036854775807L;
		}
		// Only a real change resets lastSeekTime, seekTarget and lastUpdate, so repeated calls
		// with the same inputs leave that state alone.
		if (this.currentPosition == target) {
			return;
		}
		this.currentPosition = target;
		this.lastPosition = target;
		this.lastSeekTime = -9223372036854775807L;
		this.seekTarget = -9223372036854775807L;
		this.lastUpdate = -9223372036854775807L;
	}
}
