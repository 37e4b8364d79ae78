/*
 * Mutable data holder pairing a profile image string with its custom data string. Equality and
 * copy come from the data class, while toString uses its own fixed format.
 */
package profile

data class ProfileImageData(
    var profileImage: String,
    var profileImageCustomData: String
) {
    override fun toString(): String {
        return "TestDataClass(profileImage=$profileImage, profileImageCustomData=$profileImageCustomData)"
    }
}
