/*
 * Shows a three-line ticker of previous, current and next strings, sliding the current line up and
 * shrinking it while the next fades in. One ValueAnimator runs from 1 to 0 and repeats once per
 * remaining text; each repeat advances currentIndex, refreshes the lines and reports the index to
 * the listener. The listener's end callback fires when the animator ends or is cancelled. setText
 * must come before startSwitching; pause, resume and cancel do nothing before the animator exists.
 */
package com.tornenex.server.ctsbrush.function.clean.accelerate;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornenex.server.ctsbrush.R;
import com.zenralix.matrix.SystemInfo;

public class SwitcherTextView extends FrameLayout {
    public String[] texts;
    /**
     * Stays -1 until setText resets it to 0.
     */
    public int currentIndex = -1;
    public TextView prevText;
    public TextView currText;
    public TextView nextText;

    public ValueAnimator animator;
    public SwitchListener animatorListener;

    /**
     * onTextSwitched gets the new index after each repeat; onAnimationEnd is forwarded from the
     * animator.
     */
    public interface SwitchListener {
        void onTextSwitched(int pos, Animator animation);

        void onAnimationEnd(Animator animator);
    }

    public SwitcherTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void pause() {
        if (animator != null) {
            if (!animator.isPaused()) {
                animator.pause();
            }
        }
    }

    /**
     * Inflating with this as parent adds the layout's three TextViews as children of this view.
     */
    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.panshi_view_switcher, this);
        prevText = view.findViewById(R.id.tv_switch1);
        currText = view.findViewById(R.id.tv_switch2);
        nextText = view.findViewById(R.id.tv_switch3);
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /**
     * Clamps the index to the ends. At 0 the previous line is blank, and at the last index the
     * next line is blank; indexing one ahead needs at least two texts, which setText ensures.
     */
    public final void showNextText() {
        if (currentIndex <= 0) {
            currentIndex = 0;
            prevText.setText("");
            currText.setText(texts[currentIndex]);
            nextText.setText(texts[currentIndex + 1]);
        } else if (currentIndex >= texts.length - 1) {
            currentIndex = texts.length - 1;
            prevText.setText(texts[currentIndex - 1]);
            currText.setText(texts[currentIndex]);
            nextText.setText("");
        } else {
            prevText.setText(texts[currentIndex - 1]);
            currText.setText(texts[currentIndex]);
            nextText.setText(texts[currentIndex + 1]);
        }

        // The animator shrinks the current line, so the scale is reset whenever the texts change.
        currText.setScaleX(1f);
        currText.setScaleY(1f);
    }

    public void startSwitching() {
        showNextText();

        if (currText.getHeight() == 0) {
            SystemInfo.dipToPx(getContext(), 16);
        }

        // Negative, so the current line moves up by 27 dp over each run.
        final int offset = SystemInfo.dipToPx(getContext(), -27);
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // r runs from 1 to 0. At r = 0.5 the previous line has alpha 0.2, the current line
                // is at half the offset with alpha 0.6 and scale 15.5/16, and the next line has
                // alpha 0.4. Each repeat restarts at r = 1 with the texts shifted.
                float r = (float) valueAnimator.getAnimatedValue();
                prevText.setAlpha(r * 0.4f);
                currText.setTranslationY((1 - r) * offset);
                currText.setAlpha(0.8f - ((1 - r) * 0.4f));
                currText.setScaleX((15 + r) / 16f);
                currText.setScaleY((15 + r) / 16f);
                nextText.setAlpha((1 - r) * 0.8f);
            }
        });
        // Gives one run per text. With three texts: three runs of 3.5 s, repeats moving the index
        // to 1 and 2, then the end callback after about 10.5 s.
        animator.setRepeatCount(texts.length - 1);
        animator.setDuration(3500);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animator);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                currentIndex++;
                showNextText();
                if (animatorListener != null) {
                    animatorListener.onTextSwitched(currentIndex, animator);
                }
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Rejects arrays shorter than three, though the array is stored before the check; a null array
     * fails at the length read.
     */
    public void setText(String[] texts) throws Exception {
        this.texts = texts;
        if (this.texts.length < 3) {
            throw new Exception("length < 3");
        }
        currentIndex = 0;
    }

    public void setAnimatorListener(SwitcherTextView.SwitchListener listener) {
        animatorListener = listener;
    }
}
