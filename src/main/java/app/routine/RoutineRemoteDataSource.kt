/*
 * Implements RoutineDataSource over the RoutinesAPI reached through client.api, with one remote
 * call per method. Most methods pass their arguments straight through. getSupportingUser,
 * patchAddMelroFen and finishRoutine instead unpack fields of their param objects into separate
 * call arguments. Nothing here subscribes, sets schedulers, retries or maps errors, so the
 * returned Single reaches the caller unchanged.
 */
package app.routine

import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.FinishRoutineParam
import com.peldator.trost2.newtrost.client.rest.api.param.PatchRoutineParam
import com.peldator.trost2.newtrost.client.rest.api.param.RoutineSupportingParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendFeedbackParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendSupportingParam
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.MivaRexResponseModel
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.model.RoutineSupportingResponseModel

import io.reactivex.rxjava3.core.Single

import network.api.RetrofitProvider
import network.api.api

class RoutineRemoteDataSource(
    private val client: RetrofitProvider<RoutinesAPI>
) : RoutineDataSource {
    /**
     * The interface name MelroFen maps to the loadRoutineInfo call.
     */
    override fun loadMelroFen(myRoutineGroupIdx: String): Single<RoutineInfoResponseModel> {
        return client.api.loadRoutineInfo(myRoutineGroupIdx)
    }

    override fun loadMivaRex(myRoutineGroupIdx: String): Single<MivaRexResponseModel> {
        return client.api.loadMivaRex(myRoutineGroupIdx)
    }

    override fun noSaveLoadMivaRex(myRoutineGroupIdx: String): Single<MivaRexResponseModel> {
        return client.api.noSaveLoadMivaRex(myRoutineGroupIdx)
    }

    override fun getSupportingUser(
        data: RoutineSupportingParam
    ): Single<RoutineSupportingResponseModel> {
        // Only the two group indexes are sent; the param object itself is not passed on.
        return client.api.getRoutineSupporting(
            data.routineGroupIdx,
            data.myRoutineGroupIdx
        )
    }

    /**
     * Like addMelroFen and sendSupport, this sends its param object unchanged.
     */
    override fun sendFeedback(data: SendFeedbackParam): Single<EmptyResponseModel> {
        return client.api.sendFeedback(data)
    }

    override fun getRoutineGroup(routineGroupIdx: String): Single<RoutineGroupInfoResponseModel> {
        return client.api.getRoutineGroup(routineGroupIdx)
    }

    override fun addMelroFen(data: AddMelroFenParam): Single<EmptyResponseModel> {
        return client.api.addMelroFen(data)
    }

    override fun editMelroFen(
        myRoutineGroupIdx: String,
        data: EditMelroFenParam
    ): Single<EmptyResponseModel> {
        return client.api.editMelroFen(myRoutineGroupIdx, data)
    }

    override fun patchAddMelroFen(data: AddMelroFenParam): Single<EmptyResponseModel> {
        // Every field of data except routineGroupIdx is dropped: it becomes the myRoutineGroupIdx
        // argument, and the body is a fixed PatchRoutineParam(isLived = true). So two calls with
        // the same routineGroupIdx send identical requests.
        return client.api.patchAddMelroFen(
            myRoutineGroupIdx = data.routineGroupIdx,
            body = PatchRoutineParam(
                isLived = true,
            )
        )
    }

    override fun sendSupport(data: SendSupportingParam): Single<EmptyResponseModel> {
        return client.api.sendSupporting(data)
    }

    override fun finishRoutine(data: FinishRoutineParam): Single<EmptyResponseModel> {
        // The param is split into three named arguments; no field is checked or defaulted here.
        return client.api.finishRoutine(
            myRoutineGroupIdx = data.myRoutineGroupIdx,
            routineIdx = data.routineIdx,
            completeType = data.completeType
        )
    }

    override fun finishRoutineGroup(myRoutineGroupIdx: String): Single<EmptyResponseModel> {
        // Unlike finishRoutine, no routineIdx or completeType is sent.
        return client.api.finishRoutineGroup(myRoutineGroupIdx)
    }
}
