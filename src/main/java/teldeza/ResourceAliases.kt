package teldeza

import app.fenlalia.R

/** The app's string and view ids, as the scene screens name their holders. */
typealias StringIds = R.string
typealias ViewIds = R.id
