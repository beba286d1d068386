/*
 * Compound button that swaps between an idle look (state 1) and a loading look (state 2) on clicks
 * of its inner container, delegating width and fade animations to ViewAnimations. The constructor
 * inflates the layout and reads styled attributes by index. It applies the background colour to
 * the container's GradientDrawable and tints the progress spinner. After each handled click, the
 * optional ClickListener is told.
 */
package com.sellanor.turbovpnsecurevpnproxy.buttonanimation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.animation.ViewAnimations;

import com.sellanor.turbovpnsecurevpnproxy.R;

public class MyLoadingButton extends RelativeLayout implements View.OnClickListener {

    public String simpleName;

    public RelativeLayout buttonLayout;
    public ImageView labelView;
    public ProgressBar progressBar;
    public LinearLayout doneLayout;


    public Drawable iconDrawable, doneBackground;
    public int progressColor;
    public int backgroundColor;

    /**
     * Passed to ViewAnimations at construction and not read after that.
     */
    public int animationDuration = 1500;
    public int fadeDuration = 300;

    public ViewAnimations animator;

    public String label = "Button";


    // 1 = idle, 2 = loading
    public int state = 1;

    /**
     * Resolved during field initialisation, before the constructor body runs; each one serves as a
     * fallback when the matching attribute is absent.
     */
    public int defaultPrimaryColor = getResources().getColor(R.color.primary);
    public int defaultAccentColor = getResources().getColor(R.color.colorAccent);
    public int defaultTextColor = getResources().getColor(R.color.white);
    public float defaultTextSize = 18f;

    public ClickListener clickListener;

    public void setMyButtonClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MyLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        simpleName = MyLoadingButton.class.getSimpleName();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.my_loding_button_layout, this);
        // The animator is built with the default fade of 300 before the attributes are read; a
        // fadeDuration set in XML is handed to it below.
        animator = new ViewAnimations(animationDuration, fadeDuration);
        buttonLayout = (RelativeLayout) rootView.findViewById(R.id.button_layout);
        labelView = (ImageView) rootView.findViewById(R.id.button_label_tv);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        doneLayout = (LinearLayout) rootView.findViewById(R.id.progress_done_layout);


        labelView.setBackgroundResource(R.drawable.but);


        buttonLayout.getMeasuredWidthAndState();

        buttonLayout.setOnClickListener(this);

        /*
         * Reading from attributes
         * */

        TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MyLoadingButton, 0, 0);

        // Indexes are positions in the R.styleable.MyLoadingButton array. getString yields null
        // when the attribute is absent, and label is only checked for null below.
        label = attributeArray.getString(2);
        fadeDuration = attributeArray.getInteger(0, fadeDuration);
        // Keeps the animator's duration in step with the XML value read just above.
        animator.duration = fadeDuration;
        backgroundColor = attributeArray.getColor(1, defaultPrimaryColor);
        progressColor = attributeArray.getColor(5, defaultAccentColor);
        attributeArray.getDimension(4, defaultTextSize);
        attributeArray.getColor(3, defaultTextColor);


        iconDrawable = attributeArray.getDrawable(7);
        doneBackground = attributeArray.getDrawable(6);

        attributeArray.getBoolean(8, true);


        if (this.label!= null) {
            labelView.setBackgroundResource(R.drawable.but);
        }


        // The cast requires the container's background to be a GradientDrawable; any other
        // drawable throws ClassCastException.
        GradientDrawable shape = (GradientDrawable) buttonLayout.getBackground();
        shape.setColor(backgroundColor);

        int color = progressColor;
        // SRC_IN paints the spinner's shape entirely in progressColor.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);

        labelView.setBackgroundResource(R.drawable.but);
        // The done background is applied only when both the icon and done drawables are supplied.
        if (iconDrawable != null && doneBackground != null) {
            doneLayout.setBackground(doneBackground);

        }


        // Recycled after the last read, since the TypedArray must not be used afterwards.
        attributeArray.recycle();

    }

    /**
     * Shrinks the container to its height, swaps the label for the spinner and hides the done
     * layout. Clicks on the container are then disabled, so leaving state 2 goes through a direct
     * stopLoading call.
     */
    public void startLoading() {
        animator.animateWidthToHeight(buttonLayout);
        animator.fadeOutAndShow(labelView, progressBar);
        animator.fadeIn(progressBar);
        animator.fadeOut(doneLayout);
        buttonLayout.setClickable(false);
        state = 2;

    }

    /**
     * Every sequence sets state to 1 (idle), and the button is left clickable so it can load again.
     */
    public void stopLoading() {
        // Three restore sequences run back to back, each widening the container to its target and
        // fading the label in; the second one has doneLayout as the outgoing view.
        animator.animateWidthToTarget(buttonLayout);
        animator.fadeOutAndShowView(progressBar, labelView);
        animator.fadeIn(labelView);
        buttonLayout.setClickable(false);
        state = 1;
        animator.animateWidthToTarget(buttonLayout);
        animator.fadeOutAndShowView(doneLayout, labelView);
        animator.fadeIn(labelView);
        buttonLayout.setClickable(false);
        state = 1;
        animator.animateWidthToTarget(buttonLayout);
        animator.fadeIn(labelView);
        buttonLayout.setClickable(false);
        state = 1;
        buttonLayout.setClickable(true);
        state = 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_layout) {
            // startLoading and stopLoading already set state, so these assignments repeat it; the
            // listener is called after either transition.
            if (state==1) {
                startLoading();
                state = 2;
            }
            else if (state==2) {
                stopLoading();
                state = 1;
            }
            if (clickListener != null) {
                clickListener.onMyLoadingButtonClick();
            }
        }

    }

    /**
     * Called after every click handled on the container, whichever way the state went.
     */
    public interface ClickListener {
        void onMyLoadingButtonClick();
    }
}
