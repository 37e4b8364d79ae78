/*
 * Holds one client's intake-survey answers as nullable strings. It fills them from a JSON object
 * or from the report JSON kept in the shared setting, and turns them back into JSON, a key/answer
 * list or readable sentences. Most answers are single-digit option codes such as "0" or "1".
 * getSentence maps each code to a fixed Korean label or to a string resource read through the
 * optional context. save writes getDataAsJson into the setting and load reads the same keys back.
 * getDataAsJson and the trostReason branch of getSentence both rewrite trostReason in place by
 * removing its commas.
 */
package app.counseling.chat

import android.content.Context
import app.di.AppDependencies
import app.helper.AppUtils
import com.peldator.trost2.R
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * One survey record. The TYPE_ constants below are the keys getSentence accepts. TYPE_MOBILE
 * ("phone") has no branch there, so it falls to the default and returns an empty string.
 */
class SurveyData {
    /**
     * TYPE_PARENTS selects the combined father and mother answer, which has no single field or
     * JSON key of its own.
     */
    companion object {
        const val TYPE_ADAVANTAGES = "advantages"
        const val TYPE_BIRTH = "birthday"
        const val TYPE_COUNSELING_EXPE = "counselingExpe"
        const val TYPE_DISADAVANTEAGS = "disadvantages"
        const val TYPE_EDUCATION = "education"
        const val TYPE_EXPECTWAY = "expectWay"
        const val TYPE_EXPECT_WHAT = "expectWhat"
        const val TYPE_FAMILY = "family"
        const val TYPE_GENDER = "gender"
        const val TYPE_HOSPITAL_EXPE = "hospitalExpe"
        const val TYPE_INMATE = "inmate"
        const val TYPE_JOB = "job"
        const val TYPE_LIVE_ENVIRONMENT = "liveEnvironment"
        const val TYPE_MANAGE_STRESS = "manageStress"
        const val TYPE_MARRIAGE = "marriage"
        const val TYPE_MILITARY = "military"
        const val TYPE_MOBILE = "phone"
        const val TYPE_MORE_QUESTION = "moreQuestion"
        const val TYPE_PARENTS = "parents"
        const val TYPE_RELIGION = "religion"
        const val TYPE_TRAUMA = "trauma"
        const val TYPE_TROST_REASON = "trostReason"
    }

    /**
     * Shared app setting. It supplies userId for clientID, categoryStatus for
     * getLocalCategoryStatus, and the stored report JSON that load reads and save writes.
     */
    private val setting = AppDependencies.setting

