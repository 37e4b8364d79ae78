package app.ui.sheet

/**
 * The three parts every presenter exposes: what it needs, what the screen sends in and what it
 * sends back.
 */
interface ViewModelContract {
    abstract class DependencyContract
    abstract class BaseInput
    abstract class BaseOutput
}
