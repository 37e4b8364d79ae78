/*
 * Host callbacks for the chatbot menu; the fragment calls onClickMenu and onHideMenu.
 */
package menu.ui

interface MenuInterface {
  fun isShownMenu(): Boolean
  fun onClickMenu(name: String, key: String)
  fun onHideMenu()
  fun onShowMenu()
}
