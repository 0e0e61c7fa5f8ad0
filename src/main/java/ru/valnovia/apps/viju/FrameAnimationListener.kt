/*
 * Shows a preview thumbnail for a progress position. Each callback maps the position to one of the
 * frames, loads that frame's image as a bitmap, crops out the frame's region and sets the result
 * on the view.
 */
package ru.valnovia.apps.viju

import android.graphics.Bitmap
import android.widget.ImageView
import ru.valnovia.apps.viju.PreviewFrameLoader as ProgressListener

class FrameAnimationListener(
        val frames: List<PreviewFrame>,
        val imageView: ImageView,
        val imageLoader: AppImageLoader
) : ProgressListener {

    override fun onProgressChanged(frame: Long, total: Long) {
        if (frames.isNotEmpty()) {
            val lastFrame = frames.last()
            // The last frame's length serves as the step for every frame, and coerceAtLeast(1)
            // stops a zero-length frame from dividing by zero. For example, a last frame from
            // 90000 to 100000 gives a step of 10000, so position 25000 picks index 2, and position
            // 500000 gives 50, which is clamped to the last index.
            val step = (lastFrame.endTime - lastFrame.startTime).toInt().coerceAtLeast(1)
            val frameItem = frames[(frame.toInt() / step).coerceAtMost(frames.size - 1)]

            imageLoader.request(imageView).asBitmap()
                    .load(frameItem.imageUrl)
                    .resize(Int.MIN_VALUE, Int.MIN_VALUE)
                    .transform(RegionCrop(frameItem.left, frameItem.top, frameItem.width, frameItem.height))
                    .into(object : ImageTarget<Bitmap> {
                        override fun onResourceReady(image: Bitmap) {
                            imageView.setImageBitmap(image)
                        }
                    })
        }
    }
}
