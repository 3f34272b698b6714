/*
 * Keeps one set of settings and makes a new Button from them on each build(). The default size and
 * background come from resources when the builder is made, and the setters replace them for later
 * builds. The content view and label are passed on as the same objects, so a content view can be
 * added to one button only, because a view can have just one parent.
 */
package com.drarivo.ui.floatingactionmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarivo.ui.DimenIds;
import com.drarivo.ui.DrawableIds;

/**
 * Builds the round buttons of a floating menu. One builder can make several buttons: each build()
 * takes the background, size, content view and label set at that moment.
 */
public class FloatingSubActionItem {

    private final Context context;
    private Drawable background;
    private FrameLayout.LayoutParams layoutParams;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private TextView label;

    public FloatingSubActionItem(Context context) {
        this.context = context;
        int size = context.getResources().getDimensionPixelSize(DimenIds.sub_action_button_size);
        layoutParams = new FrameLayout.LayoutParams(size, size);
        background = context.getResources().getDrawable(DrawableIds.button_sub_action_selector);
    }

    public FloatingSubActionItem setBackgroundDrawable(Drawable background) {
        this.background = background;
        return this;
    }

    public FloatingSubActionItem setLayoutParams(FrameLayout.LayoutParams params) {
        layoutParams = params;
        return this;
    }

    public FloatingSubActionItem setContentView(View contentView, FrameLayout.LayoutParams params) {
        this.contentView = contentView;
        contentParams = params;
        return this;
    }

    public FloatingSubActionItem setLabel(TextView label) {
        this.label = label;
        return this;
    }

    public Button build() {
        Button button = new Button(context, label);
        // A drawable that has a constant state gets a fresh copy, so buttons from one builder do
        // not share pressed state or bounds; without one, the drawable itself is used.
        button.setBackgroundDrawable(background == null ? null : background.getConstantState() == null
                ? background : background.getConstantState().newDrawable());
        // Copies only width and height, so later changes to the builder's params do not reach
        // buttons already built.
        button.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height));
        if (contentView != null) {
            int margin = context.getResources().getDimensionPixelSize(DimenIds.sub_action_button_content_margin);
            FrameLayout.LayoutParams params = contentParams != null ? new FrameLayout.LayoutParams(contentParams)
                    : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // One margin on all four sides replaces any margins given in contentParams, e.g. a
            // margin of 12 insets the content by 12 px on every side.
            params.setMargins(margin, margin, margin, margin);
            button.addView(contentView, params);
        }
        return button;
    }

    /** A menu button; the label is shown beside it while the menu is open. */
    public static class Button extends FrameLayout {
        /**
         * May be null; the menu then shows no label for this button.
         */
        final TextView label;

        Button(Context context, TextView label) {
            super(context);
            this.label = label;
            setClickable(true);
        }
    }
}
