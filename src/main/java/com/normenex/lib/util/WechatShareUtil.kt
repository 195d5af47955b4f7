/*
 * Shares a web link, a file or a bitmap to a WeChat chat through the open SDK. Each call builds an
 * IWXAPI for UserInfoManager.wxAppId, wraps the payload in a WXMediaMessage and sends a
 * SendMessageToWX request to the session scene. File and image payloads travel as content URIs
 * from getFileUri. Link and file shares attach the round launcher icon as thumbnail.
 */
package com.normenex.lib.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.ImageUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.normenex.lib.R

import java.io.File

object WechatShareUtil {

    fun shareHtml(context: Context, title: String, describe: String, htmlUrl: String) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, UserInfoManager.wxAppId)
        val webpage = WXWebpageObject()
        webpage.webpageUrl = htmlUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = describe
        val thumbBmp = ImageUtils.getBitmap(R.mipmap.icon_app_launcher_round)
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    fun shareFile(context: Context, filePath: String) {
        val wxApi = WXAPIFactory.createWXAPI(context, UserInfoManager.wxAppId, true)
        val fileMessage = WXFileObject()
        val target = File(filePath)
        // If the file is missing, getFileUri returns null and filePath stays null.
        fileMessage.filePath = getFileUri(context, target)
        val msg = WXMediaMessage(fileMessage)
        msg.title = target.name
        val thumbBmp = ImageUtils.getBitmap(R.mipmap.icon_app_launcher_round)
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp)
        val req = SendMessageToWX.Req()
        req.transaction = "filePage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    fun shareImage(context: Context, bitmap: Bitmap) {
        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, UserInfoManager.wxAppId)
        val imageObject = WXImageObject()
        // The bitmap must exist on disk to get a URI, so it is saved as a JPEG in the cache
        // directory, named by the current millisecond time.
        val compressFile = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
        ImageUtils.save(bitmap, compressFile, Bitmap.CompressFormat.JPEG)
        imageObject.imagePath = getFileUri(context, compressFile)
        val msg = WXMediaMessage(imageObject)
        val req = SendMessageToWX.Req()
        req.transaction = "imagePage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        wxApi.sendReq(req)
    }

    @JvmStatic
    fun getFileUri(context: Context, file: File?): String? {
        // A null or missing file gives null instead of a URI.
        if (file == null || !file.exists()) return null
        val wxPkg = "com.tencent.mm"
        // The authority must match a FileProvider declared as packageName plus .fileprovider, and
        // getUriForFile throws IllegalArgumentException for files outside its configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        // The WeChat package gets read access explicitly, because no Intent carries the grant flag
        // here.
        context.grantUriPermission(wxPkg, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

}
