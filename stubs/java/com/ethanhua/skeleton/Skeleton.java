// Stand-in for com.ethanhua.skeleton.Skeleton (Skeleton 1.1.x, served only by JitPack, not by Maven
// Central). Only the member the app calls: bind(RecyclerView), which starts a placeholder screen builder.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
