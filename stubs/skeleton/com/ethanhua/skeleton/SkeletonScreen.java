// Stand-in for Skeleton (com.ethanhua.skeleton), which no registry here serves: a placeholder
// shown in a view's place while its content loads.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
