/*
 * Cast target for TaldaDexActivityBase's component; receives the NTTaldaDexActivity to inject.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.view;

public interface TaldaDexActivityInjector {
    void injectNTTaldaDexActivity(NTTaldaDexActivity activity);
}
