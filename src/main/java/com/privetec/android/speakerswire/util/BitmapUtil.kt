/*
 * Loads, decodes, scales, rotates, crops and saves bitmaps, and feeds network images into
 * ImageViews through Glide. Blocking decode and network work is wrapped in
 * withContext(Dispatchers.IO), so those functions must be called from a coroutine. Content-URI
 * images are read twice: once for their bounds only, then again with a sample size derived from
 * those bounds, so large images are never decoded at full size. Saving goes through one path: a
 * timestamped JPEG in the app's external "Screenshots" directory, created on demand.
 * getExifRotation yields a degree value that can be passed to rotateBitmap.
 */
package com.privetec.android.speakerswire.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.privetec.android.speakerswire.app.GlideUtil
import com.privetec.android.speakerswire.app.SpeakerswireApplication
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {

    /**
     * Compresses to JPEG at quality 80 and Base64-encodes the bytes; Base64.DEFAULT inserts line
     * breaks into long output. A null bitmap gives null.
     */
    suspend fun encodeToBase64(bitmap: Bitmap?): String? {
        return withContext(Dispatchers.IO) {
            bitmap?.let {
                val byteArrayOutputStream = ByteArrayOutputStream()
                it.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                val byteArray = byteArrayOutputStream.toByteArray()
                Base64.encodeToString(byteArray, Base64.DEFAULT)
            }
        }
    }

    /**
     * Downloads and decodes an image over a connection instrumented for Firebase Performance
     * Monitoring. A null URL, an IOException (logged) or undecodable data all give null.
     */
    suspend fun getBitmapFromUrl(url: String?): Bitmap? {
        return withContext(Dispatchers.IO) {
            var image: Bitmap? = null
            if (url != null) {
                try {
                    val connection =
                        FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        val input = connection.inputStream
                        image = input.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        // Runs in finally so the connection is released even when reading or
                        // decoding throws.
                        connection.disconnect()
                    }
                } catch (e: IOException) {
                    Logger.logError(e)
                }
            }
            image
        }
    }

    /**
     * Rotates around the origin; createBitmap fits the result to the rotated bounds, so a
     * 90-degree turn of 400x300 gives 300x400. Filtering is on for smoother edges.
     */
    suspend fun rotateBitmap(bitmap: Bitmap?, degree: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            bitmap?.let {
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
            }
        }
    }

    /**
     * Only outWidth and outHeight are filled, because inJustDecodeBounds makes the decoder read
     * the header without allocating pixels.
     */
    @Throws(IOException::class)
    private suspend fun getBitmapDimensions(uri: Uri): BitmapFactory.Options {
        return withContext(Dispatchers.IO) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val input = SpeakerswireApplication.instance.applicationContext
                .contentResolver
                .openInputStream(uri)
            BitmapFactory.decodeStream(input, null, options)
            input?.close()
            return@withContext options
        }
    }

    /**
     * Loads a URL into the view unless its Activity is gone, and swallows any exception Glide
     * throws.
     */
    fun loadImage(
        view: ImageView,
        imageUrl: String?
    ) {
        if (!isContextAlive(view.context)) return
        try {
            GlideUtil.with(view.context)
                .load(imageUrl)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Resolves the drawable resource id and delegates to loadImageWithPlaceholder.
     */
    fun loadImageWithPlaceholderId(
        view: ImageView,
        imageUrl: String?,
        placeholder: Int
    ) {
        loadImageWithPlaceholder(
            view, imageUrl, ContextCompat.getDrawable(view.context, placeholder)
        )
    }

    /**
     * The same drawable serves as both placeholder and error image, so a failed load still shows
     * it. The image is circle-cropped.
     */
    fun loadImageWithPlaceholder(
        view: ImageView,
        imageUrl: String?,
        placeHolder: Drawable?
    ) {
        if (!isContextAlive(view.context)) return
        try {
            GlideUtil.with(view.context)
                .load(imageUrl)
                .placeholder(placeHolder)
                .error(placeHolder)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(view)
        } catch (ignored: Exception) {

        }
    }

    /**
     * A null URL returns at once and leaves the view as it was. The context is not checked here.
     */
    fun loadImageWithErrorPlaceholder(
        view: ImageView,
        imageUrl: String?,
        placeHolder: Drawable,
        fallback: Int
    ) {
        imageUrl ?: return
        try {
            GlideUtil.with(view.context)
                .load(imageUrl)
                .placeholder(placeHolder)
                .fallback(fallback)
                .error(placeHolder)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(view)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Two-pass decode: bounds first, then a decode at the sample size computed from them. Any
     * exception, including a failed decode in downsampleBitmap, ends in null.
     */
    suspend fun getDownsampledBitmap(uri: Uri?, reqWidth: Int, reqHeight: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            if (uri != null) {
                try {
                    val options = getBitmapDimensions(uri)
                    val sampleSize =
                        calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight)
                    bitmap = downsampleBitmap(uri, sampleSize)
                } catch (e: Exception) {
                    // a failed decode leaves the result null
                }
            }
            bitmap
        }
    }

    /**
     * Power-of-two sample size. Example: 2400x2400 with 600x600 requested gives halves of 1200;
     * 1200>=600 doubles it to 2, 600>=600 doubles it to 4, 300<600 stops, so the result is 4 and
     * the decode is 600x600.
     */
    private fun computeSampleSize(
        width: Int, height: Int,
        reqWidth: Int, reqHeight: Int
    ): Int {
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Rounded-ratio sample size, not limited to powers of two. The caller passes width and height
     * in swapped positions for both the image and the request, so the pairs still match. Example:
     * 4000x3000 with 1000x1000 gives ratios 4 and 3, and 3 is chosen.
     */
    private fun calculateSampleSize(
        imageHeight: Int,
        imageWidth: Int,
        reqHeight: Int,
        reqWidth: Int
    ): Int {
        var inSampleSize = 1
        if (imageHeight > reqHeight || imageWidth > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = Math.round(imageHeight / reqHeight.toFloat())
            val widthRatio = Math.round(imageWidth / reqWidth.toFloat())

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }


    /**
     * Opens a fresh stream, because the bounds pass has already consumed its own. The !! turns a
     * failed decode into an exception that getDownsampledBitmap catches.
     */
    @Throws(IOException::class)
    private suspend fun downsampleBitmap(uri: Uri, sampleSize: Int): Bitmap {
        return withContext(Dispatchers.IO) {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = false
                inSampleSize = sampleSize
            }
            val inputStream = SpeakerswireApplication.instance.applicationContext
                .contentResolver
                .openInputStream(uri)
            try {
                BitmapFactory.decodeStream(inputStream, null, options)!!
            } finally {
                inputStream?.close()
            }
        }
    }

    /**
     * A null context is never alive. Non-Activity contexts always count as alive, and an Activity
     * counts only while it is neither finishing nor destroyed.
     */
    private fun isContextAlive(context: Context?): Boolean {
        context ?: return false
        if (context is Activity && (context.isDestroyed || context.isFinishing)) {
            return false
        }
        return true
    }

    /**
     * Creates the directory when it is missing, and returns null only when mkdirs fails.
     */
    private fun getScreenshotDirectory(): File? {
        val file = File(
            SpeakerswireApplication.instance.applicationContext.getExternalFilesDir(
                null
            ), "Screenshots"
        )
        var success = true
        if (!file.exists()) {
            success = file.mkdirs()
        }
        return if (success) file else null
    }

    /**
     * Names the file to the second in the default locale, for example IMG_20240101_120000.jpeg.
     * Only type 1 produces a file; any other value gives null.
     */
    private fun createScreenshotFile(type: Int): File? {
        val screenshotDirectory = getScreenshotDirectory() ?: return null
        val date = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFilePath: String =
            screenshotDirectory.path + File.separator + "IMG_" + date + ".jpeg"

        return if (type == 1) {
            File(imageFilePath)
        } else null
    }

    /**
     * Draws the view at its current size, so it must already be laid out; a zero width or height
     * makes createBitmap throw. Detaching the bitmap afterwards stops the canvas from holding it.
     */
    fun captureView(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * Crops with cropBitmap, then writes the result with saveBitmapToFile.
     */
    fun saveCroppedBitmap(
        context: Context,
        bitmap: Bitmap,
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int
    ): File? {
        val bitmapCropped = cropBitmap(bitmap, startX, startY, endX, endY)
        return saveBitmapToFile(bitmapCropped)
    }

    /**
     * endX and endY are how much to trim from the right and bottom edges, not coordinates.
     * Example: width 1000, startX 100, endX 50 gives a crop 850 wide starting at x=100.
     */
    fun cropBitmap(
        originalBitmap: Bitmap,
        startX: Int,
        startY: Int,
        endX: Int,
        endY: Int
    ): Bitmap {
        return Bitmap.createBitmap(
            originalBitmap,
            startX,
            startY,
            originalBitmap.width - (endX + startX),
            originalBitmap.height - (endY + startY)
        )
    }

    /**
     * Writes a quality-100 JPEG. Returns null only when no path could be made; after a logged
     * write error the File is still returned.
     */
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        val file = createScreenshotFile(1)
        if (file != null) {
            var fileOutputStream: OutputStream? = null
            try {
                fileOutputStream = BufferedOutputStream(FileOutputStream(file))
                bitmap.setHasAlpha(true)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            } catch (e: IOException) {
                Logger.logError(e)
            } finally {
                // Close errors are logged separately, so they don't hide an earlier write error.
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    Logger.logError(e)
                }
            }
        }
        return file
    }

    /**
     * The apply block runs a bounds-only decode to fill outWidth and outHeight, sets the sample
     * size, then turns bounds mode off so the second decode loads pixels.
     */
    private fun decodeScaledResource(
        resources: Resources, resId: Int, reqWidth: Int, reqHeight: Int
    ): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(resources, resId, this)
            inSampleSize = computeSampleSize(outWidth, outHeight, reqWidth, reqHeight)
            inJustDecodeBounds = false
        }
        return BitmapFactory.decodeResource(resources, resId, options)
    }

    /**
     * Decodes the resource near 600x600 and saves it through the same screenshot path, so the
     * result is a JPEG file, or null when saving could not create a path.
     */
    suspend fun resourceToFile(context: Context, resId: Int): File? {
        return withContext(Dispatchers.IO) {
            val resources: Resources = context.resources
            val reqWidth = 600
            val reqHeight = 600
            val bitmap: Bitmap = decodeScaledResource(resources, resId, reqWidth, reqHeight)
            bitmap.let {
                saveBitmapToFile(it)
            }
        }
    }

    /**
     * Reads EXIF from the in-memory bytes. The degrees returned suit rotateBitmap for upright
     * display.
     */
    @Throws(IOException::class)
    fun getExifRotation(image: ByteArray): Int {
        val exif = ExifInterface(ByteArrayInputStream(image))
        // A missing tag defaults to normal. Flipped and transposed orientations also map to 0.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
