/*
 * Provides input checks for text fields through a companion object, while the TextWatcher
 * callbacks themselves are empty. isProperEmail chains three tests in order: non-null, the length
 * floor of overMinLength, then a whole-string regex match in isCorrectEmail. hasSpecial is a
 * separate check that reports whether a string holds any character other than ASCII letters,
 * digits or Hangul. The companion also keeps a fixed private array of blocked words.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern

/**
 * TextWatcher 를 구현하며 이메일 형식과 특수문자 검사 함수를 제공함
 */
class TextValidator : TextWatcher {
    /**
     * All three TextWatcher overrides do nothing, so an instance added with addTextChangedListener
     * sees edits without changing or rejecting them; validation runs only when a caller invokes
     * the companion functions directly.
     */
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    companion object Validator{
        fun isProperEmail(email: String?) : Boolean {
            return email != null && overMinLength(email) && isCorrectEmail(email)
        }

        /**
         * Inclusive, so two characters pass. Any string isCorrectEmail accepts is already at least
         * five characters long (@, one domain character, a dot and two more), so on the
         * isProperEmail path this test only rejects earlier and never rejects more.
         */
        fun overMinLength(email: String) = email.length >= 2
        fun isCorrectEmail(email: String): Boolean {
            // @ 앞은 영문자 대소문자와 숫자, - _ . 어있음
            // 도메인은 영문자 대소문자와 숫자 .으로 구성(. 여러개 가능
            val p = Pattern.compile("[a-zA-Z0-9-_.]*@([-_.]?[a-zA-Z0-9])([-_.]?[a-zA-Z0-9])*\\.[a-zA-Z0-9]{2,}")
            return p.matcher(email).matches()
        }

        /**
         * Matches when at least one character falls outside A–Z, a–z, 0–9, the Hangul jamo ranges
         * ㄱ–ㅎ and ㅏ–ㅣ, and the syllables 가–힣. Spaces, punctuation and letters from other scripts
         * all count as special.
         */
        private const val specialCharRegex = ".*[^a-zA-Z0-9ㄱ-ㅎㅏ-ㅣ가-힣].*"  //영어, 숫자, 한글 정규식

        /**
         * Despite the parameter name, it tests any string, and it builds a new Regex on each call.
         * For example, "홍길동" and "abc123" give false, "abc!" and "a b" give true, and "" gives
         * false because the pattern needs at least one character.
         */
        fun hasSpecial(email: String) = Regex(specialCharRegex).matches(email)

        /**
         * 욕설 리스트
         * */
        private val blockedWords: Array<String> = arrayOf("10\uc0c8", "10\uc0c8\uae30", "10\uc0c8\ub9ac", "10\uc138\ub9ac", "10\uc250\uc774", "10\uc251",
            "10\uc2a4", "10\uc314", "10\uc314\uae30", "10\uc384", "10\uc54c", "10\ucc3d", "10\ud0f1", "18\uac83",
            "18\ub118", "18\ub178", "18\ub7fc", "18\ub86c", "18\uc0c8", "18\uc0c9", "18\uc138\ub07c",
            "18\uc138\ub9ac", "18\uc139", "18\uc251", "18\uc2a4", "18\uc544", "c\ud30c", "c\ud314", "fuck",
            "\u3131\u3150", "\u3132\u314f", "\u3132\u3151", "\u3132\u3163", "\u3145\u3142", "\u3146\u3142",
            "\u3145\u3142\u3139\u3141", "\u3145\u3150", "\u3146\u3142\u3139\u3141", "\u3146\u314d", "\u3146\u3163",
            "\u3146\uc559", "\u314d\u314f", "\u51f8", "\uac08\ubcf4", "\uac1c\uac19", "\uac1c\uad6c\ub77c",
            "\uac1c\uac00\ud2bc", "\uac1c\ub300\uc911", "\uac1c\ub3c5", "\uac1c\ub3fc\uc911", "\uac1c\ub784",
            "\uac1c\ubee5", "\uac1c\ubfd4", "\uac1c\uc0c8", "\uac1c\uc0c9", "\uac1c\uc100", "\uac1c\uc138",
            "\uac1c\uc18c\ub9ac", "\uac1c\uc448", "\uac1c\uc1f3\uae30", "\uac1c\uc218\uc791", "\uac1c\uc250",
            "\uac1c\uc250\ub9ac", "\uac1c\uc250\uc774", "\uac1c\uc251", "\uac1c\uc27d", "\uac1c\uc2a4\ub07c",
            "\uac1c\uc2dc\ud0a4", "\uac1c\uc2ed", "\uac1cq", "\uac1c\uc544\ub4e4", "\uac1c\uc790\uc2a5",
            "\uac1c\uc811", "\uac1c\uc88c\uc2dd", "\uac1c\ud5c8\uc811", "\uac54\uc0c8", "\uac1c\uc790\uc2dd",
            "\uac54\uc218\uc791", "\uac54\uc2dc\ub07c", "\uac54\uc2dc\ud0a4", "\uac54y", "\uac78\ub808",
            "\uac8c\uc0c9\uae30", "\uac8c\uc0c9\ub07c", "\uad6c\ub155", "\uad6c\ub77c", "\uad6c\uba4d",
            "\uadf8\uc0c8\ub07c", "\ub144", "\ub188", "\ub1ec", "\ub0c4\ube44", "\ub208\uae54",
            "\ub258\ubbf8\ub7f4", "\ub2c8\uadc0\ubbf8", "\ub2c8\uae30\ubbf8", "\ub2c8\ubbf8", "\ub2c8\uc544\ubc30",
            "\ub2c8\uc544\ubca0", "\ub2c8\uc544\ube44", "\ub2c8\uc5b4\ub9e4", "\ub2c8\uc5b4\uba54",
            "\ub2c8\uc5b4\ubbf8", "\ub2dd\uae30\ub9ac", "\ub2dd\uae30\ubbf8", "\ub300\uac00\ub9ac", "\ub3a1\uc2e0",
            "\ub3c4\ub77c\uc774", "\ub3cc\uc544\uc774", "\ub3cc\uc740", "\ub418\uc9c8\ub798", "\ub488\uc838",
            "\ub488\uc838\ub77c", "\ub488\uc9c4", "\ub488\uc9c4\ub2e4", "\ub488\uc9c8", "\ub4a4\uc9c8\ub798",
            "\ub4f1\uc2e0", "\ub514\uc838\ub77c", "\ub514\uc9c4\ub2e4", "\ub514\uc9c8\ub798", "\ub529\uc2dc",
            "\ub530\uc2dd", "\ub610\ub77c\uc774", "\ub618\uc544\uc774", "\ub760\ubc14", "\ub760\ubc1c",
            "\ub760\ubd88", "\ub760\ud314", "\uba54\uce5c", "\ubbf8\ucdec", "\ubbf8\uce5c", "\ubbf8\ud2f4",
            "\ubcd1\uc790", "\ubc45\ub9c8", "\ubc45\uc2e0", "\ubcbc\uc5c9\uc2e0", "\ubcd1\uc270", "\ubcd1\uc2e0",
            "\ubd80\ub784", "\ubd80\ub7f4", "\ubd88\uc54c", "\ubd88\ud560", "\ubd95\uac00", "\ubd99\uc5b4\uba39",
            "\ubdf0\uc6c5", "\ube05", "\ube05\uc2e0", "\ube4c\uc5b4\uba39", "\ube59\uc2dc", "\ube59\uc2e0",
            "\ube60\uac00", "\ube60\uad6c\ub9ac", "\ube60\uad74", "\ube60\ud050", "\ubed0\ud050", "\ubed1\ud050",
            "\ubf41\ud050", "\uc0c1\ub118\uc774", "\uc0c8\uac38", "\uc0c8\uae84", "\uc0c8\ub07c", "\uc0c8\ud0a4",
            "\uc0c9\ub07c", "\uc0dd\uc448", "\uc138\uac38", "\uc138\uae84", "\uc138\ub07c", "\uc139\uc2a4",
            "\uc1fc\ud558\ub124", "\uc250\uae30", "\uc250\ub07c", "\uc250\ub9ac", "\uc250\uc5d0\uae30",
            "\uc250\ud0a4", "\uc251", "\uc26c\ubc14", "\uc26c\ubc1c", "\uc26c\ubc24", "\uc26c\ubc25",
            "\uc26c\ubc38", "\uc26c\ubc8c", "\uc26c\ubed8", "\uc26c\ud384", "\uc27d\uc54c", "\uc2a4\ud328\ud0b9",
            "\uc2a4\ud33d", "\uc2dc\ub07c", "\uc2dc\ubc14", "\uc2dc\ub315", "\uc2dc\ub385", "\uc2dc\ub784",
            "\uc2dc\ubc29", "\uc2dc\ubc1c", "\uc2dc\ubc8c", "\uc2dc\ubc84\ub7fc", "\uc2dc\ubd80\ub784",
            "\uc2dc\ubd80\ub7f4", "\uc2dc\ubd80\ub9ac", "\uc2dc\ubd88", "\uc2dc\ube0c\ub784", "\uc2dc\ud30d",
            "\uc2dc\ud314", "\uc2dc\ud384", "\uc2ec\ud0f1", "\uc2ed8", "\uc2ed\ub77c", "\uc2ed\uc0c8",
            "\uc2ed\uc0c8\ub07c", "\uc2ed\uc138", "\uc2ed\uc250", "\uc2ed\uc250\uc774", "\uc2ed\uc2a4\ud0a4",
            "\uc2ed\uc314", "\uc2ed\ucc3d", "\uc2ed\ud0f1", "\uc2f6\uc54c", "\uc2f8\uac00\uc9c0",
            "\uc2f9\uc544\uc9c0", "\uc309", "\uc30d\ub118", "\uc314\ub07c", "\uc315", "\uc329\uc448", "\uc345",
            "\uc368\ubc8c", "\uc369\uc744", "\uc384\uae84", "\uc384\uc5d1", "\uc4b8\ubc8c", "\uc4b8\ubed8",
            "\uc4b8\ud314", "\uc4b8\ud384", "\uc4f0\ubc14", "\uc4f0\ubc15", "\uc4f0\ubc1c", "\uc4f0\ubc8c",
            "\uc4f0\ud314", "\uc501\uc0c8", "\uc501\uc5bc", "\uc50c\ud30c", "\uc5288", "\uc528\ub07c",
            "\uc528\ub315", "\uc528\ub385", "\uc528\ubc14", "\uc528\ubc15", "\uc528\ubc1c", "\uc528\ubc29",
            "\uc528\ubc29\uc0c8", "\uc528\ubc29\uc138", "\uc528\ubc38", "\uc528\ubc45", "\uc528\ubc8c",
            "\uc528\ubca8", "\uc528\ubd09", "\uc528\ubd09\uc54c", "\uc528\ubd80\ub784", "\uc528\ubd80\ub7f4",
            "\uc528\ubd80\ub801", "\uc528\ubd80\ub9ac", "\uc528\ubd88", "\uc528\ubd95", "\uc528\ube0c\ub784",
            "\uc528\ube60", "\uc528\ube68", "\uc528\ubf40\ub784", "\uc528\uc559", "\uc528\ud30c", "\uc528\ud30d",
            "\uc528\ud314", "\uc528\ud384", "\uc538\uc0c8\ub07c", "\uc9c0\ub784", "\uc539", "\uc790\uc0b4",
            "\uc8fd\uc744\uac70\uc57c", "\uc0b4\uc778", "\uac15\uac04", "\uc0b4\ud574", "\uc886", "\ubc1c\uae30",
            "\uc790\uc704", "\uc790\uc9c0", "\ubcf4\uc9c0", "\ube68\uac31\uc774", "sex", "sibal", "\uc2dc\ubc24",
            "\uc528\ubc24", "\uc4b8\ubc45", "\uc2dc\ubed8", "\uc2dc\ube68", "\uc528\ubc61", "\uc2dc\ubc61",
            "\uc26c\ubc61", "\uc528\ubc54", "\uc2dc\ubc54", "\uc26c\ubc54", "\uc874\ub098"
        )
    }
}
