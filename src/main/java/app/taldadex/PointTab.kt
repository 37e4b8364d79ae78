/*
 * Three point-history tabs; each maps to the same Unit result.
 */
package app.taldadex

enum class PointTab {
    전체, 적립, 사용;

    fun getAmountType() = when (this) {
        전체 -> Unit
        적립 -> Unit
        사용 -> Unit
    }
}
