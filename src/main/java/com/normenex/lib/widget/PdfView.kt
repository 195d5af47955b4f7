package com.normenex.lib.widget

import android.app.Activity
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import java.io.File

/**
 * Prints the page a WebView has loaded to a PDF file, as the system print service would, without
 * showing the print dialog.
 */
object PdfView {

    interface Callback {
        /** [path] is the absolute path of the PDF written. */
        fun success(path: String)

        /** Nothing usable was written; the caller keeps showing its WebView. */
        fun failure()
    }

    /**
     * Lays out [webView]'s page on A4 and writes every page to [dir]/[fileName], replacing a file of
     * that name. The callback runs on [activity]'s main thread, once.
     */
    fun createWebPrintJob(activity: Activity, webView: WebView, dir: File, fileName: String, callback: Callback) {
        val file = File(dir, fileName)
        // answer acts at most once, whichever path ends first; the flag is only read and set on
        // the main thread.
        var answered = false
        fun answer(ok: Boolean) = activity.runOnUiThread {
            if (answered) return@runOnUiThread
            answered = true
            if (ok) callback.success(file.absolutePath) else callback.failure()
        }
        try {
            val attributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
            val adapter: PrintDocumentAdapter? = webView.createPrintDocumentAdapter(fileName)
            if (adapter == null) {
                answer(false)
                return
            }
            // onStart comes before layout and onFinish after the job ends, matching the order the
            // print framework uses.
            adapter.onStart()
            // No old attributes and no cancellation signal: a first layout that cannot be
            // cancelled.
            adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
                override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                    // Layout is done; write uses the same adapter and calls onFinish itself.
                    write(adapter, file, ::answer)
                }

                override fun onLayoutFailed(error: CharSequence?) {
                    adapter.onFinish()
                    answer(false)
                }

                override fun onLayoutCancelled() {
                    adapter.onFinish()
                    answer(false)
                }
            }, null)
        } catch (e: Exception) {
            e.printStackTrace()
            answer(false)
        }
    }

    private fun write(adapter: PrintDocumentAdapter, file: File, answer: (Boolean) -> Unit) {
        val descriptor = try {
            // Creates the folder if it is missing; any failure shows up when the file is opened.
            file.parentFile?.mkdirs()
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            adapter.onFinish()
            answer(false)
            return
        }
        fun done(ok: Boolean) {
            try {
                // Closed on every outcome, before onFinish and the answer; a failed close is
                // ignored.
                descriptor.close()
            } catch (ignore: Exception) {
            }
            adapter.onFinish()
            // A write that reports success but leaves an empty file is no PDF.
            answer(ok && file.length() > 0)
        }
        // All pages, with a signal that is never cancelled.
        adapter.onWrite(arrayOf(PageRange.ALL_PAGES), descriptor, CancellationSignal(),
            object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>?) = done(true)

                override fun onWriteFailed(error: CharSequence?) = done(false)

                override fun onWriteCancelled() = done(false)
            })
    }
}
