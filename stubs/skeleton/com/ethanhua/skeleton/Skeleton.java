// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves: the entry point,
// Skeleton.bind(view).load(layout).show().
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
