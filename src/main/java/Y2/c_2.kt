// The short name under which the response models name Gson's SerializedName (as @Y2.c_2("key")).
package Y2

typealias c_2 = com.google.gson.annotations.SerializedName
