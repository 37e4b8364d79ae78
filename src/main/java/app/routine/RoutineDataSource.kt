/*
 * Defines the routine operations as RxJava Singles, each emitting one response model or an empty
 * response. They cover routine info, MivaRex data, adding and editing MelroFen, supporting users,
 * feedback and finishing routines or groups. RoutineRemoteDataSource maps each method onto a
 * RoutinesAPI call.
 */
package app.routine

import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.FinishRoutineParam
import com.peldator.trost2.newtrost.client.rest.api.param.RoutineSupportingParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendFeedbackParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendSupportingParam
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.MivaRexResponseModel
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.model.RoutineSupportingResponseModel

import io.reactivex.rxjava3.core.Single

interface RoutineDataSource {
    fun loadMelroFen(myRoutineGroupIdx: String): Single<RoutineInfoResponseModel>
    fun loadMivaRex(myRoutineGroupIdx: String): Single<MivaRexResponseModel>
    fun noSaveLoadMivaRex(myRoutineGroupIdx: String): Single<MivaRexResponseModel>
    fun addMelroFen(data: AddMelroFenParam): Single<EmptyResponseModel>
    fun editMelroFen(
        myRoutineGroupIdx: String,
        data: EditMelroFenParam
    ): Single<EmptyResponseModel>

    fun getSupportingUser(
        data: RoutineSupportingParam
    ): Single<RoutineSupportingResponseModel>

    fun sendFeedback(
        data: SendFeedbackParam
    ): Single<EmptyResponseModel>

    /**
     * Keyed by routineGroupIdx, unlike the load methods above, which take myRoutineGroupIdx.
     */
    fun getRoutineGroup(routineGroupIdx: String): Single<RoutineGroupInfoResponseModel>

    /**
     * In RoutineRemoteDataSource only data.routineGroupIdx is used; the call marks that group with
     * isLived = true rather than sending the whole param.
     */
    fun patchAddMelroFen(data: AddMelroFenParam): Single<EmptyResponseModel>

    fun sendSupport(data: SendSupportingParam): Single<EmptyResponseModel>

    /**
     * Finishes one routine within a group, while finishRoutineGroup below takes only the group
     * index.
     */
    fun finishRoutine(data: FinishRoutineParam): Single<EmptyResponseModel>

    fun finishRoutineGroup(myRoutineGroupIdx: String): Single<EmptyResponseModel>
}
