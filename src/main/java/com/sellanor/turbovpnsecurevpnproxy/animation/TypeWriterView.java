/*
 * Reveals a string one character per tick with a trailing underscore cursor, driven by the Handler
 * created with the view. animateText resets the index and posts typeRunnable, which reposts itself
 * every charDelay ms until the whole string is shown. It then reports the end and posts a
 * TypingRunnable for the blink phase. finishTyping cancels the chain and shows the full text
 * without the cursor.
 */
package com.sellanor.turbovpnsecurevpnproxy.animation;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.typewriter.TypingRunnable;
import app.typewriter.TypingListener;

public class TypeWriterView extends AppCompatTextView {

    public CharSequence sourceText;
    public long charDelay = 100;
    public TypingListener typeWriterListener;
    public int charIndex;
    public boolean isTyping = false;
    public String textKey;
    public int blinkCount = 0;
    public Handler handler = new Handler();
    // Types one more character per tick, then hands over to the blink runnable
    public Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTyping) {
                // The index is read before it is incremented, so the first tick shows only the
                // cursor; for "Hi" the ticks show "_", "H_", "Hi_", and charIndex is then 3, past
                // the length 2, so the end branch runs.
                setText(sourceText.subSequence(0, charIndex++) + "_");
                if (typeWriterListener != null) {
                    // Progress is reported with the index after the increment.
                    typeWriterListener.onTypingProgress(textKey, charIndex);
                }
                if(charIndex<=sourceText.length()) {
                    handler.postDelayed(typeRunnable, charDelay);
                }
                else {
                    if (typeWriterListener != null) {
                        typeWriterListener.onTypingEnd(textKey);
                    }
                    isTyping = false;
                    blinkRunnable = new TypingRunnable(TypeWriterView.this);
                    handler.postDelayed((Runnable) blinkRunnable, 150L);
                }
            }
        }

    };

    public Runnable blinkRunnable;


    /**
     * Types text one character per charDelay, then blinks the cursor.
     */
    public void animateText(String text) {
        // Drops any pending tick so a repeated call restarts the animation instead of running two
        // chains at once.
        handler.removeCallbacks(typeRunnable);
        textKey = text;
        sourceText = text;
        charIndex = 0;
        isTyping = true;
        if (typeWriterListener != null) {
            typeWriterListener.onTypingStart(textKey);
        }
        handler.postDelayed(typeRunnable, charDelay);
    }

    public void finishTyping(){
        handler.removeCallbacks(typeRunnable);
        isTyping = false;
        setText(textKey);
        if (typeWriterListener != null) {
            typeWriterListener.onTypingPause(textKey);
        }
    }

    public TypeWriterView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public void setDelay(int delay) {
        // Delays outside 20 to 150 ms are ignored, and the previous value (100 by default) stays.
        if (delay >= 20 && delay <= 150) {
            this.charDelay = (long) delay;
        }
    }

    public void setTypingListener(TypingListener callback) {
        this.typeWriterListener = callback;
    }
}
