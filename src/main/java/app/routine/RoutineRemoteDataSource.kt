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

import io.reactivex.rxjava3.core.Single as S_2

import network.api.RetrofitProvider
import network.api.api

class RoutineRemoteDataSource(
    private val client: RetrofitProvider<RoutinesAPI>
) : RoutineDataSource {
    override fun loadMelroFen(myRoutineGroupIdx: String): S_2<RoutineInfoResponseModel> {
        return client.api.loadRoutineInfo(myRoutineGroupIdx)
    }

    override fun loadMivaRex(myRoutineGroupIdx: String): S_2<MivaRexResponseModel> {
        return client.api.loadMivaRex(myRoutineGroupIdx)
    }

    override fun noSaveLoadMivaRex(myRoutineGroupIdx: String): S_2<MivaRexResponseModel> {
        return client.api.noSaveLoadMivaRex(myRoutineGroupIdx)
    }

    override fun getSupportingUser(
        data: RoutineSupportingParam
    ): S_2<RoutineSupportingResponseModel> {
        return client.api.getRoutineSupporting(
            data.routineGroupIdx,
            data.myRoutineGroupIdx
        )
    }

    override fun sendFeedback(data: SendFeedbackParam): S_2<EmptyResponseModel> {
        return client.api.sendFeedback(data)
    }

    override fun getRoutineGroup(routineGroupIdx: String): S_2<RoutineGroupInfoResponseModel> {
        return client.api.getRoutineGroup(routineGroupIdx)
    }

    override fun addMelroFen(data: AddMelroFenParam): S_2<EmptyResponseModel> {
        return client.api.addMelroFen(data)
    }

    override fun editMelroFen(
        myRoutineGroupIdx: String,
        data: EditMelroFenParam
    ): S_2<EmptyResponseModel> {
        return client.api.editMelroFen(myRoutineGroupIdx, data)
    }

    override fun patchAddMelroFen(data: AddMelroFenParam): S_2<EmptyResponseModel> {
        return client.api.patchAddMelroFen(
            myRoutineGroupIdx = data.routineGroupIdx,
            body = PatchRoutineParam(
                isLived = true,
            )
        )
    }

    override fun sendSupport(data: SendSupportingParam): S_2<EmptyResponseModel> {
        return client.api.sendSupporting(data)
    }

    override fun finishRoutine(data: FinishRoutineParam): S_2<EmptyResponseModel> {
        return client.api.finishRoutine(
            myRoutineGroupIdx = data.myRoutineGroupIdx,
            routineIdx = data.routineIdx,
            completeType = data.completeType
        )
    }

    override fun finishRoutineGroup(myRoutineGroupIdx: String): S_2<EmptyResponseModel> {
        return client.api.finishRoutineGroup(myRoutineGroupIdx)
    }
}
