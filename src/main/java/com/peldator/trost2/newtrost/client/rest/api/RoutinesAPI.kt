/*
 * Retrofit endpoints for routine groups and the user's own routines: reading data, loading play
 * data, cheering and feedback, and creating, editing and completing routines. Ids travel as URL
 * path segments, while creates and updates send JSON bodies. Each Single sends its request on
 * subscription, and a non-success response arrives as an error.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.PatchRoutineParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendFeedbackParam
import com.peldator.trost2.newtrost.client.rest.api.param.SendSupportingParam
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.MivaRexResponseModel
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.model.RoutineSupportingResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface RoutinesAPI {
    /**
     * Reads a group by the shared routine group id, not by the user's own routine id.
     */
    @GET("routines/groups/{routineGroupIdx}")
    fun getRoutineGroup(
        @Path("routineGroupIdx") routineGroupIdx: String
    ): Single<RoutineGroupInfoResponseModel>

    /**
     * Needs both the group id and the user's routine id, and returns the users tied to cheering
     * for that routine.
     */
    @GET("routines/groups/{routineGroupIdx}/my-routines/{myRoutineGroupIdx}/cheering/users")
    fun getRoutineSupporting(
        @Path("routineGroupIdx") routineGroupIdx: String,
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String,
    ): Single<RoutineSupportingResponseModel>

    @GET("routines/my-routines/{myRoutineGroupIdx}")
    fun loadRoutineInfo(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String
    ): Single<RoutineInfoResponseModel>

    /**
     * Returns play data for a routine the user has saved. noSaveLoadMivaRex returns the same model
     * from the groups path.
     */
    @GET("routines/my-routines/{myRoutineGroupIdx}/play")
    fun loadMivaRex(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String
    ): Single<MivaRexResponseModel>

    /**
     * Despite its name, this id fills the groups path segment, the same one getRoutineGroup fills
     * with routineGroupIdx.
     */
    @GET("routines/groups/{myRoutineGroupIdx}/play")
    fun noSaveLoadMivaRex(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String
    ): Single<MivaRexResponseModel>

    /**
     * Cheering here and feedback below each post a JSON body to their own path under my-routines
     * and return no typed data.
     */
    @POST("routines/my-routines/cheering/users")
    fun sendSupporting(
        @Body body: SendSupportingParam
    ): Single<EmptyResponseModel>

    @POST("routines/my-routines/feedback/users")
    fun sendFeedback(
        @Body body: SendFeedbackParam
    ): Single<EmptyResponseModel>

    /**
     * Creates a routine with a POST. editMelroFen and patchAddMelroFen change an existing routine
     * with PATCH.
     */
    @POST("routines/my-routines")
    fun addMelroFen(
        @Body body: AddMelroFenParam
    ): Single<EmptyResponseModel>

    /**
     * PATCH sends only what EditMelroFenParam carries to the existing my-routine.
     */
    @PATCH("routines/my-routines/{myRoutineGroupIdx}")
    fun editMelroFen(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String?,
        @Body body: EditMelroFenParam
    ): Single<EmptyResponseModel>

    /**
     * All three values become path segments, so completeType selects part of the URL itself and is
     * URL-encoded like the ids.
     */
    @PATCH("routines/my-routines/{myRoutineGroupIdx}/play/{routineIdx}/{completeType}")
    fun finishRoutine(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String,
        @Path("routineIdx") routineIdx: String,
        @Path("completeType") completeType: String
    ): Single<EmptyResponseModel>

    /**
     * Marks the whole group complete through the fixed complete segment, whereas finishRoutine
     * targets a single routine.
     */
    @PATCH("routines/my-routines/{myRoutineGroupIdx}/play/complete")
    fun finishRoutineGroup(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: String
    ): Single<EmptyResponseModel>

    /**
     * This has the same path as the loadMivaRex GET, but it is a PATCH. The ID is an Int
     * here, unlike the String used elsewhere.
     */
    @PATCH("routines/my-routines/{myRoutineGroupIdx}/play")
    fun patchAddMelroFen(
        @Path("myRoutineGroupIdx") myRoutineGroupIdx: Int,
        @Body body: PatchRoutineParam
    ): Single<EmptyResponseModel>
}
