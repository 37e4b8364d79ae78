/*
 * Pairs each screen transition with an enter animator and an exit animator resource; NONE holds 0
 * for both.
 */
package app.navigation2

import androidx.annotation.AnimatorRes
import app.animation.AnimationIds

enum class TransitionAnimation(@AnimatorRes val enterAnimId : Int,@AnimatorRes val exitAnimId : Int){

    NONE (0,0),
    ENTER(AnimationIds.start_enter, AnimationIds.start_exit),
    VERTICAL(AnimationIds.start_enter_vertical,AnimationIds.start_exit_vertical)

}
