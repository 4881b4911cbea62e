// Stand-in for androidx.databinding:databinding-adapters TextViewBindingAdapter (not served here): sets a TextView's text when it changed.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text == null ? "" : text, old)) return;
        view.setText(text);
    }
}
