package com.sellanor.turbovpnsecurevpnproxy.animation;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import b.b.h.z;

import app.vpn.core.typewriter.BlinkRunnable;
import app.vpn.core.typewriter.TypeWriterListener;

public class TypeWriterView extends z {

    public CharSequence sourceText;
    public long charDelay = 100;
    public TypeWriterListener typeWriterListener;
    public int charIndex;
    public boolean isTyping = false;
    public String textKey;
    public int unusedCounter = 0;
    public Handler handler = new Handler();
    // Types one more character per tick, then hands over to the blink runnable
    public Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isTyping) {
                // Shows the first charIndex characters plus a "_" cursor, then advances, so the
                // listener gets the new count. From 0 it shows "_" and reports 1.
                setText(sourceText.subSequence(0, charIndex++) + "_");
                if (typeWriterListener != null) {
                    typeWriterListener.onProgress(textKey, charIndex);
                }
                // Runs while charIndex <= length, so the last frame is the full text plus the
                // cursor. A 3-character text takes 4 typed frames before completion.
                if(charIndex<=sourceText.length()) {
                    handler.postDelayed(typeRunnable, charDelay);
                }
                else {
                    if (typeWriterListener != null) {
                        typeWriterListener.onComplete(textKey);
                    }
                    isTyping = false;
                    // A fresh blink runnable is built on each completion. It starts 150 ms after
                    // the last typed frame.
                    blinkRunnable = new BlinkRunnable(TypeWriterView.this);
                    handler.postDelayed((Runnable) blinkRunnable, 150L);
                }
            }
        }

    };

    public Runnable blinkRunnable;


    public void finishTyping(){
        // Pending type ticks are cancelled first so that a queued tick cannot overwrite the text
        // set below.
        handler.removeCallbacks(typeRunnable);
        isTyping = false;
        setText(textKey);
        if (typeWriterListener != null) {
            typeWriterListener.onSkip(textKey);
        }
    }

    public TypeWriterView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    public void setDelay(int delay) {
        // Delays outside 20..150 ms are ignored and the previous delay stays in effect.
        if (delay >= 20 && delay <= 150) {
            this.charDelay = (long) delay;
        }
    }

    public void setTypeWriterListener(TypeWriterListener callback) {
        this.typeWriterListener = callback;
    }
}