    /**
     * Set from setting.userId when the object is built. getDataAsJson sends this field only when
     * counselingExpeMore is non-empty; otherwise it reads setting.userId again.
     */
    @SerializedName("clientID") var clientID : String? = setting.userId
    /**
     * The first five answers default to an empty string. Every constructor and load also turn a
     * missing or JSON-null key into "" for these five, while the later fields become null in that
     * case.
     */
    @SerializedName("phone") var phone : String? = ""
    /**
     * getSentence matches the codes "M", "W" and "O" for this field.
     */
    @SerializedName("gender") var gender : String? = "" /*Man,Woman,Other*/
    @SerializedName("birthday") var birthday : String? = ""
    /**
     * Stored as text but parsed with toInt in getSentence. The number is a position in its
     * jobList, and jobDetail is shown only for codes 5 and 6.
     */
    @SerializedName("job") var job : String? = "" /*job id*/
    @SerializedName("jobDetail") var jobDetail : String? = ""
    @SerializedName("counselingExpe") var counselingExpe : String? = "" /*Before,Not*/
    @SerializedName("counselingExpeMore") var counselingExpeMore : String? = ""
    @SerializedName("hospitalExpe") var hospitalExpe : String? = ""
    /**
     * Holds one digit per chosen reason, with or without commas between them, e.g. "1,3,8" or
     * "138". The readers below strip the commas before use.
     */
    @SerializedName("trostReason") var trostReason : String? = ""
    @SerializedName("trostReasonMore") var trostReasonMore : String? = ""
    @SerializedName("expectWay") var expectWay : String? = ""
    @SerializedName("expectWhat") var expectWhat : String? = ""
    @SerializedName("religion") var religion : String? = "" /*faith id*/
    @SerializedName("religionFeel") var religionFeel : String? = ""
    @SerializedName("education") var education : String? = "" /*education id*/
    @SerializedName("liveEnvironment") var liveEnvironment : String? = ""
    @SerializedName("military") var military : String? = ""
    @SerializedName("trauma") var trauma : String? = "" /*Before,Not*/
    /**
     * getSentence reads only the part before the first "/" as the code.
     */
    @SerializedName("manageStress") var manageStress : String? = ""
    @SerializedName("manageStressMore") var manageStressMore : String? = ""
    @SerializedName("advantages") var advantages : String? = ""
    @SerializedName("disadvantages") var disadvantages : String? = ""
    @SerializedName("marriage") var marriage : String? = ""
    @SerializedName("inmate") var inmate : String? = ""
    @SerializedName("inmateMore") var inmateMore : String? = ""
    @SerializedName("parentFather") var parentFather : String? = ""
    @SerializedName("parentMother") var parentMother : String? = ""
    @SerializedName("family") var family : String? = ""
    @SerializedName("moreQuestion") var moreQuestion : String? = ""
    /**
     * Not read by any constructor or by load. getDataAsJson sends it only when it is non-empty.
     */
    var finished: String? = "N"
    /**
     * Not read back from JSON, but getDataAsJson adds it on every call, even when it is null.
     */
    var counselingNo :String? = "0"

    /**
     * Needed by getSentence for every resource-based label. Only the first two constructors set
     * it; the JsonObject-only constructor leaves it null.
     */
    var context: Context? = null
        private set

    /**
     * Starts with the defaults above; answers are filled later, for example by load or by direct
     * assignment.
     */
    constructor(context: Context){
        this.context = context
    }

    /**
     * Copies each known key from jsonObject through isUsableNew. A null jsonObject leaves all
     * defaults in place. finished, counselingNo and clientID are not read, so they keep their
     * defaults.
     */
    constructor(context: Context?, jsonObject: JsonObject?) {
        this.context = context
        jsonObject?.run {
            phone = isUsableNew("phone")?.asString ?: ""
            gender = isUsableNew("gender")?.asString ?: ""
            birthday = isUsableNew("birthday")?.asString ?: ""
            job = isUsableNew("job")?.asString ?: ""
            jobDetail = isUsableNew("jobDetail")?.asString ?: ""
            counselingExpe = isUsableNew("counselingExpe")?.asString
            counselingExpeMore = isUsableNew("counselingExpeMore")?.asString
            hospitalExpe = isUsableNew("hospitalExpe")?.asString
            trostReason = isUsableNew("trostReason")?.asString
            trostReasonMore = isUsableNew("trostReasonMore")?.asString
            expectWay = isUsableNew("expectWay")?.asString
            expectWhat = isUsableNew("expectWhat")?.asString
            religion = isUsableNew("religion")?.asString
            religionFeel = isUsableNew("religionFeel")?.asString
            education = isUsableNew("education")?.asString
            liveEnvironment = isUsableNew("liveEnvironment")?.asString
            military = isUsableNew("military")?.asString
            trauma = isUsableNew("trauma")?.asString
            manageStress = isUsableNew("manageStress")?.asString
            manageStressMore = isUsableNew("manageStressMore")?.asString
            advantages = isUsableNew("advantages")?.asString
            disadvantages = isUsableNew("disadvantages")?.asString
            marriage = isUsableNew("marriage")?.asString
            inmate = isUsableNew("inmate")?.asString
            inmateMore = isUsableNew("inmateMore")?.asString
            parentFather = isUsableNew("parentFather")?.asString
            parentMother = isUsableNew("parentMother")?.asString
            family = isUsableNew("family")?.asString
            moreQuestion = isUsableNew("moreQuestion")?.asString
        }
    }

