// Stand-in for Compose's ComposeView: composes its content now and on every state write, and shows the Views that
// AndroidView emitted in the last composition.
package compose;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.bridge.Composer;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class ComposeHost extends FrameLayout {
    private Function2 content;
    private Composer.Group root;

    public ComposeHost(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        this.content = content;
        compose();
    }

    /** Runs the content from the root and shows the emitted Views. */
    public void compose() {
        if (content == null) return;
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            dispose();
            return;
        }
        if (root == null) {
            root = new Composer.Group(0, null);
            Composer.register(this, true);
        }
        C.M_2 composer = new C.M_2();
        C.y0_2 locals = new C.y0_2(new HashMap<>()).plus(new ProvidedValue[]{
                AndroidCompositionLocals_androidKt.LocalContext.provides(getContext()),
                AndroidCompositionLocals_androidKt.LocalConfiguration.provides(getResources().getConfiguration()),
                AndroidCompositionLocals_androidKt.LocalView.provides(this)});
        Composer.compose(composer, root, locals, content);
        List<View> views = composer.views;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!views.contains(getChildAt(i))) removeViewAt(i);
        }
        for (View view : views) {
            if (view.getParent() == this) continue;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (root == null) compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispose();
    }

    /** The composition leaves: its effects end and remembered views are released. */
    private void dispose() {
        if (root == null) return;
        Composer.register(this, false);
        Composer.dispose(root);
        root = null;
    }
}
