/*
 * Holds a login response in string-flag form, mapped from JSON by Gson through the SerializedName
 * keys, with two factories for building it in code. One factory converts a LoginResult, turning
 * its boolean and numeric flags into Y/N strings and its nulls into empty defaults. The other
 * builds a failure model that carries only a message. Neither factory sets programUser, so it
 * stays false.
 */
package login2

import com.google.gson.annotations.SerializedName
import auth.LoginData
import auth.LoginResult

data class LoginDataModel(
  @SerializedName("result") var result: String = "", // Y, N
  @SerializedName("status") var status: String = "",
  @SerializedName("msg") var message: String = "",
  @SerializedName("name") var name: String = "", // 이름
  @SerializedName("agree") var agree: String = "", // 약관 동의 여부  Y, N
  @SerializedName("AUTH-KEY") var authKey: String = "",
  @SerializedName("userID") var userId: String = "", // 사용자 아이디
  @SerializedName("userEmail") var userEmail: String = "", // 사용자 이메일
  @SerializedName("Badge") var badge: Int = 0,

  @SerializedName("data") var loginData: LoginData? = null,
  @SerializedName("programUser") var programUser: Boolean = false) {

  override fun toString(): String {
    return "ClientLoginDataModel(result=$result, status=$status, message=$message, name=$name, " +
        "agree=$agree, authKey=$authKey, userId=$userId, userEmail=$userEmail, badge=$badge, " +
        "loginData=$loginData, programUser=$programUser)"
  }

  companion object {
    fun of(result: LoginResult?): LoginDataModel {
      // A null result and a false result flag both yield N. With a null result, every other field
      // falls back to an empty string or zero.
      val resultFlag = if (result?.result == true) "Y" else "N"
      val status: String = result?.status ?: ""
      val message: String = result?.message ?: ""
      val name = result?.loginData?.userName ?: ""
      // Only an agree value of exactly 1 maps to Y; 0, any other number or a missing loginData
      // gives N.
      val agree = if (result?.loginData?.agree == 1) "Y" else "N"
      val authKey = result?.authKey ?: ""
      val userId = result?.loginData?.userId ?: ""
      val userEmail = result?.loginData?.userEmail ?: ""
      val badge = result?.badge ?: 0
      val loginData = result?.loginData
      return LoginDataModel(
        result = resultFlag,
        status = status,
        message = message,
        name = name,
        agree = agree,
        authKey = authKey,
        userId = userId,
        userEmail = userEmail,
        badge = badge,
        loginData = loginData
      )
    }

    fun of(failMessage: String): LoginDataModel {
      val result = "N"
      val status = ""
      val message = failMessage
      val name = ""
      // Unlike the LoginResult converter, this factory leaves agree empty rather than setting it
      // to N.
      val agree = ""
      val authKey = ""
      val userId = ""
      val userEmail = ""
      val badge = 0
      val loginData = null
      return LoginDataModel(
        result = result,
        status = status,
        message = message,
        name = name,
        agree = agree,
        authKey = authKey,
        userId = userId,
        userEmail = userEmail,
        badge = badge,
        loginData = loginData
      )
    }
  }
}