    /**
     * Uses the same key mapping as the constructor above but leaves context null. getSentence then
     * gets null from every getString lookup on such an object.
     */
    constructor(jsonObject: JsonObject?) {
        jsonObject?.run {
            phone = isUsableNew("phone")?.asString ?: ""
            gender = isUsableNew("gender")?.asString ?: ""
            birthday = isUsableNew("birthday")?.asString ?: ""
            job = isUsableNew("job")?.asString ?: ""
            jobDetail = isUsableNew("jobDetail")?.asString ?: ""
            counselingExpe = isUsableNew("counselingExpe")?.asString
            counselingExpeMore = isUsableNew("counselingExpeMore")?.asString
            hospitalExpe = isUsableNew("hospitalExpe")?.asString
            trostReason = isUsableNew("trostReason")?.asString
            trostReasonMore = isUsableNew("trostReasonMore")?.asString
            expectWay = isUsableNew("expectWay")?.asString
            expectWhat = isUsableNew("expectWhat")?.asString
            religion = isUsableNew("religion")?.asString
            religionFeel = isUsableNew("religionFeel")?.asString
            education = isUsableNew("education")?.asString
            liveEnvironment = isUsableNew("liveEnvironment")?.asString
            military = isUsableNew("military")?.asString
            trauma = isUsableNew("trauma")?.asString
            manageStress = isUsableNew("manageStress")?.asString
            manageStressMore = isUsableNew("manageStressMore")?.asString
            advantages = isUsableNew("advantages")?.asString
            disadvantages = isUsableNew("disadvantages")?.asString
            marriage = isUsableNew("marriage")?.asString
            inmate = isUsableNew("inmate")?.asString
            inmateMore = isUsableNew("inmateMore")?.asString
            parentFather = isUsableNew("parentFather")?.asString
            parentMother = isUsableNew("parentMother")?.asString
            family = isUsableNew("family")?.asString
            moreQuestion = isUsableNew("moreQuestion")?.asString
        }
    }

    /**
     * Reports whether every answer shown on one survey page is null or empty. Page 0 covers
     * gender, birthday and job. Any page number other than 0, 1 or 2 returns false, meaning not
     * empty. Example: page 0 with gender "M" and birthday and job "" gives false.
     */
    fun isEmptyDataInPage(page : Int) : Boolean{
        return when (page){
            0 -> {
                listOf(
                    gender,
                    birthday,
                    job
                ).all { it.isNullOrEmpty() }
            }
            // Page 1 does not check expectWay or any of the *More texts, so it counts as empty
            // even if only those are filled.
            1 -> {
                listOf(
                    counselingExpe,
                    hospitalExpe,
                    trostReason,
                    expectWhat
                ).all{ it.isNullOrEmpty() }
            }
            2 -> {
                // religionFeel and inmateMore are not part of this check.
                listOf(
                    religion,
                    education,
                    liveEnvironment,
                    military,
                    trauma,
                    manageStress,
                    advantages,
                    disadvantages,
                    marriage,
                    inmate,
                    parentFather, parentMother,
                    family,
                    moreQuestion
                ).all{ it.isNullOrEmpty() }
            }
            else -> false
        }
    }

    /**
     * Returns true only when jsonObject is non-null, has the key, and its value is not JSON null.
     * isUsableNew applies the same test but returns the element itself.
     */
    fun isUsable(jsonObject: JsonObject?, name: String): Boolean {
        if (jsonObject == null)
            return false

        if (!jsonObject.has(name))
            return false

        return !jsonObject.get(name).isJsonNull
    }

