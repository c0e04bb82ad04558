package co.solvaza.sonoscontroller.management

import androidx.annotation.Keep

@Keep
class PlayFinish
