package unnamed

/** One row of the settings list: its icon and its text. */
class SettingItem(val icon: Int, val title: String)