    /**
     * A member extension, so it can be called only inside this class or in a scope with a
     * SurveyData receiver. It returns the element for a present, non-null key and null otherwise;
     * callers turn that null into "" or a null field.
     */
    fun JsonObject.isUsableNew(name: String): JsonElement? {
        return if (has(name) && !get(name).isJsonNull) {
            this[name]
        } else null
    }

    /**
     * Builds key/answer pairs for display in a fixed order. Paired answers are joined with " / "
     * or "/", and religion with religionFeel is joined with no separator. Example: job "5" and
     * jobDetail "IT" give ("job", "5 / IT"); religion "1" and religionFeel "0" give ("religion",
     * "10").
     */
    fun  getDataAsArrayList() : ArrayList<Pair<String, String?>>{
        val list : ArrayList<Pair<String, String?>> = arrayListOf()
        list.add(Pair("phone", phone))
        list.add(Pair("gender", gender))
        list.add(Pair("birthday", birthday))
        list.add(Pair("job", "$job / $jobDetail"))
        list.add(Pair("counselingExpe", "$counselingExpe / $counselingExpeMore"))
        list.add(Pair("hospitalExpe", hospitalExpe))
        list.add(Pair("trostReason", "$trostReason / $trostReasonMore"))
        list.add(Pair("expectWay", expectWay))
        list.add(Pair("expectWhat", expectWhat))
        list.add(Pair("religion", "$religion$religionFeel"))
        list.add(Pair("education", education))
        list.add(Pair("liveEnvironment",liveEnvironment))
        list.add(Pair("military", military))
        list.add(Pair("trauma",trauma))
        list.add(Pair("manageStress", "$manageStress/$manageStressMore"))
        list.add(Pair("advantages", advantages))
        list.add(Pair("disadvantages", disadvantages))
        list.add(Pair("marriage",marriage))
        list.add(Pair("inmate", "$inmate/$inmateMore"))
        // The parents entry is filled only when both answers are non-empty and is "" otherwise.
        // The list keeps the same length and order either way.
        if(!parentFather.isNullOrEmpty() && !parentMother.isNullOrEmpty())
            list.add(Pair("parents", "$parentFather$parentMother"))
        else
            list.add(Pair("parents", ""))
        list.add(Pair("family",family))
        list.add(Pair("moreQuestion", moreQuestion))
        return list
    }

    /**
     * Writes every field under its own key. Gson's addProperty stores a null String as JSON null,
     * which isUsableNew later reads back as null, so load restores the same null.
     */
    fun getDataAsJson(): JsonObject {
        val jsonObject = JsonObject()
        var temp = ""

        // The field's clientID is used only when counselingExpeMore is non-empty; otherwise the
        // current setting.userId is sent.
        if(!counselingExpeMore.isNullOrEmpty()) {
            jsonObject.addProperty("clientID", clientID)
        } else {
            jsonObject.addProperty("clientID", setting.userId)
        }
        jsonObject.addProperty("phone", phone)
        jsonObject.addProperty("gender", gender)
        jsonObject.addProperty("birthday", birthday)
        jsonObject.addProperty("job", job)
        jsonObject.addProperty("jobDetail", jobDetail)
        jsonObject.addProperty("counselingExpe", counselingExpe)
        jsonObject.addProperty("counselingExpeMore", counselingExpeMore)
        jsonObject.addProperty("hospitalExpe", hospitalExpe)
        // ',' 제거
        trostReason = trostReason?.replace(",", "")
        // Rebuilds the value with one comma between characters. "1,3,8" becomes "138" and then
        // "1,3,8". A one-character "5" has lastIndex 0, so the loop does not run and the value
        // stays "5".
        if(trostReason.isNullOrEmpty()) temp = ""
        else{
            for(i :Int in 0 until trostReason!!.lastIndex)
                temp += "${trostReason?.get(i)},"

            temp += trostReason?.last()
        }
        jsonObject.addProperty("trostReason", temp)
        jsonObject.addProperty("trostReasonMore", trostReasonMore)
        jsonObject.addProperty("expectWay", expectWay)
        jsonObject.addProperty("expectWhat", expectWhat)
        jsonObject.addProperty("religion", religion)
        jsonObject.addProperty("religionFeel", religionFeel)
        jsonObject.addProperty("education", education)
        jsonObject.addProperty("liveEnvironment",liveEnvironment)
        jsonObject.addProperty("military", military)
        jsonObject.addProperty("trauma",trauma)
        jsonObject.addProperty("manageStress", manageStress)
        jsonObject.addProperty("manageStressMore", manageStressMore)
        jsonObject.addProperty("advantages", advantages)
        jsonObject.addProperty("disadvantages", disadvantages)
        jsonObject.addProperty("marriage",marriage)
        jsonObject.addProperty("inmate", inmate)
        jsonObject.addProperty("inmateMore", inmateMore)
        jsonObject.addProperty("parentFather", parentFather)
        jsonObject.addProperty("parentMother", parentMother)
        jsonObject.addProperty("family",family)
        jsonObject.addProperty("moreQuestion", moreQuestion)
        // finished is left out when null or empty, while counselingNo is added unconditionally.
        if(!finished.isNullOrEmpty()) jsonObject.addProperty("finished", finished)
        jsonObject.addProperty("counselingNo", counselingNo)

        return jsonObject
    }

