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

import io.reactivex.rxjava3.core.Single as S_2

interface RoutineDataSource {
    fun loadMelroFen(myRoutineGroupIdx: String): S_2<RoutineInfoResponseModel>
    fun loadMivaRex(myRoutineGroupIdx: String): S_2<MivaRexResponseModel>
    fun noSaveLoadMivaRex(myRoutineGroupIdx: String): S_2<MivaRexResponseModel>
    fun addMelroFen(data: AddMelroFenParam): S_2<EmptyResponseModel>
    fun editMelroFen(
        myRoutineGroupIdx: String,
        data: EditMelroFenParam
    ): S_2<EmptyResponseModel>

    fun getSupportingUser(
        data: RoutineSupportingParam
    ): S_2<RoutineSupportingResponseModel>

    fun sendFeedback(
        data: SendFeedbackParam
    ): S_2<EmptyResponseModel>

    fun getRoutineGroup(routineGroupIdx: String): S_2<RoutineGroupInfoResponseModel>

    fun patchAddMelroFen(data: AddMelroFenParam): S_2<EmptyResponseModel>

    fun sendSupport(data: SendSupportingParam): S_2<EmptyResponseModel>

    fun finishRoutine(data: FinishRoutineParam): S_2<EmptyResponseModel>

    fun finishRoutineGroup(myRoutineGroupIdx: String): S_2<EmptyResponseModel>
}
