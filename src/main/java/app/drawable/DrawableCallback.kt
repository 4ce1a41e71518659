package app.drawable

import android.graphics.drawable.Drawable
import app.painter.DrawableInvalidationState
import app.painter.DrawableSupport

// Kind 0 forwards to the host drawable; any other kind updates the painter state and uses the shared handler.
class DrawableCallback(
    val target: Any,
    val kind: Int,
) : Drawable.Callback {
    /**
     * Kind 0 needs a Drawable target and other kinds need a DrawableInvalidationState; a
     * mismatch throws ClassCastException.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            0 -> (target as Drawable).invalidateSelf()
            else -> {
                val sourceState = target as DrawableInvalidationState
                val invalidations = sourceState.invalidations
                // Bumping the counter gives every invalidation a new value, even when the size
                // below is unchanged.
                val nextCount = invalidations.value + 1
                invalidations.value = nextCount
                // Size is recomputed each time, since a drawable's intrinsic size can change
                // between invalidations.
                sourceState.size.value = DrawableSupport.intrinsicSize(sourceState.drawable)
            }
        }
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, whenMillis: Long) {
        when (kind) {
            0 -> (target as Drawable).scheduleSelf(runnable, whenMillis)
            else -> {
                // postAtTime uses the uptime clock, the same base that Drawable scheduling passes
                // in whenMillis.
                val handler = DrawableSupport.handlerHolder.value
                handler.postAtTime(runnable, whenMillis)
            }
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> (target as Drawable).unscheduleSelf(runnable)
            else -> {
                val handler = DrawableSupport.handlerHolder.value
                handler.removeCallbacks(runnable)
            }
        }
    }
}