    /**
     * Turns one answer, selected by a TYPE_ key, into display text. A known key with no usable
     * answer gives null, and an unknown key gives "". Several branches return directly from the
     * function rather than yielding a value to the outer when; the result is the same.
     */
    fun getSentence(type : String) : String? {
        return when(type){
            "gender" -> when(gender){
                "M" -> "남"
                "W" -> "여"
                "O" -> "기타"
                else -> null
            }
            "birthday" -> {
                if (!birthday.isNullOrEmpty()) {
                    "$birthday"
                }
                else null
            }
            "job" -> {
                // A stored job code is a position in this array. Codes 5 and 6 append jobDetail
                // after " / " when it is present. Example: job "6" with jobDetail "x" gives the
                // last label followed by " / x".
                val jobList = arrayOf("학생", "취준생", "유학생", "무직/은퇴", "전업주부", "직장인", "기타")
                return if (!job.isNullOrEmpty()) {
                    when(job!!.toInt()){
                        5,6 -> if (!jobDetail.isNullOrEmpty())
                            "${jobList[job!!.toInt()]} / $jobDetail"
                        else jobList[job!!.toInt()]
                        else -> {
                            jobList[job!!.toInt()]
                        }
                    }
                } else null
            }
            "counselingExpe" -> {
                // Code "0" is the positive answer and appends counselingExpeMore after " / " when
                // present. Code "1" is the negative answer, with no extra text.
                when(counselingExpe){
                    "0" -> {
                        if (!counselingExpeMore.isNullOrEmpty())
                            "${context?.getString(R.string.txt_category_answer_basic_i_have)} / $counselingExpeMore"
                        else
                            context?.getString(R.string.txt_category_answer_basic_i_have)
                    }
                    "1" -> context?.getString(R.string.txt_category_answer_basic_i_havent)
                    else -> null
                }
            }
            "hospitalExpe" -> {
                // Codes "0" and "1" use their own resources, while "2" reuses the generic negative
                // answer.
                return when(hospitalExpe){
                    "0" -> context?.getString(R.string.txt_category_answer_2_2_1)
                    "1" -> context?.getString(R.string.txt_category_answer_2_2_2)
                    "2" -> context?.getString(R.string.txt_category_answer_basic_i_havent)
                    else -> null
                }
            }
            "trostReason" -> {
                // Returns before the rewrite below, so a null or empty value is left untouched.
                if(trostReason.isNullOrEmpty()) return null
                // Like getDataAsJson, this stores the comma-free value back into trostReason.
                trostReason = trostReason?.replace(",", "")
                // Sorting the characters puts the reasons in code order. Example: "8,2,0" becomes
                // "820" and then "028".
                val sortedReason = String(trostReason!!.toCharArray().sortedArray())//오름차순 정리
                var returnString = ""
                val reasons = sortedReason.trim('\n')
                // Each character maps to one resource. '8' shows trostReasonMore when present and
                // the generic other answer otherwise. Entries are joined with " / " and nothing
                // follows the last one, so "028" yields three parts and two separators.
                for (i in 0 until reasons.length) {
                    returnString += when (reasons[i]) {
                        '0' -> context?.getString(R.string.txt_category_answer_2_3_1)
                        '1' -> context?.getString(R.string.txt_category_answer_2_3_2)
                        '2' -> context?.getString(R.string.txt_category_answer_2_3_3)
                        '3' -> context?.getString(R.string.txt_category_answer_2_3_4)
                        '4' -> context?.getString(R.string.txt_category_answer_2_3_5)
                        '5' -> context?.getString(R.string.txt_category_answer_2_3_6)
                        '6' -> context?.getString(R.string.txt_category_answer_2_3_7)
                        '7' -> context?.getString(R.string.txt_category_answer_2_3_8)
                        '8' -> if(!trostReasonMore.isNullOrEmpty()) trostReasonMore else context?.getString(R.string.txt_category_answer_basic_etc)
                        else -> null
                    }
                    if (i != reasons.length - 1)
                        returnString += " / "
                }
                returnString
            }
            "expectWay" -> when(expectWay){
                "0" -> context?.getString(R.string.txt_category_answer_2_4_1)
                "1" -> context?.getString(R.string.txt_category_answer_2_4_2)
                "2" -> context?.getString(R.string.txt_category_answer_2_4_3)
                else -> null
            }
            "expectWhat" -> {
                if(!expectWhat.isNullOrEmpty()) {
                    expectWhat
                }
                else null
            }
            "religion" -> {
                // Logs both raw codes before mapping them.
                AppUtils.debug("$religion / $religionFeel")
                // Maps the faith code to a fixed label, then appends the religionFeel answer for
                // feel codes "0" or "1". Example: religion "1" with religionFeel "0" gives the
                // label for "1", then " / ", then the 3_1_1 text. A missing religion with
                // religionFeel "1" gives only the 3_1_2 text.
                var str = when(religion){
                    "0" -> "무교"
                    "1" -> "기독교"
                    "2" -> "천주교"
                    "3" -> "불교"
                    "4" -> "기타"
                    else -> null
                }

                if(religionFeel == "0"){
                    if(!str.isNullOrEmpty())
                        str += " / ${context?.getString(R.string.txt_category_answer_3_1_1)}"
                    else
                        str = context?.getString(R.string.txt_category_answer_3_1_1)
                }
                else if(religionFeel == "1"){
                    if(!str.isNullOrEmpty())
                        str += " / ${context?.getString(R.string.txt_category_answer_3_1_2)}"
                    else
                        str = context?.getString(R.string.txt_category_answer_3_1_2)
                }
                else if(!str.isNullOrEmpty()) {
                    return str
                }
                str
            }
            "education" -> when(education){
                "0" -> context?.getString(R.string.txt_category_answer_3_2_1)
                "1" -> context?.getString(R.string.txt_category_answer_3_2_2)
                "2" -> context?.getString(R.string.txt_category_answer_3_2_3)
                "3" -> context?.getString(R.string.txt_category_answer_3_2_4)
                else -> null
            }
            "liveEnvironment" -> when(liveEnvironment){
                "0" -> context?.getString(R.string.txt_category_answer_3_3_1)
                "1" -> context?.getString(R.string.txt_category_answer_3_3_2)
                "2" -> context?.getString(R.string.txt_category_answer_3_3_3)
                "3" -> context?.getString(R.string.txt_category_answer_3_3_4)
                "4" -> context?.getString(R.string.txt_category_answer_3_3_5)
                else -> null
            }
            "military" -> when(military){
                "0" -> context?.getString(R.string.txt_category_answer_3_4_1)
                "1" -> context?.getString(R.string.txt_category_answer_3_4_2)
                "2" -> context?.getString(R.string.txt_category_answer_3_4_3)
                "3" -> context?.getString(R.string.txt_category_answer_3_4_4)
                else -> null
            }
            "trauma" -> {
                // Uses the same positive/negative codes as counselingExpe, but with no extra text.
                when(trauma){
                    "0" -> context?.getString(R.string.txt_category_answer_basic_i_have)
                    "1" -> context?.getString(R.string.txt_category_answer_basic_i_havent)
                    else -> null
                }
            }
            "manageStress" ->{
                // Only the text before the first "/" is the code, so "0/abc" still counts as "0".
                // Code "0" appends manageStressMore when present. A null manageStress skips run
                // and gives null.
                val temp = manageStress?.split("/")
                temp?.run {
                    when(this[0]){
                        "0" ->   {
                            if(!manageStressMore.isNullOrEmpty())
                                context?.getString(R.string.txt_category_answer_basic_i_have)+" / "+ manageStressMore
                            else
                                context?.getString(R.string.txt_category_answer_basic_i_have)
                        }
                        "1" -> {
                            context?.getString(R.string.txt_category_answer_basic_i_havent)
                        }
                        else -> null
                    }
                }
            }
            "advantages" -> {
                if(!advantages.isNullOrEmpty()) {
                    advantages
                }
                else null
            }
            "disadvantages" -> {
                if(!disadvantages.isNullOrEmpty()) {
                    disadvantages
                }
                else null
            }
            "marriage" -> when(marriage){
                "0" -> context?.getString(R.string.txt_category_answer_3_9_1)
                "1" -> context?.getString(R.string.txt_category_answer_3_9_2)
                "2" -> context?.getString(R.string.txt_category_answer_3_9_3)
                "3" -> context?.getString(R.string.txt_category_answer_3_9_4)
                else -> null
            }
            "inmate" -> {
                // Codes "1" to "3" pair the positive answer with a fixed detail. Code "4" uses
                // inmateMore, or the generic other text when it is empty. Code "5" is the negative
                // answer.
                when(inmate){
                    "0" -> context?.getString(R.string.txt_category_answer_basic_i_have)
                    "1" -> "${context?.getString(R.string.txt_category_answer_basic_i_have)} / ${context?.getString(R.string.txt_category_answer_3_10_1)}"
                    "2" -> "${context?.getString(R.string.txt_category_answer_basic_i_have)} / ${context?.getString(R.string.txt_category_answer_3_10_2)}"
                    "3" -> "${context?.getString(R.string.txt_category_answer_basic_i_have)} / ${context?.getString(R.string.txt_category_answer_3_10_3)}"
                    "4" ->
                        if (!inmateMore.isNullOrEmpty())
                            context?.getString(R.string.txt_category_answer_basic_i_have) +" / " +inmateMore
                        else
                            "${context?.getString(R.string.txt_category_answer_basic_i_have)} / ${context?.getString(R.string.txt_category_answer_basic_etc)}"
                    "5" -> context?.getString(R.string.txt_category_answer_basic_i_havent)
                    else -> null
                }
            }
            "parents" -> {
                // Both parents' answers must be non-empty; one alone gives null.
                if(!parentFather.isNullOrEmpty() && !parentMother.isNullOrEmpty()) {
                    "(아버지: $parentFather / 어머니: $parentMother )"
                }
                else null
            }
            "family" -> {
                if(!family.isNullOrEmpty()) {
                    family
                }
                else null
            }
            "moreQuestion" -> {
                if(!moreQuestion.isNullOrEmpty()) {
                    moreQuestion
                }
                else null
            }
            else -> ""
        }
    }

