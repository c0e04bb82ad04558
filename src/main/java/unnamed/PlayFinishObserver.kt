package unnamed

/** A track ended on the speaker: MyMusicVisibilityAction moves on to the next one or stops. */
typealias PlayFinishObserver = MyMusicVisibilityAction
