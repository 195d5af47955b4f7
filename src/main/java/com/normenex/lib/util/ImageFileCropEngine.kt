package com.normenex.lib.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import java.io.File

/**
 * PictureSelector's crop step, done here without a crop screen: the middle of the picked image, in
 * the shape of [width] x [height], scaled to that size and saved as a JPEG in the cache dir. The
 * result goes back to the picker as a crop screen's would.
 */
class ImageFileCropEngine(private val width: Int, private val height: Int) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
        val context = fragment.requireContext()
        val cropped = runCatching {
            // Decoded at up to four times the target size, which bounds memory for large photos
            // and leaves room for the crop. A null stream or bitmap throws and ends as a crop
            // error.
            val src = context.contentResolver.openInputStream(srcUri)!!.use { it.readBytes() }.let { ImageUtils.getBitmap(it, 0, width * 4, height * 4) }!!
            // the largest middle part with the target's proportions
            val w = minOf(src.width, src.height * width / height)
            val h = minOf(src.height, src.width * height / width)
            // Centred: for a 4000x3000 source and a 1:1 target, w and h are 3000 and the part
            // starts at x 500, y 0.
            val part = Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
            // A new name each time, so a crop never overwrites one the picker still holds.
            val file = File(context.cacheDir, "CROP_${System.currentTimeMillis()}.jpg")
            check(ImageUtils.save(Bitmap.createScaledBitmap(part, width, height, true), file, Bitmap.CompressFormat.JPEG)) { "cannot write $file" }
            file
        }
        val data = Intent()
        cropped.onSuccess {
            data.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(it))
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, width)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, height)
        }.onFailure { data.putExtra(Crop.EXTRA_ERROR, it) }
        // The answer goes to the fragment's result handler, where the picker reads a crop screen's
        // result; a failure carries its exception under EXTRA_ERROR.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, if (cropped.isSuccess) Activity.RESULT_OK else Crop.RESULT_CROP_ERROR, data)
    }
}