    // 로컬에서 categoryStatus 값을 반환하는 메소드
    fun getLocalCategoryStatus(): String {
        // Only a stored status of "F" is rechecked. It stays "F" while every listed answer,
        // including the *More texts, is null or empty, and becomes "N" once any of them is filled.
        // Any other stored status is returned unchanged. phone, expectWay and religionFeel are not
        // in the list, so filling only those keeps "F".
        if(setting.categoryStatus == "F") {
            return listOf(gender, birthday, job, counselingExpe, hospitalExpe, trostReason, expectWhat, religion, education, liveEnvironment, military, trauma, manageStress, advantages, disadvantages, marriage, inmate, parentFather, parentMother, family, moreQuestion, jobDetail, counselingExpeMore, inmateMore, manageStressMore, trostReasonMore).all { it.isNullOrEmpty() }.run {
                if(this) "F" else "N"
            }
        } else return setting.categoryStatus
    }

    /**
     * Puts a comma between every character of trostReason, so "138" becomes "1,3,8". A null value
     * gives "".
     */
    fun getTrostReasonWithDelimiter() : String{
        return trostReason?.toList()?.joinToString(",") ?: ""
    }

    /**
     * Overwrites the answer fields from setting.preReportJson using the same key mapping as the
     * constructors. The !! throws a NullPointerException when no report is stored, so callers need
     * one to exist first. finished, counselingNo and clientID are not restored.
     */
    fun load() {
        val preReportJson = setting.preReportJson!!
        phone = preReportJson.isUsableNew("phone")?.asString ?: ""
        gender = preReportJson.isUsableNew("gender")?.asString ?: ""
        birthday = preReportJson.isUsableNew("birthday")?.asString ?: ""
        job = preReportJson.isUsableNew("job")?.asString ?: ""
        jobDetail = preReportJson.isUsableNew("jobDetail")?.asString ?: ""
        counselingExpe = preReportJson.isUsableNew("counselingExpe")?.asString
        counselingExpeMore = preReportJson.isUsableNew("counselingExpeMore")?.asString
        hospitalExpe = preReportJson.isUsableNew("hospitalExpe")?.asString
        trostReason = preReportJson.isUsableNew("trostReason")?.asString
        trostReasonMore = preReportJson.isUsableNew("trostReasonMore")?.asString
        expectWay = preReportJson.isUsableNew("expectWay")?.asString
        expectWhat = preReportJson.isUsableNew("expectWhat")?.asString
        religion = preReportJson.isUsableNew("religion")?.asString
        religionFeel = preReportJson.isUsableNew("religionFeel")?.asString
        education = preReportJson.isUsableNew("education")?.asString
        liveEnvironment = preReportJson.isUsableNew("liveEnvironment")?.asString
        military = preReportJson.isUsableNew("military")?.asString
        trauma = preReportJson.isUsableNew("trauma")?.asString
        manageStress = preReportJson.isUsableNew("manageStress")?.asString
        manageStressMore = preReportJson.isUsableNew("manageStressMore")?.asString
        advantages = preReportJson.isUsableNew("advantages")?.asString
        disadvantages = preReportJson.isUsableNew("disadvantages")?.asString
        marriage = preReportJson.isUsableNew("marriage")?.asString
        inmate = preReportJson.isUsableNew("inmate")?.asString
        inmateMore = preReportJson.isUsableNew("inmateMore")?.asString
        parentFather = preReportJson.isUsableNew("parentFather")?.asString
        parentMother = preReportJson.isUsableNew("parentMother")?.asString
        family = preReportJson.isUsableNew("family")?.asString
        moreQuestion = preReportJson.isUsableNew("moreQuestion")?.asString
    }

    /**
     * Stores getDataAsJson in the setting, so the stored copy follows that method's clientID rule
     * and comma-separated trostReason. The in-memory trostReason loses its commas as a side
     * effect.
     */
    fun save() {
        setting.setPreReportJson(getDataAsJson())
    }
}
