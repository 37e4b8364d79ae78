/*
 * Declares one callback that passes mini banner text, link, image and colour per tab.
 */
package app.navigation

import app.tab.MainTab

interface MiniBannerView {

    // MiniBanner 를 설정하는 메소드
    fun setMiniBanner(title: String?, desc: String?, link: String?, image: String?, backgroundColor: String?, type: MainTab)

}
