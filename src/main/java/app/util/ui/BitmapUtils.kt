/*
 * Bitmap helpers for card images. roundCorners masks a bitmap to a rounded rectangle. toCardImage
 * scales to 179×256, rounds the corners and centers the result in a transparent 256×256 square.
 * saveToFile writes a PNG. roundCorners and toCardImage recycle the bitmap they receive, so
 * callers must not draw it afterwards.
 */
package app.util.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import java.io.File
import java.io.FileOutputStream

fun Bitmap.roundCorners(): Bitmap {
    val w: Int = this.width
    val h: Int = this.height
    val roundedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(roundedBitmap)
    // Starts fully transparent so pixels outside the rounded shape stay clear.
    canvas.drawARGB(0, 0, 0, 0)
    val paint = Paint()
    paint.isAntiAlias = true
    paint.isDither = true
    paint.isFilterBitmap = true
    paint.color = Color.BLACK
    val rect = Rect(0, 0, w, h)
    val rectF = RectF(rect)
    // The corner radius is a tenth of the width. For example, a 179-pixel-wide card gets a radius
    // of 17.9.
    val roundPX: Float = w / 10f
    canvas.drawRoundRect(rectF, roundPX, roundPX, paint)
    // SRC_IN keeps the source pixels only where the black rounded rectangle was drawn, which cuts
    // off the corners.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)
    this.recycle()
    return roundedBitmap
}

fun Bitmap.saveToFile(path: String): String {

    try {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The path is joined straight to the file name, so it needs a trailing separator for the
        // file to land inside the created directory.
        val file = File(path + "shareEmailImage.png")
        // Any earlier image is removed first, so each call leaves one file under this fixed name.
        if (file.exists()) {
            file.delete()
        }
        val outputStream = FileOutputStream(file)
        this.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.close()
        return file.path

    } catch (exception: Exception) {
        // Any exception is logged and turns into an empty return value instead of being thrown.
        Log.e("saveImageToSDCard", "IOUtility - Error - " + exception)
        exception.printStackTrace()
        return ""
    }
}



fun Bitmap.toCardImage(): Bitmap {

    val newWidth = 179f;val newHeight = 256f

    val scaleWidth = newWidth / this.width;
    val scaleHeight = newHeight / this.height;
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix();
    // RESIZE THE BIT MAP
    matrix.postScale(scaleWidth, scaleHeight);
    // Scales the whole source. The scale yields 179×256 for any source size.
    val recycledBitmap = Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, false);
    val roundCornersBitmap = recycledBitmap.roundCorners();
    val finalBitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
    val mCanvas = Canvas(finalBitmap);
    // The x offset is 128 minus half the width. With width 179 that is 38.5, which leaves equal
    // transparent margins on both sides.
    mCanvas.drawBitmap(roundCornersBitmap, 256/2f - roundCornersBitmap.width/2f, 0f, null);
    this.recycle()
    roundCornersBitmap.recycle()
    return finalBitmap
}

/** The same helpers for callers that name them as BitmapUtils.roundCorners(bitmap) and so on. */
object BitmapUtils {
    fun roundCorners(bitmap: Bitmap): Bitmap = bitmap.roundCorners()

    fun saveToFile(bitmap: Bitmap, path: String): String = bitmap.saveToFile(path)
}
