/*
 * Holds the nickname-registration state as LiveData. On construction it asks the sign interactor
 * for a random nickname and posts it. submit checks a nickname through the user data source and
 * maps the reply to Duplicated, NgWord or Pass. Both requests go into one CompositeDisposable,
 * which onCleared disposes. Either interactor may be null, and then its request is skipped.
 */
package com.peldator.trost2.newtrost.scene.register_nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import nickname.NicknameCheckResult
import sign.SignV2Interactor as SignInteractor
import app.remote.user.UserRemoteDataSource

class RegisterNicknameViewModel(
    private val userInteractor: UserRemoteDataSource?,
    signInteractor: SignInteractor?
) : ViewModel() {

    /**
     * Hands the same two interactors to every view model it creates, whatever modelClass asks for.
     */
    class Factory(private val userInteractor: UserRemoteDataSource,
                  private val signInteractor: SignInteractor
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RegisterNicknameViewModel(userInteractor, signInteractor) as T
        }

    }

    private val compositeDisposable = CompositeDisposable()

    private val _randomNickName = MutableLiveData<String>()
    val randomNickName: LiveData<String> = _randomNickName

    private val _selectedFrom = MutableLiveData("")
    val selectedFrom: LiveData<String> = _selectedFrom

    private val _nicknameResult = MutableLiveData<NicknameCheckResult>()
    val nicknameResult: LiveData<NicknameCheckResult> = _nicknameResult

    init {
        // Uses postValue because no observeOn is applied here, so the success callback may run off
        // the main thread. If the request fails, nothing is posted.
        signInteractor?.getRandomNickname()?.doOnSuccess {
            _randomNickName.postValue(it.data.randomNickname)
        }?.subscribe({}, {})?.also {
            compositeDisposable.add(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels outstanding requests, so no LiveData updates arrive after the view model is
        // gone.
        compositeDisposable.dispose()
    }

    fun select(from: String) {
        _selectedFrom.value = from
    }

    fun submit(nickname: String) {
        userInteractor
            ?.run {
                checkNickname(nickname)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSuccess {
                // Any type other than the two known ones counts as Pass.
                when (it.data.type) {
                    NicknameCheckResult.Duplicated.type() -> {
                        _nicknameResult.value = NicknameCheckResult.Duplicated
                    }
                    NicknameCheckResult.NgWord.type() -> {
                        _nicknameResult.value = NicknameCheckResult.NgWord
                    }
                    else -> _nicknameResult.value = NicknameCheckResult.Pass
                }
            }
            ?.doOnError {
            }
            ?.subscribe({}, {})
            ?.also {
                compositeDisposable.add(it)
            }
    }
}
