/*
 * Display model for a section heading, holding only its text.
 */
package menu.ui

class TitleUiModel(
  val title: String
)
