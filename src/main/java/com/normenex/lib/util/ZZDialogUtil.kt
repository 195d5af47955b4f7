/*
 * Builds, configures and shows a ZZDialog in one call. One overload takes strings and lambdas, the
 * other takes string resource ids and ZZDialog.OnClickListener. Both return null for a null
 * context. Both let canCancel control outside-touch and back cancellation. Both catch a
 * BadTokenException from show and still return the dialog.
 */
package com.normenex.lib.util

import android.content.Context
import android.view.View
import android.view.WindowManager

import com.normenex.lib.dialog.ZZDialog

/**
 * 使用自定义 [ZZDialog]
 */
object ZZDialogUtil {
    /**
     * [context] 上下文
     * [title] 标题
     * [message] 内容
     * [positive] 确认按钮
     * [pListener] 确认监听
     * [negative] 取消按钮
     * [nListener] 取消监听
     * [alwaysCenter] 内容是否一直处于中间
     * [canCancel] 是否可以手动点击外部消失
     */
    fun showMessageDialog(context: Context?,
                          title:String,
                          message:CharSequence,
                          positive:String,
                          pListener:((View)->Unit)?= null,
                          negative:String?=null,
                          nListener:((View)->Unit)?=null,
                          alwaysCenter:Boolean = true,
                          canCancel:Boolean = false): ZZDialog?{
        if(context==null){
            return null
        }
        val dialog = ZZDialog(context).apply {
            setTitleText(title)
                .setMessage(message,alwaysCenter)
                .setPositive(positive, object : ZZDialog.OnClickListener {
                    override fun onClick(view: View) {
                        pListener?.invoke(view)
                    }
                })
                .setNegative(negative, object : ZZDialog.OnClickListener {
                    override fun onClick(view: View) {
                        nListener?.invoke(view)
                    }
                })
        }
        // With the default canCancel of false, neither tapping outside nor pressing back cancels
        // the dialog.
        dialog.setCanceledOnTouchOutside(canCancel)
        dialog.setCancelable(canCancel)
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            ex.printStackTrace()
        }
        return dialog
    }

    /**
     * 同上
     */
    fun showMessageDialog(context: Context?,
                          title:Int=0,
                          message:Int = 0,
                          positive:Int = 0,
                          pListener: ZZDialog.OnClickListener?=null,
                          negative:Int = 0,
                          nListener: ZZDialog.OnClickListener?=null,
                          alwaysCenter:Boolean = true,
                          canCancel:Boolean = false): ZZDialog?{
        if(context==null){
            return null
        }
        val dialog = ZZDialog(context).apply {
            // Ids left at 0 become empty text through checkId.
            setTitleText(checkId(context,title))
                .setMessage(checkId(context,message),alwaysCenter)
                .setPositive(checkId(context,positive),pListener)
                .setNegative(checkId(context,negative),nListener)
        }
        dialog.setCanceledOnTouchOutside(canCancel)
        dialog.setCancelable(canCancel)
        try {
            dialog.show()
        }catch (ex: WindowManager.BadTokenException){
            ex.printStackTrace()
        }
        return dialog
    }

    /**
     * Only a positive id is resolved. For example, checkId(context, 0) returns an empty string
     * without touching resources.
     */
    private fun checkId(context:Context, id:Int):String{
       return  if(id>0) context.getString(id) else ""
    }
}
