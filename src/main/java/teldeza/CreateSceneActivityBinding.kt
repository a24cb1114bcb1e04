package teldeza

/** The create-scene activity's binding goes by this name in the activity. */
typealias CreateSceneActivityBinding = BaseSectionBinding
