// Stand-in for com.ethanhua.skeleton.SkeletonScreen (Skeleton 1.1.x, served only by JitPack, not by
// Maven Central). Only the member the app calls: hide(), which puts the real content back.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void hide();
}
