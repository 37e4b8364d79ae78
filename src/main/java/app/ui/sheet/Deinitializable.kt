package app.ui.sheet

/*
* Interface to add the ability to deinitialize instances.
* */
interface Deinitializable {
    /**
     * What an instance releases here is left to each implementation.
     */
    fun deinitialize()
}
