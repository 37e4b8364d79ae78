package daltavia

interface DaltaViaSettings {

  val daltaViaChecked: Boolean
  /**
   * Persists the choice; daltaViaChecked reads the stored value back.
   */
  fun setDaltaViaStatus(isChecked: Boolean)
}
