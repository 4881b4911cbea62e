package app.util.ui

import android.os.Build
import android.text.Html
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.setHtmlText(htmlString: String){
    // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24. Older versions use the
    // single-argument form.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(
            htmlString,
            Html.FROM_HTML_MODE_COMPACT
        )
    } else {
        Html.fromHtml(htmlString)
    }
}

/** The same helper for callers that name it as HtmlTextUtils.setHtmlText(view, html). */
object HtmlTextUtils {
    fun setHtmlText(view: AppCompatTextView, htmlString: String) = view.setHtmlText(htmlString)
}
