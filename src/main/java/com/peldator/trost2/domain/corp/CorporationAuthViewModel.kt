/*
 * Drives a two-step corporation authentication screen over the old remote API. Creating the view
 * model fetches the corporation list and posts it as a content UI model. select then stores the
 * chosen group code and image URL. auth sends the entered code with isApprovedAuth 0, and a
 * success posts toFinal; authFinal sends the same payload with 1, and a success marks the stored
 * user type "corporation" and posts the server message. Every call goes through AuthRetryCallback,
 * and results are published with postValue, so they may come from background threads; all failures
 * share the one error LiveData.
 */
package com.peldator.trost2.domain.corp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClient
import app.extension.toErrorMessage
import app.session.UserDataStore
import com.google.gson.JsonObject
import com.peldator.trost2.data.corp.model.Corporation
import com.peldator.trost2.data.corp.model.CorporationResponse
import com.peldator.trost2.data.retrofit.Request
import retrofit2.Call
import retrofit2.Response
import base.BaseViewModel

class CorporationAuthViewModel(val setting: UserDataStore) :
    BaseViewModel() {
    /**
     * Returns a CorporationAuthViewModel for whatever class is requested, with an unchecked cast
     * to T.
     */
    class ViewModelFactory(val setting: UserDataStore) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CorporationAuthViewModel(setting) as T
    }

    private val _contentUiModel = MutableLiveData<CorporationAuthContentUiModel>()
    private val _groupCode = MutableLiveData<String>()
    private val _imageUrl = MutableLiveData<String>()
    private val _toFinal = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<String>()
    private val _success = MutableLiveData<String>()

    /**
     * The list loads as soon as the view model is built, so observers of getContentUiModel need no
     * explicit fetch call.
     */
    init {
        ApiClient.getInstance().withRemoteOldApi { request ->
            fetchCorporations(request)
        }
    }

    private fun fetchCorporations(request: Request) {
        request.getCompanies().enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { call, response -> handleCorporationsResponse(call, response) },
                onFailure = { call, throwable -> handleCorporationsFailure(call, throwable) }
            )
        )
    }

    private fun requestAuth(param: JsonObject, request: Request) {
        request.companyAuth(param).enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { call, response -> handleAuthResponse(call, response) },
                onFailure = { call, throwable -> handleAuthFailure(call, throwable) }
            )
        )
    }

    private fun handleAuthResponse(
        call: Call<*>?, response: Response<*>
    ) {
        // A non-2xx response posts the converted error message and returns, so toFinal is posted
        // only for a successful first step.
        if (!response.isSuccessful) {
            _error.postValue(response.toErrorMessage())
            return

        }
        _toFinal.postValue(true)
    }

    /**
     * A throwable without a message posts null to the error stream.
     */
    private fun handleAuthFailure(call: Call<*>?, throwable: Throwable?) {
        // Failures are posted as the error.
        _error.postValue(throwable?.message)
    }

    private fun requestFinalAuth(param: JsonObject, request: Request) {
        request.companyAuth(param).enqueue(
            ApiClient.AuthRetryCallback(
                onResponse = { call, response -> handleFinalAuthResponse(call, response) },
                onFailure = { call, throwable -> handleFinalAuthFailure(call, throwable) }
            )
        )
    }

    private fun handleFinalAuthResponse(
        call: Call<*>?, response: Response<*>
    ) {
        if (!response.isSuccessful) {
            _error.postValue(response.toErrorMessage())
            return
        }
        // Once set, this user type makes any later auth or authFinal call post the fixed error
        // message instead of sending a request.
        setting.userType = "corporation"
        // A missing body or a missing "message" field posts an empty string, which still signals
        // success.
        val body = response.body() as JsonObject?
        _success.postValue(body?.get("message")?.asString ?: "")
    }

    private fun handleFinalAuthFailure(call: Call<*>?, throwable: Throwable?) {
        // Failures are posted as the error.
        _error.postValue(throwable?.message)
    }

    private fun handleCorporationsResponse(
        call: Call<*>?,
        response: Response<*>
    ) {
        // There is no isSuccessful check here; Retrofit gives a null body for an error response,
        // so that case posts an empty list.
        val body = response.body() as CorporationResponse?
        val contents = body?.data ?: emptyList()
        _contentUiModel.postValue(contents.toContentUiModel())
    }

    private fun handleCorporationsFailure(call: Call<*>?, throwable: Throwable) {
        _error.postValue(throwable.message)
    }

    /**
     * Each Corporation's groupCode becomes the item's code, and clicked keeps its default of
     * false.
     */
    private fun List<Corporation>.toContentUiModel(): CorporationAuthContentUiModel {
        return CorporationAuthContentUiModel(map {
            ListItem.CorporationItem(it.imageUrl, it.groupCode, it.actionAlert)
        })
    }

    fun select(groupCode: String, imageUrl: String) {
        _groupCode.postValue(groupCode)
        _imageUrl.postValue(imageUrl)
    }

    /**
     * First step: the request is only sent if the account is not already marked as corporation.
     */
    fun auth(code: String) {
        if (setting.userType == "corporation") {
            _error.postValue("이미 인증 완료된 계정입니다.")
            return
        }
        val param = JsonObject()
        // This reads the current value, so a code posted by select that the main thread has not
        // applied yet, or no selection at all, is sent as JSON null.
        param.addProperty("groupCode", _groupCode.value)
        param.addProperty("groupAuthCode", code)
        param.addProperty("isApprovedAuth", 0)

        ApiClient.getInstance().withRemoteOldApi { request -> requestAuth(param, request) }
    }

    /**
     * Second step: same checks and payload as auth, except that isApprovedAuth is 1.
     */
    fun authFinal(code: String) {
        if (setting.userType == "corporation") {
            _error.postValue("이미 인증 완료된 계정입니다.")
            return
        }
        val param = JsonObject()
        param.addProperty("groupCode", _groupCode.value)
        param.addProperty("groupAuthCode", code)
        param.addProperty("isApprovedAuth", 1)
        ApiClient.getInstance().withRemoteOldApi { request -> requestFinalAuth(param, request) }
    }

    fun getContentUiModel(): LiveData<CorporationAuthContentUiModel> {
        return _contentUiModel
    }

    fun getGroupCode(): LiveData<String> {
        return _groupCode
    }

    fun getImageUrl(): LiveData<String> {
        return _imageUrl
    }

    fun getToFinal(): LiveData<Boolean> {
        return _toFinal
    }

    fun isError(): LiveData<String> {
        return _error
    }

    fun isSuccess(): LiveData<String> {
        return _success
    }
}
