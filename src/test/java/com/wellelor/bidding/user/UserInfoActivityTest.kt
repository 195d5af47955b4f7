/*
 * Checks the profile editor: the nickname, gender and age pickers and the avatar upload each reach
 * the user info BackendServer stores, and the pickers open on the saved values. pick opens a wheel
 * dialog and records the item shown on opening. It then drags the wheel, clears updateInfoResult,
 * confirms and waits for a Success. Clearing first means a Success left by an earlier edit cannot
 * end the wait early. For the avatar, MediaStoreWithOnePhoto is registered under the media store
 * authority and one PNG is written to DCIM. The photo is then picked through the gallery activity
 * the screen starts.
 */
package com.wellelor.bidding.user

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.normenex.lib.net.NetworkApi
import com.normenex.lib.util.UserInfoManager
import com.wellelor.bidding.AppTest
import com.wellelor.bidding.R
import kotlinx.coroutines.runBlocking
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

class UserInfoActivityTest : AppTest() {

    /** Opens the picker behind [row], spins it by [rows] and confirms; the item it was opened on. */
    private fun pick(screen: UserInfoActivity, row: Int, rows: Int): String {
        screen.findViewById<View>(row).performClick()
        idle()
        val dialog = latestDialog!!
        val wheel = dialog.findViewById<OptionWheelLayout>(com.normenex.lib.R.id.text_picker).wheelView
        // Read before spinning, so the return value is the item the picker opened on, not the one
        // confirmed.
        val opened = wheel.currentItem.toString()
        spin(wheel, rows)
        screen.mViewModel.updateInfoResult.value = null
        dialog.findViewById<View>(com.normenex.lib.R.id.confirm_button).performClick()
        idleUntil("edit answered") { screen.mViewModel.updateInfoResult.value is ResultState.Success }
        return opened
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // images decode as on a device
    fun nicknameGenderAgeAndAvatarReachTheServer() {
        val me = login()
        val screen = launch(UserInfoActivity::class.java)
        // With no avatar set, the image view must still hold a placeholder with a positive width.
        assertTrue("an empty avatar shows its placeholder", screen.findViewById<ImageView>(R.id.avatar_imageView).drawable.intrinsicWidth > 0)
        assertEquals(me.userId, screen.findViewById<android.widget.TextView>(R.id.user_id_textView).text.toString())
        // Focus is taken and dropped around setText, as when a user leaves the field; the wait
        // below checks that the name reached the server.
        screen.findViewById<EditText>(R.id.user_nick_editText).apply { requestFocus(); setText("标王老李"); clearFocus() }
        idleUntil("nickname saved") { BackendServer.userInfo(me.userId)!!["name"] == "标王老李" }

        // Dragging the gender wheel one row back and the age wheel twelve rows on leaves gender 1,
        // shown as 男, and age 30, as asserted below.
        pick(screen, R.id.gender_layout, -1)
        pick(screen, R.id.age_layout, 12)
        assertEquals(1 to 30, BackendServer.userInfo(me.userId)!!.let { it["gender"] to it["age"] })
        assertEquals("男", screen.text(R.id.user_gender_textView))
        assertEquals("30", screen.text(R.id.user_age_textView))

        // the gallery (PictureSelector), which ignores taps in the first 600 ms of uptime, lists the
        // device's photos from the media store; tapping one crops it and uploads it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Drains earlier launches so only the gallery started by the avatar tap is left.
        started()
        MediaStoreWithOnePhoto.photo.parentFile!!.mkdirs()
        // A 640×480 image matches the width and height the provider reports for its row.
        MediaStoreWithOnePhoto.photo.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.buildContentProvider(MediaStoreWithOnePhoto::class.java).create(MediaStore.AUTHORITY)
        // Both read permissions are granted, the newer media one and the older storage one, so the
        // gallery can list photos.
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.findViewById<View>(R.id.avatar_layout).performClick()
        val gallery = startedActivity(screen, PictureSelectorSupporterActivity::class.java)
        val grid = gallery.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The grid holds the camera tile plus the single photo, so two children means the photo
        // row has loaded.
        idleUntil("the camera tile and the photo") { grid.childCount == 2 }
        grid.getChildAt(grid.childCount - 1).performClick()
        idleUntil("avatar stored") { BackendServer.userInfo(me.userId)!!["avatar"] != null }
        // The stored avatar ends in .jpg even though the source was a PNG.
        assertTrue(BackendServer.userInfo(me.userId)!!["avatar"].toString().endsWith(".jpg"))
        idleUntil("avatar shown") { screen.findViewById<ImageView>(R.id.avatar_imageView).drawable is BitmapDrawable }
    }

    @Test
    fun pickersOpenOnTheUsersOwnGenderAndAge() {
        login()
        // Gender 2 and age 35 are saved to the server and locally first, so the screen opens on
        // them.
        runBlocking { UserInfoManager.saveUserInfo(NetworkApi.service.userEdit(mapOf("gender" to 2, "age" to 35)).data) }
        val me = UserInfoManager.getUserInfo()!!
        val screen = launch(UserInfoActivity::class.java)
        assertEquals("女", screen.text(R.id.user_gender_textView))
        assertEquals("35", screen.text(R.id.user_age_textView))
        // A zero-row spin confirms the wheel unchanged; the returned item is the wheel's current
        // text, 女.
        assertEquals("女", pick(screen, R.id.gender_layout, 0))
        assertEquals("35", pick(screen, R.id.age_layout, 0))
        // Confirming unchanged pickers still leaves 2 and 35 on the server.
        assertEquals(2 to 35, BackendServer.userInfo(me.userId)!!.let { it["gender"] to it["age"] })
    }
}

/** The system's media store, as the gallery queries it, holding one photo. */
class MediaStoreWithOnePhoto : ContentProvider() {
    companion object {
        /**
         * The photo's file sits in the public DCIM folder, and queries report this path as _data.
         */
        val photo = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_0001.png")
    }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        // Without a projection, the four basic columns are returned.
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "date_added")
        // A query whose limit argument says "offset N" with N other than 0 gets no row; a missing
        // argument counts as offset 0. So "limit 60 offset 0" returns the photo and "limit 60
        // offset 60" returns nothing. Each column is answered by its last word, so an aliased
        // expression ending in "count" is answered with 1, and unknown columns get 0.
        return MatrixCursor(columns).apply {
            // one photo: a page past the first holds none
            if (queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT).orEmpty().substringAfter("offset ", "0").trim() == "0") addRow(columns.map { c ->
                when (c.substringAfterLast(' ')) {
                    "_id", "bucket_id", "count" -> 1L
                    "_data" -> photo.path
                    "mime_type" -> "image/png"
                    "width" -> 640
                    "height" -> 480
                    "_size" -> photo.length()
                    "_display_name" -> photo.name
                    "bucket_display_name" -> "Camera"
                    "date_added" -> photo.lastModified() / 1000
                    else -> 0
                }
            })
        }
    }
    /**
     * Every URI opens the same file, read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * The older query form forwards only uri and projection, dropping selection, arguments and
     * order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = query(uri, projection, null, null)
    override fun getType(uri: Uri) = "image/png"
    /**
     * Writes are ignored: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
