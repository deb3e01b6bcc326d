/*
 * Propagates window-insets animation events through a view tree. Each dispatch method looks up the
 * callback stored under a view tag, calls it, and then recurses into a ViewGroup's children in
 * index order, so parents see each event before their descendants. A callback whose dispatchMode
 * is 0 keeps the event from its subtree. Four shared interpolators are created once in the static
 * block.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.bradetor.jm.R;

import java.util.List;

public final class InsetsAnimationDispatcher extends InsetsAnimationBase {
    public static final PathInterpolator overshootInterpolator;
    public static final FastOutInterpolator fastOutInterpolator;
    public static final DecelerateInterpolator decelerateInterpolator;
    public static final AccelerateInterpolator accelerateInterpolator;

    static {
        overshootInterpolator = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);
        fastOutInterpolator = new FastOutInterpolator();
        decelerateInterpolator = new DecelerateInterpolator(1.5F);
        accelerateInterpolator = new AccelerateInterpolator(1.5F);
    }

    public static void dispatchOnPrepare(InsetsAnimation animation, View view) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onPrepare(animation);
            // Mode 0 returns before the children, so descendants get no onPrepare even if they
            // have callbacks.
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                dispatchOnPrepare(animation, group.getChildAt(i));
            }
        }
    }

    /**
     * Unlike the other dispatchers, this one always visits children, so every callback gets insets
     * assigned. Only onStart is suppressed, once an ancestor with dispatchMode 0 has run or
     * stopDispatch was passed in as true.
     */
    public static void dispatchOnStart(View view, InsetsAnimation animation, WindowInsetsValue insets, boolean stopDispatch) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.insets = insets;
            if (!stopDispatch) {
                callback.onStart(animation);
                if (callback.dispatchMode == 0) {
                    stopDispatch = true;
                } else {
                    stopDispatch = false;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                dispatchOnStart(group.getChildAt(i), animation, insets, stopDispatch);
            }
        }
    }

    /**
     * Each callback's returned insets replace the value for its subtree, so descendants receive
     * the transformed insets; views without a callback pass them through unchanged.
     */
    public static void dispatchApplyInsets(View view, WindowInsetsValue insets, List runningAnimations) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            insets = callback.applyInsets(insets, runningAnimations);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                dispatchApplyInsets(group.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    public static void dispatchOnEnd(View view, InsetsAnimation animation, AnimationBounds bounds) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(animation, bounds);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                dispatchOnEnd(group.getChildAt(i), animation, bounds);
            }
        }
    }

    /**
     * Returns null when the tag is missing or holds something other than a CallbackTag.
     */
    public static InsetsAnimationCallback getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof CallbackTag) {
            CallbackTag callbackTag = (CallbackTag) tag;
            return callbackTag.callback;
        } else {
            return null;
        }
    }

    public InsetsAnimationDispatcher(int type, Interpolator interpolator, long duration) {
        super(type, interpolator, duration);
    }
}
