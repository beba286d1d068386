/*
 * A text view that, when inflated from XML, may load a typeface from the app's fonts asset folder
 * and that renders every string given to setText as HTML. Any text set after construction,
 * including text from the layout, passes through the setText override.
 */
package com.sellanor.turbovpnsecurevpnproxy.junk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sellanor.turbovpnsecurevpnproxy.R;

public class CustomTextview extends AppCompatTextView {
    public CustomTextview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomTextview);
            // Index 0 is the first attribute of the CustomTextview styleable; a value such as
            // x.ttf resolves to the asset path fonts/x.ttf.
            String string = obtainStyledAttributes.getString(0);
            if (string != null) {
                try {
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + string));
                } catch (Exception e) {
                    // A missing or unreadable font file is only logged, so the view keeps its
                    // default typeface.
                    e.printStackTrace();
                }
            }
            // Recycled whether or not a font name was present, so the typed array is always
            // returned.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        // Null is passed through unchanged, so clearing the text still works, while any other
        // value is parsed as HTML.
        super.setText(charSequence == null ? null : Html.fromHtml(charSequence.toString()), bufferType);
    }
}
