/*
 * Builds styled text by appending pieces, each optionally covered by one span, using the flags in
 * mSpanFlags.
 */
package app.main;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class SpanTextBuilder extends SpannableStringBuilder {

    public int mSpanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpanTextBuilder() {
        super("");
    }

    public SpanTextBuilder appendSpan(CharSequence text, Object span) {
        append(text);
        // Computes the range after appending. For example, with length 5, appending "abc" spans
        // characters 5 to 8.
        applySpan(span, length() - text.length(), length());
        return this;
    }

    @Override
    public SpanTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    public final void applySpan(Object span, int start, int end) {
        setSpan(span, start, end, mSpanFlags);
    }
}
