/*
 * Moves and resizes an avatar ImageView in a CoordinatorLayout to follow a sibling Toolbar.
 * CoordinatorLayout uses layoutDependsOn to bind the avatar to the Toolbar, then calls
 * onDependentViewChanged on every Toolbar move. That method caches measurements through
 * initDimensions, then sets the avatar's position and size from the ratio of the Toolbar's current
 * Y to the first Y it saw. The constructor reads dimension attributes and resources.
 */
package com.dev.dotthree.mojtaba.arashniia.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dev.dotthree.mojtaba.arashniia.R;

@SuppressWarnings("unused")
public class AvatarImageBehavior extends CoordinatorLayout.Behavior<ImageView> {

    /**
     * Zero means "not yet measured" for these fields: initDimensions fills each one once and keeps
     * it, unless the measured value was itself zero.
     */
    public int toolbarY, toolbarHeight, centerX, avatarHeight, insetOffset;
    public float expandedSize, collapsedSize, maxSize, endX, startX, startY, initialY, scaleRatio;
    public float toolbarOffset;
    public Context context;


    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    com.dev.dotthree.mojtaba.arashniia.R.styleable.AvatarImageBehavior);

            collapsedSize = a.getDimension(1, 0);
            startX = a.getDimension(4, 0);
            startY = a.getDimension(3, 0);
            endX = a.getDimension(2, 0);
            expandedSize = a.getDimension(0, 0);
            a.recycle();
        }
        expandedSize = 120;
        collapsedSize = 60;

        initDefaults();

        toolbarOffset = context.getResources().getDimension(R.dimen.avatar_toolbar_offset);


    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    /**
     * Views have real sizes only after layout, so values are captured on the first dependent-view
     * change rather than in the constructor.
     */
    public final void initDimensions(ImageView child, View dependency) {
        if (toolbarY == 0)
            toolbarY = (int) dependency.getY();
        if (toolbarHeight == 0)
            toolbarHeight = dependency.getHeight();
        if (avatarHeight == 0)
            avatarHeight = child.getHeight();
        if(centerX==0)
            centerX= (int) (child.getX() + child.getWidth() / 2);
        if (insetOffset == 0)
            insetOffset = context.getResources().getDimensionPixelOffset(
                    R.dimen.abc_action_bar_content_inset_material) +
                    (int) expandedSize / 2;
        if (initialY == 0)
            initialY = dependency.getY();
        // scaleRatio is the progressRaw threshold below which the avatar shrinks and slides. For
        // example, height 200, expandedSize 120, toolbarY 300 and toolbarHeight 100 give 80 / 400
        // = 0.2.
        if (scaleRatio == 0)
            scaleRatio = (child.getHeight() - expandedSize) /
                    ((toolbarY - toolbarHeight) * 2.0f);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child,
                                          View dependency) {

        initDimensions(child, dependency);

        // Equals 1 while the Toolbar sits at its first seen Y, and falls as its Y drops.
        float progressRaw = dependency.getY() / (int) initialY;

        if (progressRaw < scaleRatio) {
            // Runs from 0 at the threshold to 1 at progressRaw 0. With scaleRatio 0.2 and
            // progressRaw 0.1 it is 0.5, so avatarHeight 200 and expandedSize 120 shrink the
            // avatar by 40 to 160 px.
            float progress = (scaleRatio - progressRaw) / scaleRatio;

            // animate x and y
            float offsetX = (centerX - insetOffset) * progress +
                    child.getHeight() / 2;
            float offsetY = (toolbarY - toolbarHeight) * (1 - progressRaw) +
                    child.getHeight() / 2;

            child.setX(centerX - offsetX);
            child.setY(toolbarY - offsetY);

            // animate size
            float shrinkRatio = progress * (avatarHeight - expandedSize);
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            layoutParams.height = layoutParams.width = (int) (avatarHeight - shrinkRatio);
            child.setLayoutParams(layoutParams);
        } else {

            // animate y
            float offsetY = (toolbarY - toolbarHeight) *
                    (1 - progressRaw) +
                    avatarHeight / 2;
            // Above the threshold the avatar stays centred on centerX and only follows the Toolbar
            // vertically.
            child.setX(centerX - child.getWidth() / 2);
            child.setY(toolbarY - offsetY);

            // avoid residues
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // Restores full size so a fast scroll that jumps past the threshold does not leave the
            // avatar shrunken.
            layoutParams.height = layoutParams.width = avatarHeight;
            child.setLayoutParams(layoutParams);
        }

        return true;
    }

    public final void loadMaxSize() {
        maxSize = context.getResources().getDimension(R.dimen.avatar_max_size);
    }

    public final void initDefaults() {
        loadMaxSize();
    }
}
